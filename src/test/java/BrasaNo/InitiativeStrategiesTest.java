/*
 * Checks how InitiativeStrategies learns: a hit rewrites only the matching STAND_B record in
 * AIStr.txt, widening it to cover the frame, and after that selectNextSkill picks STAND_B for that
 * same frame.
 */
package BrasaNo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import enumerate.Action;
import enumerate.State;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import structs.CharacterData;
import structs.FrameData;
import structs.GameData;

/**
 * The extension snapshots AIStr.txt and writes it back, so the indexOf lookup below always finds
 * the stored STAND_B line.
 */
@ExtendWith(RestoresStrFile.class)
class InitiativeStrategiesTest {
	// the opponent stands 220 away, 35 below
	private FrameData frame() {
		// The AI has 400 hp here and the opponent 388, so the 12 passed to updataTheStr below
		// matches that gap.
		CharacterData me = new CharacterData(400, 0, 60, 300, 0, 0, Action.STAND, State.STAND, true, 0);
		CharacterData opp = new CharacterData(388, 0, 160, 335, 0, 0, Action.STAND, State.STAND, false, 0);
		return new FrameData(me, opp, 3000);
	}

	@Test
	void aHitWidensItsRecordAndKeepsEveryOtherLine() throws Exception {
		StrategySelecter selecter = new StrategySelecter(true, new GameData());
		InitiativeStrategies strategies = selecter.AIStrategies;
		List<String> before = Files.readAllLines(RestoresStrFile.STR_FILE);

		strategies.updataTheStr(frame(), 12, Action.STAND, Action.AIR_A);	// no record: nothing changes
		assertEquals(before, Files.readAllLines(RestoresStrFile.STR_FILE));
		assertEquals(null, strategies.selectNextSkill(frame()));	// 35 below is out of every range

		strategies.updataTheStr(frame(), 12, Action.STAND, Action.STAND_B);
		List<String> expected = new ArrayList<String>(before);
		// Worked: the stored 200 grows to 220, this frame's distance; -10 becomes -35, the height
		// gap; and 10 becomes 12, the damage passed in, while the rest of that line and every
		// other line stay as they were.
		expected.set(expected.indexOf("A,STAND,STAND_B,120,200,-10,10,10,0,0,0"), "A,STAND,STAND_B,120,220,-35,10,12,0,0,0");
		assertEquals(expected, Files.readAllLines(RestoresStrFile.STR_FILE));
		assertEquals("STAND_B", strategies.selectNextSkill(frame()));
	}
}
