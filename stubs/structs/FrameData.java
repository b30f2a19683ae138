// Stand-in for the game host's frame data: both characters and the remaining time.
package structs;

public class FrameData {
	private final CharacterData p1, p2;
	private final int remainingTime;
	private final boolean emptyFlag;

	public FrameData() {
		this(null, null, 0, true);
	}

	public FrameData(CharacterData p1, CharacterData p2, int remainingTime) {
		this(p1, p2, remainingTime, false);
	}

	private FrameData(CharacterData p1, CharacterData p2, int remainingTime, boolean emptyFlag) {
		this.p1 = p1;
		this.p2 = p2;
		this.remainingTime = remainingTime;
		this.emptyFlag = emptyFlag;
	}

	public boolean getEmptyFlag() { return emptyFlag; }
	public int getRemainingTime() { return remainingTime; }

	public CharacterData getMyCharacter(boolean playerNumber) {
		return playerNumber ? p1 : p2;
	}

	public CharacterData getOpponentCharacter(boolean playerNumber) {
		return playerNumber ? p2 : p1;
	}
}
