// Stand-in for the game host: plays its part for one AI on a frames file.
// Usage: java -cp target/classes Fight <AI class> <true|false> <frames file>
// A frames line: remaining time, then for P1 and for P2 hp, energy, x, y, speedX, speedY, action,
// state, front, remainingFrame. Lines starting with # are skipped.

import enumerate.Action;
import enumerate.State;

import gameInterface.AIInterface;

import java.nio.file.Files;
import java.nio.file.Paths;

import structs.CharacterData;
import structs.FrameData;
import structs.GameData;
import structs.Key;

public class Fight {
	public static void main(String[] args) throws Exception {
		AIInterface ai = (AIInterface) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		ai.initialize(new GameData(), Boolean.parseBoolean(args[1]));
		int frame = 0;
		for (String line : Files.readAllLines(Paths.get(args[2]))) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split(",");
			ai.getInformation(new FrameData(character(f, 1), character(f, 11), Integer.parseInt(f[0].trim())));
			ai.processing();
			Key key = ai.input();
			System.out.println("frame " + ++frame + ":" + (key.A ? " A" : "") + (key.B ? " B" : "") + (key.C ? " C" : "")
					+ (key.U ? " U" : "") + (key.D ? " D" : "") + (key.L ? " L" : "") + (key.R ? " R" : ""));
		}
		ai.close();
	}

	static CharacterData character(String[] f, int i) {
		int[] n = new int[6];
		for (int j = 0; j < 6; j++) {
			n[j] = Integer.parseInt(f[i + j].trim());
		}
		return new CharacterData(n[0], n[1], n[2], n[3], n[4], n[5], Action.valueOf(f[i + 6].trim()),
				State.valueOf(f[i + 7].trim()), Boolean.parseBoolean(f[i + 8].trim()), Integer.parseInt(f[i + 9].trim()));
	}
}
