// Stand-in for the game host's game data: ZEN's motions on both sides, and the simulator. The
// figures are this stand-in's own.
package structs;

import enumerate.Action;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import simulator.Simulator;

public class GameData {
	// name, start-up, damage, then the area's left, right, top and bottom; other actions get zeros
	private static final String MOTIONS = """
			THROW_A 5 10 200 260 40 200
			THROW_B 10 20 200 260 40 200
			CROUCH_A 4 5 200 300 160 240
			CROUCH_B 8 10 200 340 160 240
			CROUCH_FA 8 10 200 380 120 240
			CROUCH_FB 15 20 200 360 180 240
			STAND_A 3 5 200 320 40 100
			STAND_B 7 10 200 360 40 120
			STAND_FA 10 15 200 380 20 120
			STAND_FB 16 25 200 400 40 140
			STAND_D_DF_FA 12 10 220 600 60 120
			STAND_D_DF_FB 14 20 220 700 60 120
			STAND_D_DF_FC 30 120 220 900 0 240
			STAND_F_D_DFA 6 15 200 400 -60 100
			STAND_F_D_DFB 10 30 200 420 -100 100
			STAND_D_DB_BA 12 20 200 440 40 200
			STAND_D_DB_BB 20 40 200 460 40 200
			AIR_A 5 5 200 320 80 180
			AIR_B 8 10 200 340 80 200
			AIR_DA 6 5 180 300 160 280
			AIR_DB 10 15 180 320 160 300
			AIR_FA 7 10 200 360 60 180
			AIR_FB 10 15 200 380 60 200
			AIR_UA 6 5 160 300 -80 60
			AIR_UB 9 10 160 320 -100 60
			AIR_D_DF_FA 10 10 220 600 80 160
			AIR_D_DF_FB 14 20 220 700 80 160
			AIR_F_D_DFA 8 15 200 380 40 200
			AIR_F_D_DFB 12 25 200 400 40 220
			AIR_D_DB_BA 10 20 200 420 60 220
			AIR_D_DB_BB 18 35 200 440 60 240
			""";

	private final Vector<MotionData> motions = new Vector<MotionData>();
	private final Simulator simulator = new Simulator(this);

	public GameData() {
		Map<String, MotionData> table = new HashMap<String, MotionData>();
		for (String line : MOTIONS.split("\n")) {
			String[] f = line.split(" ");
			int[] n = new int[6];
			for (int i = 0; i < 6; i++) {
				n[i] = Integer.parseInt(f[i + 1]);
			}
			table.put(f[0], new MotionData(n[0], n[1], new HitArea(n[2], n[3], n[4], n[5])));
		}
		// one motion per Action constant, in enum order
		for (Action action : Action.values()) {
			motions.add(table.getOrDefault(action.name(), new MotionData()));
		}
	}

	/**
	 * playerNumber is ignored: both sides get the same motions here.
	 */
	public Vector<MotionData> getMyMotion(boolean playerNumber) {
		return motions;
	}

	public Vector<MotionData> getOpponentMotion(boolean playerNumber) {
		return motions;
	}

	public Simulator getSimulator() {
		return simulator;
	}
}
