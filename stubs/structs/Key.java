// Stand-in for the game host's key input of one frame.
package structs;

public class Key {
	public boolean A, B, C, U, D, L, R;

	public void empty() {
		A = B = C = U = D = L = R = false;
	}
}
