/*
 * Checks that Position keeps its history newest first and extrapolates a step count ahead.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PositionTest {
	@Test
	void keepsTheHistoryNewestFirstAndExtrapolates() {
		Position position = new Position(60, false);
		assertEquals(580, position.getMpXArray().peekFirst());	// P2 starts on the right
		for (int i = 1; i <= 15; i++) {
			// The first entry moves 2 left on each update, so after fifteen it is 550, and fifteen
			// back it is the starting 580.
			position.update(new int[] { 580 - 2 * i, 320, 125, 320 + i });
		}
		assertEquals(61, position.getMpXArray().size());
		assertEquals(335, position.getOpYArray().peekFirst());
		// x: 2*550 - 580; the opponent's y 2*335 - 320 is held at 335
		assertArrayEquals(new int[] { 520, 320, 125, 335 }, position.LEP(15));
	}
}
