/*
 * Checks that PredictNextSkill scores the opponent against the air or ground attack list according
 * to its state, and picks the skill that damages it under the stub simulator.
 */
package BrasaNo;

import static org.junit.jupiter.api.Assertions.assertSame;

import enumerate.Action;
import enumerate.State;

import org.junit.jupiter.api.Test;

import structs.CharacterData;
import structs.FrameData;
import structs.GameData;

class PredictNextSkillTest {
	private FrameData opponentIn(State state, int oppX) {
		CharacterData me = new CharacterData(400, 0, 100, 335, 0, 0, Action.STAND, State.STAND, true, 0);
		CharacterData opp = new CharacterData(400, 0, oppX, 235, 0, 0, Action.STAND, state, false, 0);
		return new FrameData(me, opp, 3000);
	}

	@Test
	void anOpponentInTheAirIsScoredAgainstAirAttacks() {
		PredictNextSkill predict = new PredictNextSkill(new GameData(), true);
		predict.selectNextSkill(opponentIn(State.AIR, 160));
		// assertSame requires oppActionList to be the very list object, and each call switches it
		// again.
		assertSame(predict.AirAtkAct, predict.oppActionList);
		predict.selectNextSkill(opponentIn(State.STAND, 160));
		assertSame(predict.GroundAtkAct, predict.oppActionList);
	}

	@Test
	void theSkillThatDamagesTheOpponentIsChosen() {
		// 600 away, only STAND_D_DF_FC reaches the opponent, and no opponent skill reaches back
		PredictNextSkill predict = new PredictNextSkill(new GameData(), true);
		// Worked with the stub tables: from x 100 facing right, STAND_D_DF_FC covers 320 to 1000
		// and reaches the box spanning 880 to 920, while STAND_D_DF_FB stops at 800.
		assertSame(Action.STAND_D_DF_FC, predict.selectNextSkill(opponentIn(State.STAND, 700)));
	}
}
