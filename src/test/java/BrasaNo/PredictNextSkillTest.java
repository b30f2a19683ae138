package BrasaNo;

import static org.junit.jupiter.api.Assertions.assertSame;

import enumerate.Action;
import enumerate.State;

import org.junit.jupiter.api.Test;

import structs.CharacterData;
import structs.FrameData;
import structs.GameData;

class PredictNextSkillTest {
	private FrameData opponentIn(State state) {
		CharacterData me = new CharacterData(400, 0, 100, 335, 0, 0, Action.STAND, State.STAND, true, 0);
		CharacterData opp = new CharacterData(400, 0, 160, 235, 0, 0, Action.STAND, state, false, 0);
		return new FrameData(me, opp, 3000);
	}

	@Test
	void anOpponentInTheAirIsScoredAgainstAirAttacks() {
		PredictNextSkill predict = new PredictNextSkill(new GameData(), true);
		predict.selectNextSkill(opponentIn(State.AIR));
		assertSame(predict.AirAtkAct, predict.oppActionList);
		predict.selectNextSkill(opponentIn(State.STAND));
		assertSame(predict.GroundAtkAct, predict.oppActionList);
	}
}
