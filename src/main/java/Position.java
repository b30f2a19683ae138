/*
 * Keeps the last 61 frames of both fighters' x and y in four lists, newest first, seeded with
 * fixed starting coordinates for each side. update shifts in one frame and drops the oldest, so
 * the lengths never change. LEP extrapolates positions forward, and getNumNow and getNumkNN build
 * six-value states for the kNN, the second one 15 frames older.
 */
import java.util.Deque;
import java.util.LinkedList;

//自分の位置、相手の位置を記録する
public class Position {
	LinkedList<Integer> mpXArray;
	LinkedList<Integer> mpYArray;
	LinkedList<Integer> opXArray;
	LinkedList<Integer> opYArray;
	int memoryFrame;

	Position(int memoryFrame, boolean player) {
		// One extra slot makes index memoryFrame (60 here) the oldest frame. getNumkNN reads index
		// 30 and LEP reads index predFrame, which must stay within that.
		this.memoryFrame = memoryFrame + 1;
		this.mpXArray = new LinkedList<Integer>();
		this.mpYArray = new LinkedList<Integer>();
		this.opXArray = new LinkedList<Integer>();
		this.opYArray = new LinkedList<Integer>();
		if (player) {
			for (int i = 0; i < this.memoryFrame; i++) {
				this.mpXArray.addFirst(125);
				this.opXArray.addFirst(580);
				this.mpYArray.addFirst(320);
				this.opYArray.addFirst(320);
			}
		} else {
			for (int i = 0; i < this.memoryFrame; i++) {
				this.mpXArray.addFirst(580);
				this.opXArray.addFirst(125);
				this.mpYArray.addFirst(320);
				this.opYArray.addFirst(320);
			}
		}
	}

	// X座標：自分，敵 Y座標：自分，敵
	void update(int[] newPos) {
		// A wrong length only prints a message; fewer than four values then throw at the array
		// read below.
		if (newPos.length != 4) {
			System.out.println("size error");
		}
		this.mpXArray.addFirst(newPos[0]);
		this.mpYArray.addFirst(newPos[1]);
		this.opXArray.addFirst(newPos[2]);
		this.opYArray.addFirst(newPos[3]);
		this.mpXArray.removeLast();
		this.opXArray.removeLast();
		this.mpYArray.removeLast();
		this.opYArray.removeLast();
	}

	int[] LEP(int predFrame) {
		// Linear extrapolation: current + (current − value predFrame frames ago). Example: x now
		// 400 and 370 fifteen frames ago gives 430. Y is capped at 335, x is not.
		int result[] = new int[4];
		// X座標：自分，敵 Y座標：自分，敵
		result[0] = this.mpXArray.getFirst() * 2
				- this.mpXArray.get(predFrame);
		result[1] = this.mpYArray.getFirst() * 2
				- this.mpYArray.get(predFrame);
		result[2] = this.opXArray.getFirst() * 2
				- this.opXArray.get(predFrame);
		result[3] = this.opYArray.getFirst() * 2
				- this.opYArray.get(predFrame);
		if (result[1] > 335) {
			result[1] = 335;
		}
		if (result[3] > 335) {
			result[3] = 335;
		}
		return result;
	}

	// kNNに用いる現在の状態の取り出し
	double[] getNumNow(int myR, int myL, int opR, int opL) {
		// Features: x gap with both widths added, its change over 15 frames, y gap, its change,
		// opponent y and its change. The current widths are also used for the past frame.
		int NowRelX = Math.abs(this.mpXArray.getFirst()
				- this.opXArray.getFirst()
				+ (opR - opL + myR - myL));// x 方向距離
		int NowRelXdif = NowRelX
				- Math.abs(this.mpXArray.get(15) - this.opXArray.get(15)
						+ (opR - opL + myR - myL));// x 方向距離の差分
		int NowRelY = this.mpYArray.getFirst() - this.opYArray.getFirst();// y 方向距離
		int NowRelYdif = NowRelY
				- (this.mpYArray.get(15) - this.opYArray.get(15));// y 方向距離の差分
		int NowAbsY = this.opYArray.getFirst();// 敵の位置
		int NowAbsYdif = this.opYArray.getFirst() - this.opYArray.get(15);// 敵の位置の差分 (前過去15f に対する値)
		double numNow[] = { NowRelX, NowRelXdif, NowRelY, NowRelYdif,
				NowAbsY, NowAbsYdif };
		return numNow;
	}

	// kNNに用いる15f 前の状態の取り出し
	double[] getNumkNN(int myR, int myL, int opR, int opL) {
		// The same six features for the frame 15 back, compared with 30 back, so a stored point
		// describes a state whose outcome is the present.
		int kNNRelX = Math.abs(this.mpXArray.get(15)
				- this.opXArray.get(15)
				+ (opR - opL + myR - myL));// x 方向距離
		int kNNRelXdif = kNNRelX
				- Math.abs(this.mpXArray.get(30) - this.opXArray.get(30)
						+ (opR - opL + myR - myL));// x 方向距離の差分
		int kNNRelY = this.mpYArray.get(15) - this.opYArray.get(15);// y 方向距離
		int kNNRelYdif = kNNRelY
				- (this.mpYArray.get(30) - this.opYArray.get(30));
		int kNNAbsY = this.opYArray.get(15);// 相手の位置
		int kNNAbsYdif = kNNAbsY - this.opYArray.get(30);// 相手の位置の差分（前過去15f のものを基準にする）
		double numkNN[] = { kNNRelX, kNNRelXdif, kNNRelY, kNNRelYdif,
				kNNAbsY, kNNAbsYdif };
		return numkNN;
	}

	// 自分の位置情報を返す
	Deque<Integer> getMpXArray() {
		// The getters return the live lists, so a caller's changes alter the history.
		return this.mpXArray;
	}

	Deque<Integer> getMpYArray() {
		return this.mpYArray;
	}

	// 敵の位置情報の出力
	Deque<Integer> getOpXArray() {
		return this.opXArray;
	}

	Deque<Integer> getOpYArray() {
		return this.opYArray;
	}

}
