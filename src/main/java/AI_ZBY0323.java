import BrasaNo.StrategySelecter;

import commandcenter.CommandCenter;

import enumerate.Action;

import gameInterface.AIInterface;

import java.util.Vector;

import structs.FrameData;
import structs.GameData;
import structs.Key;
import structs.MotionData;

/*
 * 实现基本 gameInterface 类的框架
 * Realize basic game Interface class
 */

public class AI_ZBY0323 implements AIInterface {

    private Key inputKey;              //当前帧 AI 的输入 The input of AI in the current frame
    private GameData gameData;
    private FrameData frameData;       //当前帧的游戏数据 The game data of the current frame
    private Vector<MotionData> motionData;
    private boolean playerNumber;

    private CommandCenter attackCC;

    private StrategySelecter AIStrSelecter;		//AI 策略选择器 AI strategy selector

    private int frontOppHP = 0; //缓存对手上一帧血量 Cache opponent`s health in last frame
    private int tempOppHP = 0;  //临时缓存对手本帧血量 Temporarily cache this frame health of opponent

    private Action frontOppAction = Action.STAND;  //缓存对手上一帧动作 Cache last frame motion of opponent
    private Action tempOppAction = Action.STAND;  //临时缓存对手本帧动作 Temporarily cache this frame motion of opponent
    private Action frontMyAction = Action.STAND;   //缓存自己上一帧动作 Cache last frame motion of itself
    private Action tempMyAction = Action.STAND;   //临时缓存自己本帧动作 Temporarily cache this frame motion of itself

    String nextSkill;
    int testTime = 0;


    public int initialize(GameData gameData, boolean playerNum) {
        this.inputKey = new Key();
        this.gameData = gameData;
        this.frameData = new FrameData();
        this.motionData  = gameData.getOpponentMotion(this.playerNumber);

        this.playerNumber = playerNum;

        this.AIStrSelecter = new StrategySelecter(this.playerNumber, this.gameData);		//初始化策略选择器 Initialization strategy selector
        this.AIStrSelecter.readNPASkill(); //读取技能列表 Read skill list

        this.attackCC = new CommandCenter();        

        return 0;
    }

    public String getCharacter() {
        return "ZEN";
    }

    public void getInformation(FrameData frameData) {
        this.frameData = frameData;
        this.attackCC.setFrameData(this.frameData, this.playerNumber);        //设置 FrameData 为下一步计算次序做准备；Set FrameData to prepare for next position calculation
    }

    public Key input() {
        return this.inputKey;
    }

    public void processing() {

        // The snapshot from the end of the last call is rolled into the front fields first, so
        // strProcessing compares this frame's HP with last frame's.
        this.frontOppHP = this.tempOppHP;
        this.frontOppAction = this.tempOppAction;
        this.frontMyAction = this.tempMyAction;

        this.strProcessing();   //AI 策略选择 AI strategy selection
        this.useSkill();        //使用已选的技能 Use the selected skill

        // Captured after the skill choice so it becomes the front values next frame. An empty or
        // finished frame keeps the old snapshot.
        if (!this.frameData.getEmptyFlag() && this.frameData.getRemainingTime() > 0) {
            this.tempOppHP = this.frameData.getOpponentCharacter(this.playerNumber).getHp();
            this.tempOppAction = this.frameData.getOpponentCharacter(this.playerNumber).getAction();
            this.tempMyAction = this.frameData.getMyCharacter(this.playerNumber).getAction();
        }

    }

    public void close() {
        if (this.AIStrSelecter.AIStrategies.printWriter != null) {
            this.AIStrSelecter.AIStrategies.printWriter.close();
        }
        // The result prints only if the last frame held data with time left; equal HP counts as a
        // draw.
        if (!this.frameData.getEmptyFlag() && this.frameData.getRemainingTime() > 0) {
            int myHP = this.frameData.getMyCharacter(this.playerNumber).getHp();
            int oppHP = this.frameData.getOpponentCharacter(this.playerNumber).getHp();
            String result = null;
            if (myHP > oppHP) {
                result = "Victory!";
            } else if (myHP < oppHP) {
                result = "Defeat!";
            } else {
                result = "Draw!";
            }
            System.out.println(result + "(" + myHP + "," + oppHP + ")");
        }



    }

    public void useSkill() {
        // inputKey changes only while CommandCenter has a skill in progress; otherwise input()
        // keeps returning the last key assigned.
        if (!this.frameData.getEmptyFlag() && this.frameData.getRemainingTime() > 0 && this.attackCC.getskillFlag()) {
            this.inputKey = this.attackCC.getSkillKey();      //使用技能 Use skill
        }
    }

    /*
     *
     *策略算法 Strategy algorithm
     *
     * */
    public void strProcessing() {

        if (!this.frameData.getEmptyFlag() && this.frameData.getRemainingTime() > 0) {
            this.AIStrSelecter.updataGuard(frameData, inputKey);		//更新防御策略 Update defense strategy
            this.AIStrSelecter.selectNextSkill(frameData, this.attackCC, inputKey);		//选择技能 Select skills

            //根据打击感更新策略权值 Update strategy weight according to hit feeling
            int nowOppHP = this.frameData.getOpponentCharacter(this.playerNumber).getHp();
            // frontOppHP starts at 0, so no update fires before a real HP is cached. The damage
            // passed is positive, e.g. 300 to 280 gives 20, and is credited to last frame's
            // actions.
            if (nowOppHP < this.frontOppHP) {	//如果对手血量下降
                this.AIStrSelecter.AIStrategies.updataTheStr(frameData, (this.frontOppHP - nowOppHP), this.frontOppAction, this.frontMyAction);
            }

        }
    }
}
