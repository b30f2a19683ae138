/*
 * Plays AI_ZBY0323 as P1 through fifteen frames with Frames.play, then checks three things: the
 * keys it held, the record it rewrote in AIStr.txt once the opponent's hp fell by 12, and the line
 * close() prints.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import BrasaNo.RestoresStrFile;

import enumerate.Action;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import structs.FrameData;
import structs.GameData;

/**
 * The file's starting content matters here, because the record checked below is a widened copy of
 * the stored STAND_B line, and the rewrite must not reach later tests.
 */
@ExtendWith(RestoresStrFile.class)
class AI_ZBY0323Test {
	@Test
	void guardsAFastAttackLearnsFromAHitAndPrintsTheResult() throws Exception {
		AI_ZBY0323 ai = new AI_ZBY0323();
		ai.initialize(new GameData(), true);
		List<FrameData> frames = new ArrayList<FrameData>();
		// STAND_A in range, faster than any table skill
		frames.add(Frames.frame(Frames.zen(400, 100, Action.STAND, true), Frames.zen(400, 160, Action.STAND_A, false)));
		// STAND_B at distance 220, then the opponent has lost 12
		frames.add(Frames.frame(Frames.zen(400, 60, Action.STAND_B, true), Frames.zen(400, 160, Action.STAND, false)));
		// Pads the list to fifteen frames in all, and each padding frame shows the opponent at 388
		// hp.
		while (frames.size() < 15) {
			frames.add(Frames.frame(Frames.zen(400, 60, Action.STAND, true), Frames.zen(388, 160, Action.STAND, false)));
		}
		String keys = "";
		for (FrameData frameData : frames) {
			keys += Frames.play(ai, frameData).replace("D", "") + "|";	// H: stand or crouch guard
		}
		// There are fifteen joined entries: each of the first fourteen frames holds only L, which
		// for a P1 facing right points away from the opponent, and the last frame holds nothing.
		assertEquals("L|".repeat(14) + "|", keys);
		assertTrue(Files.readAllLines(RestoresStrFile.STR_FILE).contains("A,STAND,STAND_B,120,220,-10,10,12,0,0,0"));

		// System.out is swapped so that what close() prints can be read back, and the finally
		// block restores it even if close() throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			ai.close();
		} finally {
			System.setOut(out);
		}
		// 400 and 388 are the two hp values of the last frame, P1 first.
		assertEquals("Victory!(400,388)", printed.toString().trim());
	}
}
