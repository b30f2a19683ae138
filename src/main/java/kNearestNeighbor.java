/*
 * Stores labelled points and classifies a query by majority vote among its k nearest stored points
 * by Euclidean distance, breaking ties at random. getAction appends each record's distance at
 * index numberOfNum+1 while sorting and removes it again before voting, so records keep their
 * stored shape between calls.
 */
import java.util.ArrayList;

public class kNearestNeighbor{
	int k;
	int numberOfNum;

	/**
	 * Each row holds numberOfNum Double values followed by the label at index numberOfNum.
	 */
	ArrayList<ArrayList<Object>> arrayout=new ArrayList<ArrayList<Object>>();

	public kNearestNeighbor(int k,int numberOfNum){
		this.k = k;
		this.numberOfNum = numberOfNum;
	}

	public boolean addPoint(double[] numData,Object state){
		ArrayList<Object> arrayin = new ArrayList<Object>();
		// Rejects points of the wrong length without storing them, which keeps every row the same
		// width.
		if(numData.length != numberOfNum)
			return false;
		for(double value : numData){
			arrayin.add(value);
		}
		arrayin.add(state);
		arrayout.add(arrayin);
		return true;
	}
	public Object getAction(double[] num){
		if(num.length == numberOfNum && !arrayout.isEmpty()){
			double dist;
			ArrayList<ArrayList<Object>> sortArray = new ArrayList<ArrayList<Object>>();
			double[] numData;
			for(int i=0; i<arrayout.size(); i++){//第一个循环，对所有arrayout中的记录算欧氏距离,加进去arrayout
				numData = new double[numberOfNum];
				for(int j=0; j<numberOfNum; j++){
					numData[j] = (double) arrayout.get(i).get(j);
				}
				dist = euclideanDistance(num, numData);
				arrayout.get(i).add(dist);
			}
			for(int i =0 ; i< arrayout.size();i++){//第二个循环,按欧氏距离把最近的k条记录排好序放入sortArray
				if(!sortArray.isEmpty()){
					double d= (double) arrayout.get(i).get(numberOfNum+1);
					int j=0;
					// Walks to the first entry whose distance is not smaller than d. A new entry
					// therefore goes ahead of earlier entries at the same distance.
					while(d > (double) sortArray.get(j).get(numberOfNum+1)){
						j++;
						if(sortArray.size() == j)
							break;
					}
					sortArray.add(j, arrayout.get(i));//插入sortArray
					// The list holds at most k entries sorted by distance. For example, with k=3 a
					// fourth entry drops whichever entry ends up at index 3, the farthest.
					if(sortArray.size() > k)
						sortArray.remove(k);//删除最远处的元素
				}else
					sortArray.add(arrayout.get(i));
			}
			for(int i=0 ; i<arrayout.size() ; i++ ){//避免之后调用getAction方法出问题，把arrayout里的dist给剪掉
				arrayout.get(i).remove(numberOfNum+1);
			}
			Object[] states = new Object[sortArray.size()];//对里面的action投票
			int ii=0;
			for(ArrayList<Object> arrayList : sortArray){
				states[ii] = arrayList.get(numberOfNum);
				ii++;
			}
			Object maxState = majority(states);
			return maxState;
		}else
			return null;
	}
	public double euclideanDistance(double[] num1,double[] num2){
		if(num1.length!=num2.length)
			return -1;
		double sumOfSquares = 0;
		for(int i=0 ; i<num1.length;i++){
			sumOfSquares += Math.pow(num1[i] - num2[i], 2);
		}
		return Math.sqrt(sumOfSquares);
	}
	public Object majority(Object[] states){
		ArrayList<Integer> excludeIndex = new ArrayList<Integer>();
		ArrayList<Object> maxNumberObjectArray=new ArrayList<Object>();
		int max=0,count=0;
		Object maxNumberObject  = new Object();
		boolean bool ;
		for(int i=0 ; i<states.length ; i++){ //第一层循环，找出投票多的action
			if(!excludeIndex.contains(i)){
				count=0;
				// Only later entries are compared, so count is the number of occurrences minus
				// one. For example, [X,Y,X] gives X a count of 1 and Y a count of 0, so X wins.
				for(int j=i+1 ; j<states.length  ; j++){
					bool = states[i].equals(states[j]);
					if(bool){
						excludeIndex.add(j);
						count++;
					}
				}
				if(count > max){
					maxNumberObjectArray.clear();
					maxNumberObjectArray.add(states[i]);
					max=count;
					maxNumberObject=states[i];
				}else if(count == max){
					maxNumberObjectArray.add(states[i]);
				}
			}
		}
		//票数相同时随机选一个
		if(!maxNumberObjectArray.isEmpty()){
			// Each label that ties for the top count has an equal chance of being returned.
			int index = (int)(Math.random() * maxNumberObjectArray.size());
			maxNumberObject = maxNumberObjectArray.get(index);
		}
		return maxNumberObject;
	}
}
