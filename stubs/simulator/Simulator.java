// Stand-in for the game host's simulator: each side's first queued attack lands when its start-up
// fits in the frames and its area reaches the other side's box. Nothing else moves.
package simulator;

import enumerate.Action;

import java.util.Deque;
import java.util.Vector;

import structs.CharacterData;
import structs.FrameData;
import structs.GameData;
import structs.HitArea;
import structs.MotionData;

public class Simulator {
	private final GameData gameData;

	public Simulator(GameData gameData) {
		this.gameData = gameData;
	}

	/**
	 * The game's simulator runs both characters through simulationLimit frames of play, whereas
	 * this stub moves nothing and applies at most one hit per side, taken from each side's first
	 * queued action.
	 */
	public FrameData simulate(FrameData frameData, boolean playerNumber, Deque<Action> myAct, Deque<Action> oppAct,
			int simulationLimit) {
		CharacterData me = new CharacterData(frameData.getMyCharacter(playerNumber));
		CharacterData opp = new CharacterData(frameData.getOpponentCharacter(playerNumber));
		int toOpp = damage(me, myAct, gameData.getMyMotion(playerNumber), opp, simulationLimit);
		int toMe = damage(opp, oppAct, gameData.getOpponentMotion(playerNumber), me, simulationLimit);
		opp.setHp(opp.getHp() - toOpp);
		me.setHp(me.getHp() - toMe);
		return playerNumber ? new FrameData(me, opp, frameData.getRemainingTime())
				: new FrameData(opp, me, frameData.getRemainingTime());
	}

	private int damage(CharacterData attacker, Deque<Action> actions, Vector<MotionData> motions, CharacterData target,
			int frames) {
		if (actions == null || actions.isEmpty()) {
			return 0;
		}
		MotionData motion = motions.elementAt(actions.peekFirst().ordinal());
		if (motion.getAttackStartUp() > frames) {
			return 0;
		}
		HitArea area = motion.getAttackHit();
		int left = attacker.getX() + area.getL();
		int right = attacker.getX() + area.getR();
		if (!attacker.isFront()) {	// mirrored about the centre of the attacker's box
			int mirror = attacker.getLeft() + attacker.getRight() - 2 * attacker.getX();
			left = attacker.getX() + mirror - area.getR();
			right = attacker.getX() + mirror - area.getL();
		}
		boolean hits = left < target.getRight() && right > target.getLeft()
				&& attacker.getY() + area.getT() < target.getBottom() && attacker.getY() + area.getB() > target.getTop();
		return hits ? motion.getAttackHitDamage() : 0;
	}
}
