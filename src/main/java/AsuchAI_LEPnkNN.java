/*
 * Predicts the opponent's next action and position each frame and picks a ZEN command from them.
 * getInformation records both fighters' coordinates in Position and asks a k-nearest-neighbour
 * model about the current six-value state. It then teaches the model the state from 15 frames
 * earlier, labelled with the opponent's present action, and updates a decaying hate score and the
 * HP ratio winDegree. processing runs after getInformation and keeps feeding any command still
 * being input. Otherwise it reacts to hate, counters specific opponent moves, answers the
 * predicted action, and finally chooses by the distance forecast with Position.LEP, using isHit to
 * keep close attacks that should land.
 */
import commandcenter.CommandCenter;

import enumerate.Action;
import enumerate.State;

import gameInterface.AIInterface;

import java.util.Collections;
import java.util.LinkedList;

import structs.CharacterData;
import structs.FrameData;
import structs.GameData;
import structs.Key;
import structs.MotionData;

/*
 * AI (LEPnkNN方式)
 * kNN とLEPをもとに相手の行動予測を行うAI
 */

public class AsuchAI_LEPnkNN implements AIInterface{
    GameData gd;         //ゲームデータ
    boolean player;      //player = true -> P1   ;  player = false -> P2
    Key inputKey;        //　入力
    CommandCenter cc;    //コマンドセンター
    FrameData fd;		 //フレームデータ
    CharacterData me;	 //自分の情報
    CharacterData op;    //相手の情報
    int memoryFrame;     //記録する座標情報のフレームの長さ
    /**
     * Hitbox edges of each fighter relative to its own x or y, filled by coordinate(); every
     * distance below adds the R minus L widths of both fighters.
     */
    int myR;
    int myL;
    int myT;
    int myB;
    int opR;
    int opL;
    int opT;
    int opB;
    Position position;
    kNearestNeighbor kNN;
    int k;               //kNNの K (パラメータ)デフォルトは10
    String predAct;      //kNNで予測された行動
    /**
     * Rises when this fighter loses HP and falls when the opponent does; above 120 processing only
     * presses keys away, above 220 it resets to 0.
     */
    double hate;
    int hps;             //hateの1秒あたりの減衰量
    double preMyHP;
    double preOpHP;
    /**
     * Opponent's share of the two fighters' combined HP, e.g. 100/(300+100)=0.25; some branches
     * retreat or jump only when it is above 0.5 or 0.6.
     */
    double winDegree;
    
	@Override
	public int initialize(GameData gameData, boolean player) {
		this.gd = gameData;
		this.player = player;
		this.inputKey = new Key();
		this.cc = new CommandCenter();		//CommandCenterの使用準備
		this.memoryFrame = 60;				//座標情報を保存するフレーム数を設定
		this.k= 10;							//kNNのkを設定
		this.position = new Position(this.memoryFrame, this.player);
		// Six dimensions match the arrays built by getNumNow and getNumkNN.
		this.kNN = new kNearestNeighbor(this.k,6); 
		
		double[] point = new double[6];
		point[0] = 1000;
		point[1] = 1000;
		point[2] = 1000;
		point[3] = 1000;
		point[4] = 1000;
		point[5] = 1000;
		// Seeds the model with one STAND point so it is not empty when the first query is made.
		this.kNN.addPoint(point, Action.STAND.name()); //kNNに最初の点を追加
		this.hate = 0;
		this.hps = 10;
		this.preMyHP = 0d;
		this.preOpHP = 0d;
		
		return 0;
	}
	
	//相手との判定情報を計算するためのpublicメソッド
	public void coordinate(){		
		// Subtracting the character's own x or y gives offsets that do not change as the fighter
		// moves; me and op must be set before this runs.
		this.myR = this.me.getRight() - this.me.getX();
		this.myL = this.me.getLeft() - this.me.getX();
		this.myT = this.me.getTop() - this.me.getY();
		this.myB = this.me.getBottom() - this.me.getY();
		this.opR = this.op.getRight() - this.op.getX();
		this.opL = this.op.getLeft() - this.op.getX();
		this.opT = this.op.getTop() - this.op.getY();
		this.opB = this.op.getBottom() - this.op.getY();
		if(!this.op.front){
			this.opR -= 120;
			this.opL -= 120;
		}
		else{
			this.myR -= 120;
			this.myL -= 120;
		}
	}

	//情報を取得
	@Override
	public void getInformation(FrameData frameData) {
		this.fd = frameData;
		if(!this.fd.getEmptyFlag() && this.fd.getRemainingTime() > 0){
		
			this.cc.setFrameData(this.fd, this.player);		//コマンドセンターにフレームデータを設定
			this.me = this.cc.getMyCharacter();
			this.op = this.cc.getEnemyCharacter();
			coordinate();
		
			int newPos[] = {this.me.getX(),this.me.getY(),this.op.getX(),this.op.getY()};
			this.position.update(newPos); 
			// The model is queried before the newest point is added, so the prediction rests on
			// earlier frames only.
			double numNow[] = this.position.getNumNow(this.myR,this.myL,this.opR,this.opL);
			this.predAct = (String) this.kNN.getAction(numNow);
			// Training pairs the state from 15 frames back with what the opponent does now, so a
			// query with the current state stands for the opponent's action about 15 frames ahead.
			double numkNN[] = this.position.getNumkNN(this.myR,this.myL,this.opR,this.opL);
			String strAct = this.op.getAction().name();
			this.kNN.addPoint(numkNN, strAct); //kNNに15f前の状態と相手の現在の行動を追加
		
			//もし何も行動を予測していなかったら
			if (this.predAct == null){
				// Returning here skips the hate and winDegree updates for this frame, leaving
				// their previous values.
				return;
			}
		//相手もしくは自分に対して一定時間にダメージが大きいと興奮する			
		this.hate -= 1.0/60*this.hps;
		// Hate decays by hps/60 each frame, 10/60≈0.17 normally and 50/60≈0.83 while the hate
		// branch is active. Example: hate 100 and a 20 HP loss give 100−0.17+70≈169.8, which
		// passes 120.
		if( this.preMyHP - this.me.getHp() > 0 ){
			this.hate += 50+(this.preMyHP - this.me.getHp());
		}
		
		if( this.preOpHP - this.op.getHp() > 0 ){
			this.hate -= 50+(this.preOpHP - this.op.getHp());
		}
		if(this.hate < 0){
			this.hate = 0;
		}
         // Stored only after the comparisons, so the next frame measures one frame's HP change.
         this.preMyHP = this.me.getHp();
         this.preOpHP = this.op.getHp();
		
		
	// Both HP at zero gives 0.5 instead of dividing by zero.
	if(this.cc.getMyHP()==0 && this.cc.getEnemyHP()==0){
		this.winDegree=0.5;
	}else{
		this.winDegree =(double)this.op.getHp()/(this.me.getHp()+this.op.getHp());
	}
		
		
		}else{
			return;
		}
	}

	
	//戦略はここ
	@Override
	public void processing() {
		if(!this.fd.getEmptyFlag() && this.fd.getRemainingTime() > 0){
			// While the CommandCenter is still inputting a command, its key is passed on and no
			// new choice is made.
			if(this.cc.getskillFlag()){
				this.inputKey = this.cc.getSkillKey();
				return;
			}
			// Clearing keys and cancelling means every later branch starts with no pressed key and
			// no pending command.
			this.inputKey.empty();	//ほとんど既にＣＣにあるので空にする
			this.cc.skillCancel();

			// Positions are forecast 15 frames ahead. distX is the horizontal gap with both widths
			// added, oriented by this fighter's front flag and clamped to 0 when negative.
			int predPos[] = this.position.LEP(15);
			int distX;//x 方向距離,キャラの中心位置の近似
			int distY;//同,　y 方向距離
			if (this.me.front) {
				distX = predPos[2] - predPos[0]
						+ (this.opR - this.opL + this.myR - this.myL);
				distY = predPos[1] - predPos[3];
			} else {
				distX = predPos[0] - predPos[2]
						+ (this.opR - this.opL + this.myR - this.myL);
				distY = predPos[1] - predPos[3];
			} 
			
			if (distX < 0) {
				distX = 0;
			}
			// Above 220 the score resets and the strategy below still runs this frame. Between 120
			// and 220 the bot presses the horizontal key opposite to the advance branch at the
			// end, plus down when the opponent is not airborne, and speeds up the decay.
			if (this.hate > 220) {
				this.hate = 0;
			} else if (this.hate > 120) {
				if (this.op.getState() != State.AIR) {
					this.inputKey.D = true;
				}
				if (this.me.front) {
					this.inputKey.L = true;
				} else {
					this.inputKey.R = true;
				}
				this.hps = 50;
				return;
			} else {
				this.hps = 10;
			}
			//strategy 無常の刃　からの　空中近接
			if (op.getAction() == Action.STAND_D_DF_FA && me.getState() != State.AIR) {
				// Counter to the opponent's STAND_D_DF_FA while grounded. Example: distX 300 with
				// energy 40 fails the first test and is not in 350–399, so it falls to FOR_JUMP.
				// distX 450 with energy 20 and winDegree 0.6 back-jumps.
				if (distX < 350 && me.getEnergy() >= 50) {
					cc.commandCall(Action.STAND_D_DB_BB.name());
				}
				else if (distX >= 350 && distX < 400) {
					cc.commandCall(Action.STAND_D_DB_BA.name());
				}
				else if (distX < 400) {
					cc.commandCall(Action.FOR_JUMP.name());
				}
				else if (me.getEnergy() >= 30) {
					cc.commandCall(Action.STAND_D_DF_FB.name());
				}
				else if (0.5 <= winDegree && distX < 525){
					cc.commandCall(Action.BACK_JUMP.name());					
				}
				else if (0.5 <= winDegree && distX >= 525){
					inputKey.D = true;
					if(me.front){
						inputKey.L = true;
					}else{
						inputKey.R = true;
					}					
				}
				else {
					cc.commandCall(Action.FOR_JUMP.name());
				}
			}else if (op.getAction() == Action.STAND_D_DF_FB && me.getState() != State.AIR) {		
				cc.commandCall(Action.FOR_JUMP.name());
			}else if (op.getAction() == Action.STAND_D_DF_FC && me.getState() != State.AIR) {		
				cc.commandCall(Action.FOR_JUMP.name());
			}else if (op.getAction() == Action.THROW_B && me.getState() != State.AIR){
				cc.commandCall(Action.STAND_A.name());
			}else if (predAct.equals("JUMP")) {
				cc.commandCall(Action.FOR_JUMP.name());
			} else if (predAct.startsWith("AIR") && !predAct.equals("AIR")
					&& distX < 200) {
				cc.commandCall(Action.STAND_F_D_DFA.name());
			} else if (predAct.startsWith("AIR") && !predAct.equals("AIR")
					&& distX >= 200) {
				if (me.getEnergy() >= 30) {
					this.cc.commandCall(Action.STAND_D_DF_FB.name());
				} else {
					cc.commandCall(Action.STAND_D_DF_FA.name());
				}
			} else {
				// strategy (till now only close grade)
				if (!me.getState().equals(State.AIR) && distX < 200) {
					// 立ち大, 立ち中, 立ち小
					Action[] actArray = { Action.THROW_A, Action.STAND_A,
							Action.STAND_B, Action.CROUCH_A, Action.CROUCH_B,
							Action.CROUCH_FA, Action.CROUCH_FB,
							Action.STAND_F_D_DFA};
					// Close range on the ground: the candidates are shuffled, so the one chosen is
					// random among those isHit accepts. STAND_F_D_DFB joins only at 50 energy or
					// more.
					LinkedList<Action> actList = new LinkedList<Action>();
					for (Action action : actArray) {
						actList.add(action);
					}
					// エネルギーが足りるならば、強Airに行く
					if (this.me.getEnergy() >= 50) {
						actList.add(Action.STAND_F_D_DFB);
					}
					Collections.shuffle(actList);

					for (Action act : actList) {
						if (isHit(act)) {
							this.cc.commandCall(act.name());
							return;
						}
					}
					
					// No candidate reaches. Above 0.5 winDegree the bot presses the same keys as
					// the hate branch; otherwise it presses the advance key.
					if (winDegree > 0.5) {
						if (op.getState() != State.AIR) {
							inputKey.D = true;
						}
						if (me.front) {
							inputKey.L = true;
						} else {
							inputKey.R = true;
						}
					} else {
						if (this.me.front) {
							this.inputKey.R = true;
						} else {
							this.inputKey.L = true;
						}
					}
					

				} else if (!me.getState().equals(State.AIR) && distX >= 200
						&& distX < 300 && me.getX() < 500 && me.getX() > 60) {

					// Mid range, only while x is between 60 and 500: a 10% chance per frame of a
					// forward jump, else the advance key.
					if (Math.random() < 0.1) {
						this.cc.commandCall(Action.FOR_JUMP.name());
					} else {
						if (me.front) {
							inputKey.R = true;
						} else {
							inputKey.L = true;
						}
					}
				} else if (!me.getState().equals(State.AIR) && distX >= 300
						&& distX < 550) {
					cc.commandCall(Action.STAND_D_DF_FA.name());
				} else if (!me.getState().equals(State.AIR) && winDegree > 0.6){
					cc.commandCall(Action.FOR_JUMP.name());
				} else if (me.getState() == State.AIR && distX < 200) {// 空中防御
					// In the air at close range: AIR_DB when speedY is positive and distY is below
					// −10, otherwise the B key.
					if (this.me.getSpeedY() > 0 && distY < -10) {
						cc.commandCall(Action.AIR_DB.name());
					} else {
						this.inputKey.B = true;
					}
				} else {
					// 前进
					if (me.front && this.me.getX() + this.me.getSpeedX() * 14 < 720) {
						// The bot advances only if 14 frames at the current x speed keep x below
						// 720 on one facing or above −160 on the other; otherwise no key is set.
						this.inputKey.R = true;
					} else if (!me.front && this.me.getX() + this.me.getSpeedX() * 14 > -160) {
						this.inputKey.L = true;
					}
				}
			}
		}
	}
	
	//予測位置とMotionDataの攻撃判定から、行動が当たるかどうかを判定する
	public boolean isHit(Action act){
		// Motion data is indexed by the action's ordinal, so the motion list must follow the
		// Action enum order.
		MotionData myMotion = this.gd.getMyMotion(this.player).elementAt(act.ordinal());
		int actL = myMotion.getAttackHit().getL();
		int actR = myMotion.getAttackHit().getR();
		int actT = myMotion.getAttackHit().getT();
		int actB = myMotion.getAttackHit().getB();
		int distX;
		int distY;
		// The forecast reaches the frame where the attack becomes active, 15 plus its start-up.
		// LEP can look back at most 60 frames, so this needs a start-up of 45 or less.
		int predPos[] = this.position.LEP(15+myMotion.getAttackStartUp());
		if (this.me.front) {
			distX = predPos[2] - predPos[0]
					+ (this.opR - this.opL + this.myR - this.myL);
			distY = predPos[1] - predPos[3];
		} else {
			distX = predPos[0] - predPos[2]
					+ (this.opR - this.opL + this.myR - this.myL);
			distY = predPos[1] - predPos[3];
		} 		
		if (distX < 0) {
			distX = 0;
		}
		
		// Horizontal test: the gap must be below the attack box's reach past this fighter's right
		// edge. It must also be above the box's near edge less the opponent's width. The vertical
		// test compares distY with the box's top and bottom using fixed offsets.
		if(distX < actR - this.myR  &&  distX > actL - this.myR - (this.opR-this.opL)){
			if(distY - (this.opT - 100 ) > this.myT - actB && distY - (this.opB - 305) < this.myT - actT + (this.opB - this.opT) ){
				return true;
			}
		}		
		return false;
	}
	

	@Override
    public Key input() {
        return inputKey;
    }

    public String getCharacter() {
        return "ZEN";
    }

    public void close() {
    }

	
}
