import enumerate.Action;
import enumerate.State;

import gameInterface.AIInterface;

import structs.CharacterData;
import structs.FrameData;
import structs.Key;

// Builds frames as the runner reads them, and plays one frame as the runner does.
class Frames {
	static CharacterData zen(int hp, int x, Action action, boolean front) {
		// Always y 335, energy 0, no speed, standing, no remaining frames.
		return new CharacterData(hp, 0, x, 335, 0, 0, action, State.STAND, front, 0);
	}

	static FrameData frame(CharacterData p1, CharacterData p2) {
		return new FrameData(p1, p2, 3000);
	}

	// getInformation, processing, then the keys input() holds
	static String play(AIInterface ai, FrameData frameData) {
		// The same order each frame: the AI must have the frame before processing, and processing
		// before input.
		ai.getInformation(frameData);
		ai.processing();
		return held(ai.input());
	}

	static String held(Key key) {
		// C is left out, so a C press does not show in the result.
		return (key.A ? "A" : "") + (key.B ? "B" : "") + (key.U ? "U" : "") + (key.D ? "D" : "")
				+ (key.L ? "L" : "") + (key.R ? "R" : "");
	}
}
