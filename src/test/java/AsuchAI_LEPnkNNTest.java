/*
 * Feeds AsuchAI_LEPnkNN, playing P2, the same frame twice while P1 is in a projectile action, and
 * checks that nothing is held on the first frame and a forward jump on the second.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import enumerate.Action;

import org.junit.jupiter.api.Test;

import structs.FrameData;
import structs.GameData;

class AsuchAI_LEPnkNNTest {
	@Test
	void jumpsForwardOverTheOpponentsProjectile() {
		AsuchAI_LEPnkNN ai = new AsuchAI_LEPnkNN();
		ai.initialize(new GameData(), false);
		FrameData projectile = Frames.frame(Frames.zen(400, 100, Action.STAND_D_DF_FB, true), Frames.zen(400, 500, Action.STAND, false));
		String keys = "";
		for (int i = 0; i < 2; i++) {
			keys += Frames.play(ai, projectile) + "|";
		}
		assertEquals("|UL|", keys);	// FOR_JUMP, forward being left for P2
	}
}
