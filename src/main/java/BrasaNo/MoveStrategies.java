/*
 * Returns one of four movement action names, chosen uniformly at random on each call.
 */
package BrasaNo;

import java.util.Random;

public class MoveStrategies {
	
	private Random rnd = new Random();
	
	/**
	 * 随机输出移动
	 * @return str,移动策略
	 */
	public String selectMoveStr(){
		String temp=null;
		switch(rnd.nextInt(4)){
		case 0:
			temp = "FORWARD_WALK";
			break;
		case 1:
			temp = "FOR_JUMP";
			break;
		case 2:
			temp = "BACK_JUMP";
			break;
		case 3:
			temp = "DASH";
			break;
		}
		return temp;
	}
}
