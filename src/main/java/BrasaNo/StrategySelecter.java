/*
 * Loads a table of skill data from a text file, then on each frame either issues a skill command
 * or holds a guard input. selectNextSkill runs the engine simulator to check whether our current
 * action loses HP against the opponent's action. If it does, it looks for a skill that starts fast
 * enough to beat the opponent's move, or asks InitiativeStrategies, PredictNextSkill and
 * MoveStrategies in turn, and guards when nothing is chosen. If it does not, it picks the skill
 * with the largest simulated damage. While forceGuard is set, later calls only count GuardTime
 * down and then release the keys through cancelGuard.
 */
package BrasaNo;

import commandcenter.CommandCenter;

import enumerate.Action;
import enumerate.State;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Deque;
import java.util.LinkedList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import simulator.Simulator;

import structs.FrameData;
import structs.GameData;
import structs.Key;

public class StrategySelecter {
	private File strFile;
	private BufferedReader bufReader;
	/**
	 * A boolean side flag, passed to every getMyCharacter and getOpponentCharacter call and to the
	 * simulator.
	 */
	private boolean playerNumber;	//自分のプレイヤー番号

	private Random rnd;

	public InitiativeStrategies AIStrategies;	//主導権確定時に仕掛ける行動のインスタンス
	private PredictNextSkill preNextSkill;
	private MoveStrategies moveStr;

	private Simulator simulator;

	private Deque<Action> myAct;	//自分の行動
	private Deque<Action> oppAct;	//相手の行動

	/**
	 * Each row comes from one NPAS line split on commas: column 0 is an Action name, 2 the attack
	 * type letter, 3 startup, 4 active and 5 recovery frames, as read below.
	 */
	private String[][] NPASkill;	//各技の情報

	private String bestSkill = null;	//使う技名

	/**
	 * Set by the guard methods; while true, selectNextSkill only counts GuardTime down instead of
	 * choosing a skill.
	 */
	private boolean forceGuard;

	private int GuardTime=0;

	public StrategySelecter(boolean thePlayerNumber,GameData gameData){
		//各変数の初期化
		this.playerNumber=thePlayerNumber;
		strFile=new File("data/aiData/AI_ZBY0323/AIStr.txt");		//実行ディレクトリはプロジェクト直下
		// Fixed at 26 rows, and each matching line fills the next row in file order.
		NPASkill=new String[26][];
		this.readNPASkill();
		rnd = new Random();
		AIStrategies=new InitiativeStrategies(this.playerNumber,NPASkill);
		simulator = gameData.getSimulator();
		moveStr=new MoveStrategies();
		forceGuard=false;

		preNextSkill = new PredictNextSkill(gameData,thePlayerNumber);

		myAct=new LinkedList<Action>();
		oppAct=new LinkedList<Action>();
	}
	public void readNPASkill(){		//各技の情報を読み込む
		// find() with group() keeps the text from the first "NPAS," onward, and replaceAll then
		// strips that prefix before splitting.
		Pattern pattern = Pattern.compile("NPAS,.*");
		Matcher matcher;
		String strLine="";
		int readLine=0;
		try{
			bufReader=new BufferedReader(new FileReader(strFile));

			while((strLine=bufReader.readLine())!=null){	//1行ずつ
				matcher = pattern.matcher(strLine);
				if(matcher.find()){	//該当行があれば取り出す
					strLine=matcher.group();
					NPASkill[readLine]=strLine.replaceAll("NPAS,", "").split(",");
					readLine++;
				}
			}
			bufReader.close();
		}catch(IOException e){
			// A read failure stops construction with an unchecked exception.
			throw new UncheckedIOException(e);
		}
	}

	//自分と相手の状態から次の技を選び、必要ならガードに入る
	public void selectNextSkill(FrameData frameData,CommandCenter atkcc,Key inputKey){

		// These locals hide the deque fields of the same name, which only simulateNextSkill uses.
		Action myAct=frameData.getMyCharacter(playerNumber).getAction();		//自分の行動のアクション名を取得
		Action oppAct=frameData.getOpponentCharacter(playerNumber).getAction();	//相手の行動のアクション名を取得

		int oppSkillNum=-1;
		//相手の行動番号を割り出す
		for(int i=0;i<NPASkill.length;i++){
			if(NPASkill[i][0].equals(oppAct.name())){
				oppSkillNum=i;
			}
		}

		int oppSkillStart=0;	//相手の技の発生フレーム数
		int oppSkillAct=0;		//相手の技の持続フレーム数
		int oppSkillRec= 0;		//相手の技の隙フレーム数

		int oppremainingFrame=frameData.getOpponentCharacter(playerNumber).getRemainingFrame();	//相手の技の残りフレーム数

		if(oppSkillNum!=-1){	//相手の技の情報があれば取得
			oppSkillStart=Integer.parseInt(NPASkill[oppSkillNum][3]);
			oppSkillAct=Integer.parseInt(NPASkill[oppSkillNum][4]);
			oppSkillRec=Integer.parseInt(NPASkill[oppSkillNum][5]);
		}

		if(!forceGuard){	//ガード状態でない
			//仮に動いた場合のFrameDataを生成
			FrameData simNextS=this.simulateNextSkill(frameData,myAct,oppAct,oppSkillStart+oppSkillAct);
			if(simNextS.getMyCharacter(playerNumber).getHp()<frameData.getMyCharacter(playerNumber).getHp()){	//動いたとき劣勢になる場合ガードセレクトを実行
				if(oppSkillNum!=-1){	//相手が連続技プレイヤーの情報を持ち合わせている技であれば
					//相手の技が出終わるまで無敵な選択肢を抜き出すし回避
					for(int n=0;n< NPASkill.length;n++){
						// With an opponent window of 13, a candidate with startup 11 passes
						// because 12<13; later passing rows overwrite earlier ones, so the last
						// passing row is used.
						if(Integer.parseInt(NPASkill[n][3])+1<oppSkillStart+oppSkillAct){	//選択肢の技の発生フレーム数+1<相手の攻撃の発生+持続フレーム数
							bestSkill=NPASkill[n][0];
						}
					}
				}else{	//知らない技であれば
					String tempAct= this.AIStrategies.selectNextSkill(frameData);
					if(tempAct != null) {    //有為行動があればする
						bestSkill = tempAct;
					}else{
						Action bestSkillAction=preNextSkill.selectNextSkill(frameData);	//有為行動がなければ次の技を選択する
						if(bestSkillAction!=null){
							bestSkill=bestSkillAction.name();
						}else{
							bestSkill = this.moveStr.selectMoveStr();                        //選択できなかったときは移動
						}
					}
				}
				// bestSkill is cleared at the end of every call, so null here means no branch
				// above chose a skill this frame.
				if(bestSkill != null) {
					atkcc.commandCall(bestSkill);		//最良の選択肢をセット
				}else{
					chooseGuard(NPASkill[oppSkillNum][2],frameData,inputKey);	//防御選択肢があるか
					// Later calls count this down in the forceGuard branch.
					GuardTime = oppSkillStart+oppSkillAct+oppSkillRec;	//相手の技が終わるまでガードを続ける
				}
			}else{	//劣勢にならない場合
				if(oppSkillNum!=-1){	//相手が連続技プレイヤーの情報を持ち合わせている技であれば
					int bestDamage=0;
					for(int j=0;j< NPASkill.length;j++){
						// Each row is simulated for the opponent's remaining frames; valueOf
						// throws if a row name is not an Action constant.
						simNextS=simulateNextSkill(frameData,Action.valueOf(NPASkill[j][0]),oppAct,oppremainingFrame);
						// Damage is the drop in opponent HP; bestDamage starts at 0, so only a
						// skill with positive damage is chosen.
						int tempDamage=frameData.getOpponentCharacter(playerNumber).getHp()-simNextS.getOpponentCharacter(playerNumber).getHp();
						if(tempDamage>bestDamage){	//最大与ダメを抜き出す
							bestDamage=tempDamage;
							bestSkill=NPASkill[j][0];
						}
					}
				}else{	//不明な技であれば
					String tempAct= this.AIStrategies.selectNextSkill(frameData);
					if(tempAct != null){	//有為行動があれば
						bestSkill=tempAct;
					}else{
						Action bestSkillAction=this.preNextSkill.selectNextSkill(frameData);	//有為行動がなければ次の技を選択
						if(bestSkillAction!=null){
							bestSkill=bestSkillAction.name();
						}else{
							bestSkill= this.moveStr.selectMoveStr();	//出来なければ移動
						}
					}
				}
				if(bestSkill != null) {
					atkcc.commandCall(bestSkill);		//最良の選択をセット
				}
			}
		}else{	//選択によるガード状態
			// A GuardTime of 20 releases the guard on the twentieth call after it was set.
			GuardTime--;
			if(this.GuardTime<=0){
				GuardTime=0;
				cancelGuard(inputKey);
			}
		}

		// Cleared so a choice never carries over to the next frame.
		this.bestSkill=null;
	}

	//相手の攻撃種類と自分の状態でガードを選ぶ
	public void chooseGuard(String atkType, FrameData frameData, Key inputKey){
		// Being in the air overrides the attack type, and the stand guard is used.
		boolean isAir = frameData.getMyCharacter(playerNumber).getState().equals(State.AIR);	//自分の空中判定
		if(isAir){
			guard(1,frameData, inputKey);		//空中では立ちガード
		}else{
			// L uses the crouch guard, M the stand guard, and H picks one of the two at random;
			// any other letter leaves the keys and forceGuard unchanged.
			switch (atkType) {
				case "L":
					guard(2, frameData, inputKey);
					break;
				case "M":
					guard(1, frameData, inputKey);
					break;
				case "H":
					guard(rnd.nextInt(2) + 1, frameData, inputKey);
					break;
			}
		}
	}
	public void guard(int GuardType, FrameData frameData, Key inputKey){
		//1:立ちガード
		//2:しゃがみガード
		//3:空中ガード
		switch (GuardType) {
			case 1:
				standGuard(frameData, inputKey);
				break;
			case 2:
				crouchGuard(frameData, inputKey);
				break;
			case 3:
				airGuard(frameData, inputKey);
				break;
			// Any other number falls back to the crouch guard.
			default:
				this.crouchGuard(frameData, inputKey);
				break;
		}
	}

	public void standGuard(FrameData frameData, Key inputKey){	//立ちガード
		this.forceGuard = true;
		// empty() first clears any keys set earlier this frame, so only the guard direction
		// remains held.
		inputKey.empty();
		if(frameData.getMyCharacter(playerNumber).isFront()){
			inputKey.L = true;
		}else{
			inputKey.R = true;
		}
	}

	public void crouchGuard(FrameData frameData, Key inputKey){	//しゃがみガード
		this.forceGuard = true;
		inputKey.empty();
		inputKey.D = true;
		if(frameData.getMyCharacter(playerNumber).isFront()){
			inputKey.L = true;
		}else{
			inputKey.R = true;
		}
	}
	/**
	 * Sets the same keys as standGuard.
	 */
	public void airGuard(FrameData frameData, Key inputKey){
		this.forceGuard = true;
		inputKey.empty();
		if(frameData.getMyCharacter(playerNumber).isFront()){
			inputKey.L = true;
		}else{
			inputKey.R = true;
		}
	}

	/**
	 * Reapplies the direction while guarding, so the guard follows a change in facing; D is left
	 * as it was set.
	 */
	public void updataGuard(FrameData frameData, Key inputKey){	//ガードの状態更新
		if(this.forceGuard){
			if(frameData.getMyCharacter(playerNumber).isFront()){
				inputKey.L = true;
				inputKey.R = false;
			}else{
				inputKey.L = false;
				inputKey.R = true;
			}
		}
	}

	public void cancelGuard(Key inputKey){	//ガードからの復帰
		this.forceGuard = false;
		// Clears every key, so a crouch guard's D is released too.
		inputKey.empty();
	}

	/**
	 * Clears and refills the two deque fields, so each simulation sees exactly one action per
	 * side.
	 */
	public FrameData simulateNextSkill(FrameData frameData, Action myAction, Action oppAction, int delay){
		this.myAct.clear();
		this.myAct.add(myAction);
		this.oppAct.clear();
		this.oppAct.add(oppAction);

		return this.simulator.simulate(frameData, this.playerNumber, this.myAct, this.oppAct, delay);
	}
	/**
	 * Prints each row joined by commas, one row per line.
	 */
	public void printNPASkill(){
		for(int i=0;i<NPASkill.length;i++){
			for(int j=0;j<NPASkill[i].length;j++){
				System.out.print(NPASkill[i][j]);
				if(j!=NPASkill[i].length-1)System.out.print(",");
			}
			System.out.println();
		}
	}
}
