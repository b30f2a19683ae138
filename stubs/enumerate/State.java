// Stand-in for the game host's character states.
package enumerate;

public enum State {
	STAND, CROUCH, AIR, DOWN
}
