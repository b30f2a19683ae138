// Stand-in for the game host's command center: turns an action name into one Key per frame.
package commandcenter;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import structs.CharacterData;
import structs.FrameData;
import structs.Key;

public class CommandCenter {
	// steps of the plain movements, each step a set of directions
	private static final Map<String, String> MOVES = Map.of("FORWARD_WALK", "F", "DASH", "F_F", "JUMP", "U",
			"FOR_JUMP", "UF", "BACK_JUMP", "UB", "CROUCH_GUARD", "DB");
	private static final List<String> STANCES = List.of("STAND", "CROUCH", "AIR", "THROW");

	private final LinkedList<Key> keys = new LinkedList<Key>();
	private FrameData frameData;
	private boolean playerNumber;

	public void setFrameData(FrameData frameData, boolean playerNumber) {
		this.frameData = frameData;
		this.playerNumber = playerNumber;
	}

	public CharacterData getMyCharacter() { return frameData.getMyCharacter(playerNumber); }
	public CharacterData getEnemyCharacter() { return frameData.getOpponentCharacter(playerNumber); }
	public int getMyX() { return getMyCharacter().getX(); }
	public int getEnemyX() { return getEnemyCharacter().getX(); }
	public int getMyEnergy() { return getMyCharacter().getEnergy(); }
	public int getEnemyEnergy() { return getEnemyCharacter().getEnergy(); }
	public int getMyHP() { return getMyCharacter().getHp(); }
	public int getEnemyHP() { return getEnemyCharacter().getHp(); }

	// the gap between the two boxes, 0 when they touch or overlap
	public int getDistanceX() {
		CharacterData me = getMyCharacter(), enemy = getEnemyCharacter();
		return Math.max(0, Math.max(enemy.getLeft() - me.getRight(), me.getLeft() - enemy.getRight()));
	}

	// Ignored while keys of an earlier command remain.
	public void commandCall(String name) {
		if (!keys.isEmpty()) {
			return;
		}
		String steps = MOVES.get(name);
		char button = ' ';
		if (steps == null) {
			int first = name.indexOf('_');
			if (first < 0 || !STANCES.contains(name.substring(0, first))) {
				return;
			}
			steps = name.substring(first + 1, name.length() - 1);
			button = name.charAt(name.length() - 1);
		}
		boolean forwardIsRight = getMyCharacter().isFront();
		String[] words = steps.split("_", -1);
		for (int i = 0; i < words.length; i++) {
			Key key = new Key();
			key.D = words[i].contains("D") || name.startsWith("CROUCH_");
			key.U = words[i].contains("U");
			boolean forward = words[i].contains("F"), back = words[i].contains("B");
			key.R = forwardIsRight ? forward : back;
			key.L = forwardIsRight ? back : forward;
			if (i == words.length - 1) {
				key.A = button == 'A';
				key.B = button == 'B';
				key.C = button == 'C';
			}
			keys.add(key);
		}
	}

	public boolean getskillFlag() {
		return !keys.isEmpty();
	}

	public Key getSkillKey() {
		return keys.poll();
	}

	public void skillCancel() {
		keys.clear();
	}
}
