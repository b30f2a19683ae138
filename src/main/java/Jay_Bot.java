/*
 * Plays ZEN with fixed distance rules. Each frame getInformation hands the frame to a
 * CommandCenter. processing either keeps feeding a command already in progress or calls commands
 * based on energy, distance and the opponent's action. Several commandCall tests run one after
 * another in the same frame rather than as exclusive branches. The skill and run flags carry state
 * between frames: skill blocks the long-range specials and run stops keys from being cleared. Both
 * reset only in the STAND_B branch.
 */
import commandcenter.CommandCenter;

import enumerate.Action;

import gameInterface.AIInterface;

import structs.FrameData;
import structs.GameData;
import structs.Key;

public class Jay_Bot implements AIInterface {
  Key inputKey;
  boolean playerNumber;  //プレイヤー番号を格納
  CommandCenter cc;      //コマンドセンター
  FrameData frameData;   //フレームデータ

  int MyX=0;
  int OppX=0;
   boolean leftOfOpponent=true;
   int counter=0;
   
   int skill=0;
   int run=0;
   
   /**
    * Enemy energy recorded on the last frame the corner branch ran.
    */
   int hitpoint=0;
   int hitpoint2=0;
   
  
  //AIの終了処理を行う(なにもしない)
  public synchronized void close() {

  }

  //キャラクター選択(ZEN固定)
  public String getCharacter() {   
    return "ZEN";
  }

  //フレームデータ(ゲーム状況)をセット
  public synchronized void getInformation(FrameData frameData) {
    this.frameData = frameData;
    cc.setFrameData(this.frameData, playerNumber);
  }

  //初期化処理
  public synchronized int initialize(GameData gameData, boolean playerNumber) {
    this.playerNumber = playerNumber;  //プレイヤー番号格納
    inputKey = new Key();

    cc = new CommandCenter();
    frameData = new FrameData();
    return 0;        //初期化成功時は0を返す
  }

  //毎フレームごとの入力
  public synchronized Key input() {
    return inputKey;
  }

  //入力処理
  public synchronized void processing() {

    //フレームデータが格納されていなければ終了(ゲーム開始時にはフレームデータが存在しない？)
    if(frameData.getEmptyFlag() || frameData.getRemainingTime() <= 0){
      return;
    }
    Action oppAct=cc.getEnemyCharacter().getAction();
    MyX=cc.getMyX();
    OppX=cc.getEnemyX();
    if(cc.getMyCharacter().getLeft()>OppX){
      leftOfOpponent=false;
    }
   
    if(cc.getskillFlag()){          
      inputKey = cc.getSkillKey();
    }else{
    	
    	 // While run is 1 the keys and the pending command are kept, and the CROUCH_B rung below
    	 // is skipped.
    	 if(run == 0){
    		 inputKey.empty();   //キーをリリース  
   	         cc.skillCancel();
    	}
    	
      
       
      if(cc.getEnemyCharacter().getAction().name().equals("STAND_D_DF_FC")){
                cc.commandCall("FOR_JUMP");
      }
       
      if(cc.getMyEnergy()>=500&&cc.getDistanceX() < 150){

             cc.commandCall("STAND_D_DB_BA");
               
      }      
      
       // skill must be 0, so a CROUCH_B or CROUCH_GUARD choice blocks these specials until STAND_B
       // resets it.
       if(cc.getMyEnergy()>=300&&!oppAct.name().equals("AIR")&&skill==0&&cc.getDistanceX()> 150)
       {
           cc.commandCall("STAND_D_DF_FC");
          }
        if(cc.getMyEnergy()>=30&&!oppAct.name().equals("AIR")&&skill==0&&cc.getDistanceX()> 150&&cc.getDistanceX()<600)
       {
           cc.commandCall("STAND_D_DF_FB");
          }
    	  //画面端で相手に接近されている場合
    	  if((MyX==-120||680==MyX)&&cc.getDistanceX()<100){
    		  // Corner check by exact x of -120 or 680. The guard needs energy of 51–499 and enemy
    		  // energy not exactly 5 above hitpoint; for example, hitpoint 40 and enemy energy 45
    		  // skip it. Energy above 500 uses STAND_D_DB_BA and sets run, and exactly 500 does
    		  // neither.
    		  if(cc.getMyEnergy()>50&&hitpoint!=cc.getEnemyEnergy()-5&&cc.getMyEnergy()<500){
    			  cc.commandCall("CROUCH_GUARD");
    			  skill=1;
    		  }else if(cc.getMyEnergy()>500){
    			  cc.commandCall("STAND_D_DB_BA");
    			  run=1;
    		  }
    		  hitpoint=cc.getEnemyEnergy();
              
          }else if(cc.getDistanceX() <40&&run==0){
        	  // First rung of a distance ladder: under 40, 100 and 155, up to 190, under 300 and
        	  // 540, then 600 with energy above 30. Each rung calls one command, and anything
        	  // farther uses STAND_D_DB_BA.
        	  cc.commandCall("CROUCH_B");
        	  skill=1;
          }else if(cc.getDistanceX()<100){
        	  cc.commandCall("STAND_B");
        	  skill=0;
        	  run=0;
          }else if(cc.getDistanceX()<155){
        	  cc.commandCall("CROUCH_FB");
          }else if(cc.getDistanceX()<=190){
        	  cc.commandCall("STAND_FB");
          }else if(cc.getDistanceX()<300){
        	  cc.commandCall("STAND_D_DB_BA");
          }else if(cc.getDistanceX()<540){
              cc.commandCall("STAND_D_DF_FA");
          }else if(cc.getDistanceX()<600&&cc.getMyEnergy()>30){
        	  cc.commandCall("STAND_D_DF_FB");
          }else{
        	  cc.commandCall("STAND_D_DB_BA");
          }

    }    
}
    
  }
