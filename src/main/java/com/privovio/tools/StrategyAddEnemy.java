package com.privovio.tools;

import com.privovio.model.Model;
import com.privovio.modelsoldier.EnemyFive;
import com.privovio.modelsoldier.EnemyFour;
import com.privovio.modelsoldier.EnemyOne;
import com.privovio.modelsoldier.EnemySeven;
import com.privovio.modelsoldier.EnemySix;
import com.privovio.modelsoldier.EnemyThree;
import com.privovio.modelsoldier.EnemyTwo;
import com.privovio.view.StartView;

/**
 * 增加敌人策略类
 * 根据当前进度数值，按固定的规律向StartView添加不同种类的敌人
 * 共4种添加方式，每种方式可以指定基础敌人种类
 */
public class StrategyAddEnemy {
    /**
     * one~nine：各进度段是否已添加完毕
     * sv：游戏主界面，向其中添加已经new好的对象
     * time0：调用计数
     * time1：每调用time1次添加一个敌人
     * stage1：已添加的敌人数目
     */
    private boolean one, two,three,four,five,six,seven,eight,nine;
    private StartView sv=StartView.getInstance();
    private int time0=0,time1=15;
    private int stage1=0;
    /**
     * num为当前进度，stage为基础敌人种类，
     * 按已添加数目stage1决定添加stage或之后的敌人种类
     */
    public void stage_1(int num,int stage){

    	if(num>=0 && num<1){
    		// Each segment's flag stops both adding and the advance of time0, so once a segment is
    		// done, further calls in its num range do nothing. While a segment is unfinished,
    		// every 15th call (time1) adds one enemy.
    		if(one == false)
        		if(++time0 % time1 == 0){
        			sv.addList(getInstance(stage));
        			stage1++;
        			// A segment is complete when stage1 reaches that segment's num upper bound, so
        			// stage1 equals the total number of enemies at the end of each progress
        			// segment. For example, range 1..2 stops at stage1==2.
        			if(stage1==1) one=true;
        		}
    	}else if(num>=1 && num<2){
    		if(two == false)
        		if(++time0 % time1 == 0){
        			sv.addList(getInstance(stage));
        			stage1++;
        			if(stage1==2) two=true;
        		}
        }else if(num>=2 && num<7){
        	if(three == false)
        		if(++time0 % time1 == 0){
        			// stage1 counts from 0, so the 6th and 7th enemies overall use the next type.
        			// With stage1_1 these two are EnemyTwo.
        			if(stage1==5 || stage1==6){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==7) three=true;
        		}
        }else if(num>=7 && num<15){
        	if(four == false)
        		if(++time0 % time1 == 0){
        			// The stage+1 counts can appear in any order in the list, because only
        			// membership is tested.
        			if(stage1==10||stage1==14 ||stage1==9){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==15) four=true;
        		}
        }else if(num>=15 && num<35){
        	if(five == false)
        		if(++time0 % time1 == 0){
        			if(stage1==17 || stage1==20 || stage1==25 || stage1==30){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else if(stage1==16 || stage1==31 || stage1==34){
        				sv.addList(getInstance(stage+2));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==35) five=true;
        		}
        }else if(num>=35 && num<50){
        	if(six == false)
        		if(++time0 % time1 == 0){
        			if(stage1==37 || stage1==43 || stage1==45 || stage1==48){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else if(stage1==46 || stage1==49 || stage1==39){
        				sv.addList(getInstance(stage+2));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==50) six=true;
        		}
        }else if(num>50){
        	// Past progress 50 this only tells StartView to set its enemy flag; no enemy is added.
        	sv.setEnemyEnety(true);
        }
    }
    /**
     * The same as stage_1 with a different schedule of types. From progress 23 onward, each
     * segment's flag is set on the call after its last enemy, and that call adds nothing.
     */
    public void stage_2(int num,int stage){

    	if(num>=0 && num<3){
    		if(one == false)
        		if(++time0 % time1 == 0){
        			sv.addList(getInstance(stage));
        			stage1++;
        			if(stage1==3) one=true;
        		}
    	}else if(num>=3 && num<6){
    		if(two == false)
        		if(++time0 % time1 == 0){
        			if(stage1==5){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==6) two=true;
        		}
        }else if(num>=6 && num<13){
        	if(three == false)
        		if(++time0 % time1 == 0){
        			if(stage1==8||stage1==10 ||stage1==12){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else if(stage1==9){
        				sv.addList(getInstance(stage+2));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==13) three=true;
        		}
        }else if(num>=13 && num<23){
        	if(four == false)
        		if(++time0 % time1 == 0){
        			// In this segment the listed counts get the base type, and every other count
        			// gets stage+1. This is the reverse of the earlier segments.
        			if(stage1==15 || stage1==18 || stage1==20){
        				sv.addList(getInstance(stage));
        				stage1++;
        			}else if(stage1==19 || stage1==21){
        				sv.addList(getInstance(stage+2));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage+1));
            			stage1++;
        			}
        			if(stage1==23) four=true;
        		}
        }else if(num>=23 && num<35){
        	if(five == false)
        		if(++time0 % time1 == 0){
        			// Once stage1 has reached 35, this call only marks the segment done. The
        			// earlier branches added the 35th enemy.
        			if(stage1==35){
        				five=true;
        			}else{
        				if((stage1%2)==0 && stage1!=26 && stage1!=29 && stage1!=33){
        					sv.addList(getInstance(stage));
        					stage1++;
        				}else if(stage1==26||stage1==29||stage1==33){
        					sv.addList(getInstance(stage));
        					stage1++;
        				}else{
        					sv.addList(getInstance(stage+1));
        					stage1++;
            			}
        			}
        		}
        		// time0 stays at 0 while the finished segment's range lasts. The next segment then
        		// waits a full time1 calls, 15, before its first enemy.
        		if(five)
        			time0=0;
        }else if(num>=35 && num<50){
        	if(six == false)
        		if(++time0 % time1 == 0){
        			if(stage1==50){
        				six=true;
        			}else{
        				// Even counts below 46 give the base type. Even counts from 46 upward give
        				// stage+2. 47 and 49 give stage+3, and other odd counts give stage+1.
        				if(((stage1)%2)==0 &&  stage1<46 && stage1!=47&&stage1!=49){
        					sv.addList(getInstance(stage));
        					stage1++;
        				}else if(((stage1)%2)==0 && stage1>=46 && stage1!=47&&stage1!=49){
        					sv.addList(getInstance(stage+2));
        					stage1++;
        				}else if(stage1==47 || stage1==49){
        					// With base 4, stage+3 is 7 (EnemySeven). Any higher base would give a
        					// number that getInstance maps to null.
        					sv.addList(getInstance(stage+3));
        					stage1++;
        				}else{
        					sv.addList(getInstance(stage+1));
            				stage1++;
            			}
        			}
        		}
        		if(six)
        			time0=0;
        }else if(num>=50 && num<70){
        	if(seven == false)
        		if(++time0 % time1 == 0){
        			if(stage1==70){
        				seven=true;
        			}else{
        				if(stage1==50||stage1==53||stage1==55||stage1==58){
        					sv.addList(getInstance(stage));
        					stage1++;
        				}else if(stage1==60||stage1==63||stage1==65||stage1==68){
        					sv.addList(getInstance(stage+2));
        					stage1++;
        				}else if(stage1==54||stage1==62||stage1==64||stage1==69){
        					sv.addList(getInstance(stage+2));
        					stage1++;
        				}else{
        					sv.addList(getInstance(stage+1));
            				stage1++;
            			}
        			}
        		}
        		if(seven)
        			time0=0;
        }else if(num>70){
        	sv.setEnemyEnety(true);
        }
    }
    /**
     * This schedule runs to progress 100. Completion for each segment from 5 upward is checked
     * before adding, so the finishing call adds no enemy.
     */
    public void stage_3(int num,int stage){

    	if(num>=0 && num<5){
    		if(one == false)
        		if(++time0 % time1 == 0){
        			if(stage1==2||stage1==4){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==5) one=true;
        		}
    	}else if(num>=5 && num<10){
    		if(two == false)
        		if(++time0 % time1 == 0){
        			if(stage1==10){
        				two=true;
        			}else{
        				// Within this segment, the first matching branch wins. The test order
        				// decides the type when more than one condition could hold.
        				if(((stage1)%2)==0 && stage1!=6 && stage1!=9){
        					sv.addList(getInstance(stage+1));
        					stage1++;
        				}else if(stage1!=6&& stage1!=9){
        					sv.addList(getInstance(stage));
        					stage1++;
        				}else{
        					sv.addList(getInstance(stage+2));
        					stage1++;
            			}
        			}
        		}
        }else if(num>=10 && num<18){
        	if(three == false)
        		if(++time0 % time1 == 0){
        			if(stage1==18){
        				three=true;
        			}else{
        				if(((stage1)%2)==0 && stage1!=13&& stage1!=17){
        					sv.addList(getInstance(stage+1));
        					stage1++;
        				}else if(stage1!=13&&stage1!=17){
        					sv.addList(getInstance(stage));
        					stage1++;
        				}else{
        					sv.addList(getInstance(stage+2));
        					stage1++;
            			}
        			}
        		}
        }else if(num>=18 && num<28){
        	if(four == false)
        		if(++time0 % time1 == 0){
        			if(stage1==28){
        				four=true;
        			}else{
        				if(stage1==18||stage1==21||stage1==25){
        					sv.addList(getInstance(stage));
        					stage1++;
        				}else if(stage1==20||stage1==24||stage1==27){
        					sv.addList(getInstance(stage+2));
        					stage1++;
        				}else{
        					sv.addList(getInstance(stage+1));
            				stage1++;
            			}
        			}
        		}
        }else if(num>=28 && num<40){
        	if(five == false)
        		if(++time0 % time1 == 0){
        			if(stage1==40){
        				five=true;
        			}else{
        				if(stage1==28||stage1==31||stage1==35){
        					sv.addList(getInstance(stage));
        					stage1++;
        				}else if(stage1==30||stage1==35||stage1==39||stage1==37){
        					sv.addList(getInstance(stage+2));
        					stage1++;
        				}else{
        					sv.addList(getInstance(stage+1));
            				stage1++;
            			}
        			}
        		}
        }else if(num>=40 && num<55){
        	if(six == false)
        		if(++time0 % time1 == 0){
        			if(stage1==55){
        				six=true;
        			}else{
        				if(stage1==40||stage1==41||stage1==45){
        					sv.addList(getInstance(stage));
        					stage1++;
        				}else if(stage1==50||stage1==51||stage1==53){
        					sv.addList(getInstance(stage+2));
        					stage1++;
        				}else if(stage1==49||stage1==54){
        					sv.addList(getInstance(stage+3));
        					stage1++;
        				}else{
        					sv.addList(getInstance(stage+1));
            				stage1++;
            			}
        			}
        		}
        }else if(num>=55&& num<75){
        	if(seven == false)
        		if(++time0 % time1 == 0){
        			if(stage1==75){
        				seven=true;
        			}else{
        				if(stage1==55||stage1==63||stage1==65||stage1==68){
        					sv.addList(getInstance(stage));
        					stage1++;
        				}else if(stage1==70||stage1==73||stage1==60){
        					sv.addList(getInstance(stage+2));
        					stage1++;
        				}else if(stage1==69||stage1==74||stage1==75){
        					sv.addList(getInstance(stage+3));
        					stage1++;
        				}else{
        					sv.addList(getInstance(stage+1));
            				stage1++;
            			}
        			}
        		}
        }else if(num>=75&& num<100){
        	if(eight == false)
        		if(++time0 % time1 == 0){
        			// Each segment's bound equals the count at which the next segment's lists
        			// begin. For example, 75 and 100 here.
        			if(stage1==100){
        				eight=true;
        			}else{
        				if(stage1==75||stage1==83||stage1==85||stage1==88){
        					sv.addList(getInstance(stage));
        					stage1++;
        				}else if(stage1==70||stage1==73||stage1==76||stage1==85||stage1==90||stage1==95){
        					sv.addList(getInstance(stage+2));
        					stage1++;
        				}else if(stage1==97||stage1==99){
        					sv.addList(getInstance(stage+3));
        					stage1++;
        				}else{
        					sv.addList(getInstance(stage+1));
            				stage1++;
            			}
        			}
        		}
        }else if(num>100){
        	sv.setEnemyEnety(true);
        }
    }
    /**
     * This is the longest schedule, running to progress 140. Most middle segments cycle through
     * three types by stage1 modulo 3.
     */
    public void stage_4(int num,int stage){

    	if(num>=0 && num<6){
    		if(one == false)
        		if(++time0 % time1 == 0){
        			if(stage1==5){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==6) one=true;
        		}
    	}else if(num>=6 && num<15){
    		if(two == false)
        		if(++time0 % time1 == 0){
        			// Counts alternate between types. Even counts (6, 8, ... 14) get stage+1, and
        			// odd counts get the base type.
        			if(stage1%2==0){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==15) two=true;
        		}
    	}else if(num>=15 && num<25){
    		if(three == false)
        		if(++time0 % time1 == 0){
        			// This is a three-step cycle. For example, counts 15, 16 and 17 give stage+1,
        			// stage+2 and the base type, then the cycle repeats from 18.
        			if(stage1%3==0){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else if(stage1%3==1){
        				sv.addList(getInstance(stage+2));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==25) three=true;
        		}
    	}else if(num>=25 && num<37){
    		if(four == false)
        		if(++time0 % time1 == 0){
        			if(stage1%3==0){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else if(stage1%3==1){
        				sv.addList(getInstance(stage+2));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==37) four=true;
        		}
    	}else if(num>=37 && num<50){
    		if(five == false)
        		if(++time0 % time1 == 0){
        			if(stage1%3==0){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else if(stage1%3==1){
        				sv.addList(getInstance(stage+2));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==50) five=true;
        		}
    	}else if(num>=50 && num<65){
    		if(six == false)
        		if(++time0 % time1 == 0){
        			if(stage1%3==0){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else if(stage1%3==1){
        				sv.addList(getInstance(stage+2));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==65) six=true;
        		}
    	}else if(num>=65 && num<85){
    		if(seven == false)
        		if(++time0 % time1 == 0){
        			if(stage1%3==0){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else if(stage1%3==1){
        				sv.addList(getInstance(stage+2));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage));
            			stage1++;
        			}
        			if(stage1==85) seven=true;
        		}
    	}else if(num>=85 && num<105){
    		if(eight == false)
        		if(++time0 % time1 == 0){
        			// Here the default branch is stage+2, so unlisted counts in this segment get
        			// the second type above the base.
        			if(stage1==85||stage1==93||stage1==95||stage1==98){
        				sv.addList(getInstance(stage));
        				stage1++;
        			}else if(stage1==80||stage1==94||stage1==96||stage1==97||stage1==90||stage1==100){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else if(stage1==99||stage1==104){
        				// With stage4_4, stage+3 gives EnemySeven, the highest type getInstance
        				// creates.
        				sv.addList(getInstance(stage+3));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage+2));
        				stage1++;
        			}
        			if(stage1==105) eight=true;
        		}
    	}else if(num>=105 && num<140){
    		if(nine == false)
        		if(++time0 % time1 == 0){
        			// The branches are tested in order. A count found in more than one list takes
        			// the first matching branch.
        			if(stage1==105||stage1==113||stage1==115||stage1==128){
        				sv.addList(getInstance(stage));
        				stage1++;
        			}else if(stage1==110||stage1==114||stage1==126||stage1==127||stage1==130||stage1==135){
        				sv.addList(getInstance(stage+1));
        				stage1++;
        			}else if(stage1==111||stage1==125||stage1==128||stage1==137||stage1==138||stage1==139){
        				sv.addList(getInstance(stage+3));
        				stage1++;
        			}else{
        				sv.addList(getInstance(stage+2));
        				stage1++;
        			}
        			if(stage1==140) nine=true;
        		}
    	}else if(num>140){
    		// Past progress 140 this sets StartView's enemy flag instead of adding enemies.
    		sv.setEnemyEnety(true);
    	}
    }
    /*按种类编号创建敌人，未知编号返回null*/
    public Model getInstance(int stage){
    	// Only 1 to 7 create an enemy. The wrappers pass bases 1 to 4, and stage_4 adds at most 3,
    	// so 4+3=7 is the highest reached.
    	return  stage==1 ? new EnemyOne():
    		    stage==2 ? new EnemyTwo():
    		    stage==3 ? new EnemyThree():
    		    stage==4 ? new EnemyFour():
    		    stage==5 ? new EnemyFive():
    		    stage==6 ? new EnemySix():
    		    stage==7 ? new EnemySeven():
    		    null; 
    }
    /***********下面是各个场景对应的方法:*********/
    /*************第一种场景***********/
	public void stage1_1(int num) {
		// In stageX_Y, X is the base enemy type passed as stage, and Y picks the schedule stage_Y.
		// For example, stage1_1 uses stage_1 with base EnemyOne.
		stage_1(num,1);
	}
	public void stage1_2(int num) {
		stage_2(num,1);
	}
	public void stage1_3(int num) {
		stage_3(num,1);
	}
	public void stage1_4(int num) {
		stage_4(num,1);
	}
	/*************第二种场景***********/
	public void stage2_1(int num) {
		stage_1(num,2);
	}
	public void stage2_2(int num) {
		stage_2(num,2);
	}
	public void stage2_3(int num) {
		stage_3(num,2);
	}
	public void stage2_4(int num) {
		stage_4(num,2);
	}
	/*************第三种场景***********/
	public void stage3_1(int num) {
		stage_1(num,3);
	}
	public void stage3_2(int num) {
		stage_2(num,3);
	}
	public void stage3_3(int num) {
		stage_3(num,3);
	}
	public void stage3_4(int num) {
		stage_4(num,3);
	}
	/*************第四种场景***********/
	public void stage4_1(int num) {
		stage_1(num,4);
	}
	public void stage4_2(int num) {
		stage_2(num,4);
	}
	public void stage4_3(int num) {
		stage_3(num,4);
	}
	public void stage4_4(int num) {
		stage_4(num,4);
	}
}
