import static org.junit.jupiter.api.Assertions.assertEquals;

import enumerate.Action;
import enumerate.State;

import org.junit.jupiter.api.Test;

import structs.CharacterData;
import structs.FrameData;
import structs.GameData;

class Jay_BotTest {
	@Test
	void farOpponentGetsAProjectile() {
		Jay_Bot ai = new Jay_Bot();
		ai.initialize(new GameData(), true);
		FrameData far = Frames.frame(Frames.zen(400, 0, Action.STAND, true), Frames.zen(400, 400, Action.STAND, false));
		String keys = "";
		for (int i = 0; i < 4; i++) {
			keys += Frames.play(ai, far) + "|";
		}
		// Nothing on the first frame, then down, down-forward, and A with forward.
		assertEquals("|D|DR|AR|", keys);	// STAND_D_DF_FA
	}

	// Jay_Bot as P2 on the left, facing right; P1 stands at 500, its box 680 to 720.
	private FrameData asP2(int x, int energy) {
		return new FrameData(Frames.zen(400, 500, Action.STAND, false),
				new CharacterData(400, energy, x, 335, 0, 0, Action.STAND, State.STAND, true, 0), 3000);
	}

	@Test
	void distanceAndEnergyPickTheMove() {
		Jay_Bot ai = new Jay_Bot();
		ai.initialize(new GameData(), false);
		// The first frame's keys are dropped, since a chosen move shows only from the second
		// frame.
		Frames.play(ai, asP2(440, 0));
		// Jay's box at 620 to 660 is 20 short of P1's at 680.
		assertEquals("BD", Frames.play(ai, asP2(440, 0)));	// 20 apart: CROUCH_B
		Frames.play(ai, asP2(400, 0));
		// Box 580 to 620, 60 short of 680.
		assertEquals("B", Frames.play(ai, asP2(400, 0)));	// 60 apart: STAND_B
		// 360 apart with 30 energy: STAND_D_DF_FB is called first, and the later STAND_D_DF_FA is ignored
		String keys = "";
		for (int i = 0; i < 4; i++) {
			keys += Frames.play(ai, asP2(100, 30)) + "|";
		}
		// Box 280 to 320, 360 short of 680; forward is R, and B ends FB.
		assertEquals("|D|DR|BR|", keys);
	}
}
