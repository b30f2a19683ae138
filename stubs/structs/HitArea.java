// Stand-in for the game host's attack area: left, right, top and bottom, from the character's
// x and y while it faces right.
package structs;

public class HitArea {
	private final int l, r, t, b;

	public HitArea(int l, int r, int t, int b) {
		this.l = l;
		this.r = r;
		this.t = t;
		this.b = b;
	}

	public int getL() { return l; }
	public int getR() { return r; }
	public int getT() { return t; }
	public int getB() { return b; }
}
