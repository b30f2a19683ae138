/*
 * Chooses an attack by running the game Simulator for 60 frames on each pair of our candidate
 * action and an opponent candidate action, scoring how each outcome shifts the HP balance. Only
 * the GameData constructor sets up the simulator and the action lists that selectNextSkill and
 * simulateNext need. The constructor that takes numbers only stores a snapshot of both sides.
 */
package BrasaNo;

import QuaroTro.AttackSkills;

import enumerate.Action;
import enumerate.State;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

import simulator.Simulator;

import structs.FrameData;
import structs.GameData;

public class PredictNextSkill {
	public int myHp=0;
	public int oppHp=0;
	public int myEnergy=0;
	public int oppEnergy=0;
	public int myX=0;
	public int myY=0;
	public int oppX=0;
	public int oppY=0;
	
	//记录当前双方的状态
	/*
	 * 0:THROW_A
	 * 1:THROW_B
	 * 2:CROUCH_A
	 * 3:CROUCH_B
	 * 4:CROUCH_FA
	 * 5:CROUCH_FB
	 * 6:STAND_A
	 * 7:STAND_B
	 * 8:STAND_FA
	 * 9:STAND_FB
	 * 10:STAND_D_DF_FA
	 * 11:STAND_D_DF_FB
	 * 12:STAND_D_DF_FC
	 * 13:STAND_F_D_DFA
	 * 14:STAND_F_D_DFB
	 * 15:STAND_D_DB_BA
	 * 16:STAND_D_DB_BB
	 * 17:AIR_A
	 * 18:AIR_B
	 * 19:AIR_DA
	 * 20:AIR_DB
	 * 21:AIR_FA
	 * 22:AIR_FB
	 * 23:AIR_UA
	 * 24:AIR_UB
	 * 25:AIR_D_DF_FA
	 * 26:AIR_D_DF_FB
	 * 27:AIR_F_D_DFA
	 * 28:AIR_F_D_DFB
	 * 29:AIR_D_DB_BA
	 * 30:AIR_D_DB_BB
	 * 
	 */
	public AttackSkills myAS;
	public AttackSkills oppAS;
	
	/**
	 * Set only by the GameData constructor; with the other constructor, simulator stays null and
	 * both simulating methods throw.
	 */
	GameData gameData;
	boolean playerNumber;
	Simulator simulator;
	
	/**
	 * Reassigned on each selectNextSkill call to point at one of the fixed lists below.
	 */
	Deque<Action> myActionList;
	Deque<Action> oppActionList;
	
	Deque<Action> myAtk;
	Deque<Action> GroundAtkAct;
	Deque<Action> AirAtkAct;
	Deque<Action> GuardAndEvade;
	
	/**
	 * Reused by simulateNext, which clears and refills both on every call.
	 */
	Deque<Action> myAct;
	Deque<Action> oppAct;
	
	
	public PredictNextSkill(GameData theGameData,boolean thePlayerNumber){
		myAS=AttackSkills.STAND_A;
		oppAS=AttackSkills.STAND_A;
		playerNumber = thePlayerNumber;
		myAct = new LinkedList<Action>();
		oppAct = new LinkedList<Action>();
		initializeSkillDeque();
		
		gameData = theGameData;
		simulator = gameData.getSimulator();
	}
	
	/**
	 * Skips initializeSkillDeque and the simulator, so an instance built this way only holds the
	 * given values.
	 */
	public PredictNextSkill(int MyHP, int OppHP,
							int MyEnergy, int OppEnergy, 
							int MyX, int MyY, 
							int OppX, int OppY, 
							AttackSkills MyAS, AttackSkills OppAS
							){
		myHp=MyHP;
		oppHp=OppHP;
		myEnergy=MyEnergy;
		oppEnergy=OppEnergy;
		myX=MyX;
		myY=MyY;
		oppX=OppX;
		oppY=OppY;
		myAS=MyAS;
		oppAS=OppAS;
		myAct = new LinkedList<Action>();
		oppAct = new LinkedList<Action>();
	}
	
	public void simulateNext(FrameData frameData){
		myAct.clear();
		myAct.add(Action.STAND_D_DB_BB);
		oppAct.clear();
		oppAct.add(Action.STAND_A);
		// Each queue holds one action, so the result shows the state 60 frames after both sides
		// start those actions.
		FrameData simulatedFrame = simulator.simulate(frameData, playerNumber, myAct, oppAct, 60);
		int simMyHP = simulatedFrame.getMyCharacter(playerNumber).getHp();
		int simOppHP = simulatedFrame.getOpponentCharacter(playerNumber).getHp();
		System.out.println(simMyHP+","+simOppHP);
	}
	
	public Action selectNextSkill(FrameData frameData){
		Deque<Action> myNowTestingAct = new LinkedList<Action>();
		Deque<Action> oppNowTestingAct = new LinkedList<Action>();
		int myHP = frameData.getMyCharacter(playerNumber).getHp();
		int oppHP = frameData.getOpponentCharacter(playerNumber).getHp();
		Action bestSkill=null;
		float damageExpectations=0.0f;
		float bestSkillExp=0.0f;
		
		// The opponent is tested only with air attacks while in the AIR state, and with ground
		// attacks otherwise.
		myActionList = myAtk;
		oppActionList = (frameData.getOpponentCharacter(playerNumber).getState().equals(State.AIR))? AirAtkAct : GroundAtkAct;
		
		for(Iterator<Action> myIterator=myActionList.iterator();myIterator.hasNext();){
			myNowTestingAct.clear();
			Action nextSkill = myIterator.next();
			myNowTestingAct.add(nextSkill);
			float timesOfHit=0.0f;
			float timesOfAll=0.0f;
			damageExpectations = 0.0f;
			//对每个招式,考虑敌方所有的招式的组合
			for(Iterator<Action> oppIterator=oppActionList.iterator();oppIterator.hasNext();){
				oppNowTestingAct.clear();
				oppNowTestingAct.add(oppIterator.next());
				timesOfAll++;
				FrameData simulatedFrame = simulator.simulate(frameData, playerNumber, myNowTestingAct, oppNowTestingAct, 60);
				int simMyHP = simulatedFrame.getMyCharacter(playerNumber).getHp();
				int simOppHP = simulatedFrame.getOpponentCharacter(playerNumber).getHp();
				float improvedScore,simScore,nowScore;
				//增加的战斗打分
				improvedScore=0.0f;simScore=0.0f;nowScore=0.0f;
				//打分系统简化
				if(simMyHP==0&&simOppHP==0)
					simScore = 0.5f;
				else if(simMyHP == 0 && simOppHP!=0)
					simScore = 1.0f;
				else if(simMyHP!=0 && simOppHP == 0)
					simScore = 0.0f;
				else
					simScore = (float)simOppHP/(simMyHP+simOppHP);
				// Score is oppHP/(myHP+oppHP), which falls as the opponent loses HP. For 400 and 400
				// it is 0.5; after a sim with 400 and 300 it is about 0.43, so improvedScore is about 0.07.
				if(myHP==0&&oppHP==0)
					nowScore = 0.5f;
				else if(myHP == 0 && oppHP!=0)
					nowScore = 1.0f;
				else if(myHP!=0 && oppHP == 0)
					nowScore = 0.0f;
				else
					nowScore =(float)oppHP/(myHP+oppHP);
				//计算分数提升
				improvedScore = nowScore - simScore;
				// Only outcomes where the opponent loses HP count as hits, whether or not we lose
				// HP too; if our HP rises, the outcome is not counted.
				if(simMyHP < myHP && simOppHP < oppHP){//我方受到伤害 + 对方受到伤害
					timesOfHit++;
					damageExpectations += improvedScore;
				}else if(simMyHP == myHP && simOppHP < oppHP){//我方不受伤害 + 对方受到伤害
					timesOfHit++;
					damageExpectations += improvedScore;
				}
			}
			// Mean improvement times hit rate. For example, 10 hits out of 15 ground actions with
			// a total gain of 0.7 give 0.7/15*10/15, about 0.031.
			damageExpectations = damageExpectations/timesOfAll*timesOfHit/timesOfAll;
			// Because of >=, later skills win ties. If nothing hits, every skill scores 0 and the
			// last one in myAtk is returned; if all scores are negative, the result is null.
			if(damageExpectations >= bestSkillExp){
				bestSkillExp=damageExpectations;
				bestSkill = nextSkill;
			}
		}	
		return bestSkill;
	}
	
	/**
	 * Builds fresh lists, so calling this again resets them. myAtk is the 15 ground attacks plus
	 * STAND_D_DF_FC and the 7 air attacks, 23 in all, so one selectNextSkill call runs 23×15 or
	 * 23×7 simulations.
	 */
	public void initializeSkillDeque(){
		myActionList = new LinkedList<Action>();
		oppActionList = new LinkedList<Action>();
		GroundAtkAct = new LinkedList<Action>();
		AirAtkAct = new LinkedList<Action>();
		
		myAtk = new LinkedList<Action>();
		GuardAndEvade = new LinkedList<Action>();
		
		
		myAtk.add(Action.CROUCH_FA);
		myAtk.add(Action.CROUCH_FB);
		myAtk.add(Action.STAND_FA);

		myAtk.add(Action.CROUCH_A);
		myAtk.add(Action.CROUCH_B);
		myAtk.add(Action.STAND_A);
		myAtk.add(Action.STAND_B);
		
		myAtk.add(Action.THROW_B);
		myAtk.add(Action.THROW_A);
		
		myAtk.add(Action.STAND_D_DF_FA);
		myAtk.add(Action.STAND_D_DF_FB);
		myAtk.add(Action.STAND_F_D_DFA);
		myAtk.add(Action.STAND_F_D_DFB);
		myAtk.add(Action.STAND_D_DB_BA);
		myAtk.add(Action.STAND_D_DB_BB);
		myAtk.add(Action.STAND_D_DF_FC);
		
		myAtk.add(Action.AIR_A);
		myAtk.add(Action.AIR_DA);

		
		myAtk.add(Action.AIR_FA);
		
		myAtk.add(Action.AIR_UA);
		myAtk.add(Action.AIR_D_DF_FA);
		myAtk.add(Action.AIR_F_D_DFA);
		myAtk.add(Action.AIR_D_DB_BA);
		
		GroundAtkAct.add(Action.CROUCH_FA);
		GroundAtkAct.add(Action.CROUCH_FB);
		GroundAtkAct.add(Action.STAND_FA);

		GroundAtkAct.add(Action.CROUCH_A);
		GroundAtkAct.add(Action.CROUCH_B);
		GroundAtkAct.add(Action.STAND_A);
		GroundAtkAct.add(Action.STAND_B);
		
		GroundAtkAct.add(Action.THROW_B);
		GroundAtkAct.add(Action.THROW_A);
		
		GroundAtkAct.add(Action.STAND_D_DF_FA);
		GroundAtkAct.add(Action.STAND_D_DF_FB);
		GroundAtkAct.add(Action.STAND_F_D_DFA);
		GroundAtkAct.add(Action.STAND_F_D_DFB);
		GroundAtkAct.add(Action.STAND_D_DB_BA);
		GroundAtkAct.add(Action.STAND_D_DB_BB);
		
		AirAtkAct.add(Action.AIR_A);
		AirAtkAct.add(Action.AIR_DA);
		AirAtkAct.add(Action.AIR_FA);
		
		AirAtkAct.add(Action.AIR_UA);
		AirAtkAct.add(Action.AIR_D_DF_FA);
		AirAtkAct.add(Action.AIR_F_D_DFA);
		AirAtkAct.add(Action.AIR_D_DB_BA);
		
	}
}
