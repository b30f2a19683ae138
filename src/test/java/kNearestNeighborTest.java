/*
 * Checks that kNearestNeighbor votes only among the k nearest stored points, and that it refuses
 * points whose length differs from the one it was built with.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class kNearestNeighborTest {
	@Test
	void votesAmongTheKNearestOnly() {
		kNearestNeighbor kNN = new kNearestNeighbor(3, 2);
		kNN.addPoint(new double[] { 0, 0 }, "STAND_A");
		kNN.addPoint(new double[] { 1, 0 }, "STAND_A");
		kNN.addPoint(new double[] { 0, 1 }, "JUMP");
		for (int i = 0; i < 3; i++) {
			kNN.addPoint(new double[] { 50, 50 + i }, "AIR_A");
		}
		// The three nearest to (0.2, 0.2) are two STAND_A and one JUMP, so STAND_A wins two votes
		// to one; the AIR_A points lie far off.
		assertEquals("STAND_A", kNN.getAction(new double[] { 0.2, 0.2 }));
		// a second query still sees the stored points as they were
		assertEquals("AIR_A", kNN.getAction(new double[] { 50, 50 }));
	}

	@Test
	void refusesAPointOfTheWrongLength() {
		kNearestNeighbor kNN = new kNearestNeighbor(3, 2);
		assertFalse(kNN.addPoint(new double[] { 1 }, "STAND"));
		assertNull(kNN.getAction(new double[] { 1, 1 }));
		kNN.addPoint(new double[] { 1, 1 }, "STAND");
		assertNull(kNN.getAction(new double[] { 1 }));
	}
}
