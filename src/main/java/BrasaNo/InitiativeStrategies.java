/*
 * Picks and tunes attack skills from a plain-text record file, one comma-separated record per
 * line. Each record starts with "A", then the opponent's action, our skill name, minX, maxX, minY,
 * maxY, a damage value and three more fields. selectNextSkill scans the records for the opponent's
 * current action. It keeps the highest-damage skill whose energy cost fits and whose ranges hold
 * the current distances. updataTheStr uses searchTheStr to find the first record for an action
 * pair, widens its ranges to the current distances, and passes the rebuilt line to replaceString,
 * which rewrites the whole file.
 */
package BrasaNo;

import enumerate.Action;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import structs.FrameData;

public class InitiativeStrategies {
	
	private File strFile;//记录AIStr.txt
	private FileWriter fileWriter;
	public PrintWriter printWriter;//写入该文件
	private BufferedReader bufReader;
	/**
	 * Passed to getMyCharacter and getOpponentCharacter to choose which side counts as ours; the
	 * no-argument constructor sets it to false.
	 */
	private boolean playerNumber;
	/**
	 * Rows keyed by skill name in column 0; column 1 is read as damage and column 6 as energy. The
	 * no-argument constructor leaves this null, so the lookup methods then only handle the three
	 * names they check before scanning.
	 */
	private String[][] NPASkill;//所有技能
	
	public InitiativeStrategies(){
		// Relative path, resolved against the working directory. FileWriter creates the file when
		// it is missing, but it cannot create the directory.
		strFile = new File("data/aiData/AI_ZBY0323/AIStr.txt");
		try {
			// Append mode keeps existing records. If opening fails, construction fails with the cause.
			fileWriter = new FileWriter(strFile,true);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		NPASkill = null;
		printWriter = new PrintWriter(fileWriter);
		playerNumber = false;
	}
	
	public InitiativeStrategies(boolean thePlayerNumber,String[][] npaSkill){
		playerNumber = thePlayerNumber;
		NPASkill = npaSkill;
		strFile = new File("data/aiData/AI_ZBY0323/AIStr.txt");
		try {
			fileWriter = new FileWriter(strFile,true);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		printWriter = new PrintWriter(fileWriter);
	}
	
	/**
	 * 根据AIStr.txt的记录，搜索符合敌方当前动作以及frameData状况的最优技能
	 * @param frameData
	 * @return String: 输出招式名字
	 */
	public String selectNextSkill(FrameData frameData){
		//当前敌方动作
		Action oppNowAct = frameData.getOpponentCharacter(playerNumber).getAction();
		//需要查找的模式
		Pattern pattern = Pattern.compile("^A,"+oppNowAct+",.*");
		String strLine = "";
		String tempAction =null;
		// Starting at 0 means only skills with positive damage can win; if no record qualifies,
		// the method returns null.
		int tempDamage = 0;
		try {
			//只读模式，读取文档
			bufReader = new BufferedReader(new FileReader(strFile));
			//逐行遍历
			while((strLine=bufReader.readLine())!=null){
				Matcher matcher = pattern.matcher(strLine);
				if(matcher.find()){
					strLine = matcher.group();
					// Index 2 is our skill, and 3 to 6 are minX, maxX, minY, maxY in that order; a
					// record with fewer than seven fields throws here.
					String[] strLGroup = strLine.split(",");
					//检查自身技能的ENERGY是否足够
					if(searchEnergyInNPAS(strLGroup[2]) <= frameData.getMyCharacter(playerNumber).getEnergy()){
						//检查minX、minY、maxX、maxY是否符合条件
						int minX = Integer.parseInt(strLGroup[3]);
						int maxX = Integer.parseInt(strLGroup[4]);
						int minY = Integer.parseInt(strLGroup[5]);
						int maxY = Integer.parseInt(strLGroup[6]);
						int disX = getDistanceX(frameData);
						int disY = getDistanceY(frameData);
						// All bounds are inclusive. For example, a record with 50,150,0,0 accepts
						// disX 120 and disY 0 but rejects disY 1.
						if(disX >= minX && disX <= maxX && disY >= minY && disY <= maxY){
							//检查Damage是否超过当前最优
							int damage = searchDamageInNPAS(strLGroup[2]);
							// A strict comparison means a later record with equal damage does not
							// replace an earlier one.
							if(damage > tempDamage){
								tempDamage = damage;
								tempAction = strLGroup[2];
							}
						}
					}
				}
			}
			//关闭读取流
			bufReader.close();
			return tempAction;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return tempAction;
	}
	/**
	 * 输出NPASkill中对应技能的Energy
	 * @param ActionName
	 * @return Energy
	 */
	public int searchEnergyInNPAS(String ActionName){
		// These three names return fixed costs before the table is consulted, so table rows for
		// them are ignored.
		if(ActionName.equals("STAND_D_DF_FB"))
			return 30;
		if(ActionName.equals("STAND_D_DF_FC"))
			return 300;
		if(ActionName.equals("AIR_D_DF_FB"))
			return 50;
		int mySkillNum = -1;
		// There is no break, so when a name appears twice the last matching row wins; an unknown
		// name costs 0.
		for(int i=0;i<NPASkill.length;i++){
			if(NPASkill[i][0].equals(ActionName))
				mySkillNum = i;
		}
		if(mySkillNum != -1)
			return Integer.parseInt(NPASkill[mySkillNum][6]);
		return 0;
	}
	/**
	 * 输出NPASkill中对应技能的Damage
	 * @param ActionName
	 * @return Damage
	 */
	public int searchDamageInNPAS(String ActionName){
		if(ActionName.equals("STAND_D_DF_FB"))
			return 40;
		if(ActionName.equals("STAND_D_DF_FC"))
			return 300;
		if(ActionName.equals("AIR_D_DF_FB"))
			return 30;
		int mySkillNum = -1;
		for(int i=0;i<NPASkill.length;i++){
			if(NPASkill[i][0].equals(ActionName))
				mySkillNum = i;
		}
		if(mySkillNum != -1)
			return Integer.parseInt(NPASkill[mySkillNum][1]);
		return 0;
	}
	/**
	 * 根据frameData，搜索Str中符合Opp和My的Action，返回记录的String
	 * @param frameData
	 * @return String
	 */
	public String searchTheStr(FrameData frameData){
		//需要查找的模式
		Pattern pattern = Pattern.compile("^A,"+frameData.getOpponentCharacter(playerNumber).getAction()+","+frameData.getMyCharacter(playerNumber).getAction()+",.*");
		String strLine = "";
		try {
			//只读模式，读取文档
			bufReader = new BufferedReader(new FileReader(strFile));
			//逐行遍历
			while((strLine=bufReader.readLine())!=null){
				Matcher matcher = pattern.matcher(strLine);
				if(matcher.find()){
					strLine = matcher.group();
					break;
				}
			}
			//关闭读取流
			bufReader.close();
			// Null when no line matches, because readLine's final null is what is left in
			// strLine.
			return strLine;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return strLine;
	}
	
	/**
	 * 根据给定的Opp和My的Action，搜索Str中符合的记录，返回记录的String
	 * @param oppAction,myAction
	 * @return String
	 */
	public String searchTheStr(Action oppAction,Action myAction){
		//需要查找的模式
		Pattern pattern = Pattern.compile("^A,"+oppAction+","+myAction+",.*");
		String strLine = "";
		try {
			//只读模式，读取文档
			bufReader = new BufferedReader(new FileReader(strFile));
			//逐行遍历
			while((strLine=bufReader.readLine())!=null){
				Matcher matcher = pattern.matcher(strLine);
				if(matcher.find()){
					strLine = matcher.group();
					break;
				}
			}
			//关闭读取流
			bufReader.close();
			return strLine;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return strLine;
	}
	
	/**
	 * 根据searchTheStr的返回String，更新Str中相应的记录(替换)
	 * @param frameData,newDamage,oppAction,myAction
	 * @return none
	 */
	public void updataTheStr(FrameData frameData,int newDamage,Action oppAction,Action myAction){
		String strLine = searchTheStr(oppAction,myAction);
		// Nothing is written when no record exists for the pair; this method never creates
		// records.
		if(strLine!=null){
			String[] strLGroup = strLine.split(",");
			//确定minX
			int minDX = (getDistanceX(frameData) < Integer.parseInt(strLGroup[3]))? getDistanceX(frameData) : Integer.parseInt(strLGroup[3]);
			//确定maxX
			int maxDX = (getDistanceX(frameData) > Integer.parseInt(strLGroup[4]))? getDistanceX(frameData) : Integer.parseInt(strLGroup[4]);
			//确定minY
			int minDY = (getDistanceY(frameData) < Integer.parseInt(strLGroup[5]))? getDistanceY(frameData) : Integer.parseInt(strLGroup[5]);
			//确定maxY
			int maxDY = (getDistanceY(frameData) > Integer.parseInt(strLGroup[6]))? getDistanceY(frameData) : Integer.parseInt(strLGroup[6]);
			//确定Damage
			int damage = (Integer.parseInt(strLGroup[7]) == newDamage)? Integer.parseInt(strLGroup[7]) : newDamage;
			//替换原句
			replaceString(strLine, strLGroup[0]+","+strLGroup[1]+","+strLGroup[2]+","+minDX+","+maxDX+","+minDY+","+maxDY+","+damage+","+strLGroup[8]+","+strLGroup[9]+","+strLGroup[10]);
		}
		
	}

	
	/**
	 * 把AIStr.txt中内容为oldStr的行替换为replaceStr
	 * @param oldStr,replaceStr
	 * @return none
	 */
	public void replaceString(String oldStr, String replaceStr) {
		String temp = "";
		try {
			FileInputStream fis = new FileInputStream(strFile);
			InputStreamReader isr = new InputStreamReader(fis);
			BufferedReader br = new BufferedReader(isr);
			//存储整个文件的缓冲
			StringBuffer buf = new StringBuffer();
			//保存该行前面的内容
			// Only the first line equal to oldStr is replaced. If none matches, replaceStr is
			// appended at the end, and the rewritten file ends without a trailing line separator.
			while ((temp = br.readLine()) != null && !temp.equals(oldStr)) {
				buf = buf.append(temp);
				buf = buf.append(System.getProperty("line.separator"));
			}
			//保存需要插入的内容
			buf = buf.append(replaceStr);
			//保存该行后面的内容
			while ((temp = br.readLine()) != null) {
				// The separator goes before each following line, so line structure is preserved
				// after the replaced line.
				buf = buf.append(System.getProperty("line.separator"));
				buf = buf.append(temp);
			}
			br.close();
			// Opening without append truncates the file, so the buffered text becomes its entire
			// content; reading and writing both use the platform default charset.
			FileOutputStream fos = new FileOutputStream(strFile);
			PrintWriter pw = new PrintWriter(fos);
			pw.write(buf.toString().toCharArray());
			pw.flush();
			pw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取距离X
	 */
	public int getDistanceX(FrameData frameData){
		if(frameData.getMyCharacter(playerNumber).isFront()){
			// Subtracts 120 when isFront is true and adds it otherwise. For example, myX 400, oppX
			// 200 and front true give |400-200-120| = 80.
			return Math.abs(frameData.getMyCharacter(playerNumber).getX() - frameData.getOpponentCharacter(playerNumber).getX()-120);
		}
		else {
			return Math.abs(frameData.getMyCharacter(playerNumber).getX() - frameData.getOpponentCharacter(playerNumber).getX()+120);
		}
	}

	/**
	 * 获取距离Y
	 */
	public int getDistanceY(FrameData frameData){
		// Signed, not absolute: it is negative when the opponent's Y is larger, so stored Y ranges
		// may hold negative values.
		return frameData.getMyCharacter(playerNumber).getY() - frameData.getOpponentCharacter(playerNumber).getY();
	}
}
