// Stand-in for the game host's motion data: an attack's start-up, damage and area.
package structs;

public class MotionData {
	private final int attackStartUp, attackHitDamage;
	private final HitArea attackHit;

	public MotionData() {
		this(0, 0, new HitArea(0, 0, 0, 0));
	}

	public MotionData(int attackStartUp, int attackHitDamage, HitArea attackHit) {
		this.attackStartUp = attackStartUp;
		this.attackHitDamage = attackHitDamage;
		this.attackHit = attackHit;
	}

	public int getAttackStartUp() { return attackStartUp; }
	public int getAttackHitDamage() { return attackHitDamage; }
	public HitArea getAttackHit() { return attackHit; }
}
