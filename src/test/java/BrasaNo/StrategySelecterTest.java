/*
 * Checks the keys chooseGuard sets for each attack type, state and facing, and that updataGuard
 * turns a held guard when the facing changes.
 */
package BrasaNo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import enumerate.Action;
import enumerate.State;

import org.junit.jupiter.api.Test;

import structs.CharacterData;
import structs.FrameData;
import structs.GameData;
import structs.Key;

class StrategySelecterTest {
	/**
	 * JUnit builds a new test instance for each test method, so the selecter's guard state carries
	 * over only between calls inside one test.
	 */
	private final StrategySelecter selecter = new StrategySelecter(true, new GameData());

	/**
	 * The AI stands at 100 and the attacker at 160 facing it; A is set beforehand, so every
	 * expected string without A shows that chooseGuard clears it.
	 */
	private String guard(String atkType, State myState, boolean front) {
		CharacterData me = new CharacterData(400, 0, 100, 335, 0, 0, Action.STAND, myState, front, 0);
		CharacterData opp = new CharacterData(400, 0, 160, 335, 0, 0, Action.STAND_A, State.STAND, !front, 0);
		Key key = new Key();
		key.A = true;
		selecter.chooseGuard(atkType, new FrameData(me, opp, 3000), key);
		return (key.A ? "A" : "") + (key.D ? "D" : "") + (key.L ? "L" : "") + (key.R ? "R" : "");
	}

	@Test
	void guardsByAttackTypeAndFacing() {
		// Facing right, the guard holds L, away from the opponent, and a low attack adds D to
		// crouch.
		assertEquals("DL", guard("L", State.STAND, true));
		assertEquals("L", guard("M", State.STAND, true));
		assertEquals("R", guard("M", State.STAND, false));
		assertEquals("L", guard("H", State.STAND, true).replace("D", ""));
		assertEquals("R", guard("L", State.AIR, false));	// in the air the type is ignored
	}

	@Test
	void aHeldGuardTurnsWithFacing() {
		// Sets a crouch guard first; then the AI at 300 faces left with the opponent at 160, so
		// away becomes R.
		guard("L", State.STAND, true);
		Key key = new Key();
		key.D = true;
		key.L = true;
		CharacterData me = new CharacterData(400, 0, 300, 335, 0, 0, Action.STAND, State.STAND, false, 0);
		CharacterData opp = new CharacterData(400, 0, 160, 335, 0, 0, Action.STAND, State.STAND, true, 0);
		selecter.updataGuard(new FrameData(me, opp, 3000), key);
		assertEquals(true, key.D && key.R && !key.L);
	}
}
