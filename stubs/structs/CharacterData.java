// Stand-in for the game host's character data: the values a frame gives, and a fixed-size box.
package structs;

import enumerate.Action;
import enumerate.State;

public class CharacterData {
	private int hp, energy, x, y, speedX, speedY, remainingFrame;
	private Action action;
	private State state;
	public boolean front;	// true while facing right

	public CharacterData(int hp, int energy, int x, int y, int speedX, int speedY, Action action, State state,
			boolean front, int remainingFrame) {
		this.hp = hp;
		this.energy = energy;
		this.x = x;
		this.y = y;
		this.speedX = speedX;
		this.speedY = speedY;
		this.action = action;
		this.state = state;
		this.front = front;
		this.remainingFrame = remainingFrame;
	}

	public CharacterData(CharacterData c) {
		this(c.hp, c.energy, c.x, c.y, c.speedX, c.speedY, c.action, c.state, c.front, c.remainingFrame);
	}

	public int getHp() { return hp; }
	public void setHp(int hp) { this.hp = hp; }
	public int getEnergy() { return energy; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getSpeedX() { return speedX; }
	public int getSpeedY() { return speedY; }
	public Action getAction() { return action; }
	public State getState() { return state; }
	public boolean isFront() { return front; }
	public int getRemainingFrame() { return remainingFrame; }

	// The box is 40 wide and 240 high, centred 200 to the right of x.
	public int getLeft() { return x + 180; }
	public int getRight() { return x + 220; }
	public int getTop() { return y; }
	public int getBottom() { return y + 240; }
}
