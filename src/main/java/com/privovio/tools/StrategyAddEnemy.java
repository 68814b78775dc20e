/*
 * Schedules enemy spawns against a progress value. Each stage_N method takes the current progress
 * num and a base enemy type, and finds the progress segment num falls in. While that segment is
 * unfinished, it creates one enemy with newEnemy on every 15th call and hands it to the StartView
 * instance. The type created (the base, or the base plus 1 to 3) depends on the running total
 * addedNum, not on num. All four schedules read and update the same counters and segment flags.
 * Once progress passes a schedule's end, each call passes true to setEnemyEnety instead.
 */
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
     * callNum：调用计数
     * callsPerEnemy：每调用callsPerEnemy次添加一个敌人
     * addedNum：已添加的敌人数目
     */
    private boolean one, two,three,four,five,six,seven,eight,nine;
    /**
     * Fetched once when the object is built, so every enemy added and every end signal from this
     * object go to the same view.
     */
    private StartView sv=StartView.getInstance();
    /**
     * callNum starts at 0, so the first enemy arrives on the 15th call: ++callNum reaches 15, and
     * 15 % 15 == 0. Changing callsPerEnemy changes the spacing for every segment of every
     * schedule.
     */
    private int callNum=0,callsPerEnemy=15;
    /**
     * Nothing here ever resets addedNum, so it is a running total across segments. The segment
     * bounds (1, 2, 7, 15 and so on) are cumulative totals, not the size of each segment.
     */
    private int addedNum=0;
    /**
     * num为当前进度，type为基础敌人种类，
     * 按已添加数目addedNum决定添加type或之后的敌人种类
     */
    public void stage_1(int num,int type){

    	// Segment ranges on num are half-open, and a negative num matches no branch, so the call
    	// does nothing. num only picks the segment; the enemy type and the end of the segment
    	// follow addedNum.
    	if(num>=0 && num<1){
    		// Each segment's flag stops both adding and the advance of callNum, so once a segment is
    		// done, further calls in its num range do nothing. While a segment is unfinished,
    		// every 15th call (callsPerEnemy) adds one enemy.
    		if(one == false)
        		if(++callNum % callsPerEnemy == 0){
        			// newEnemy builds a new object on each call, so addList gets a fresh enemy
        			// every time.
        			sv.addList(newEnemy(type));
        			addedNum++;
        			// A segment is complete when addedNum reaches that segment's num upper bound, so
        			// addedNum equals the total number of enemies at the end of each progress
        			// segment. For example, range 1..2 stops at addedNum==2.
        			if(addedNum==1) one=true;
        		}
    	}else if(num>=1 && num<2){
    		if(two == false)
        		if(++callNum % callsPerEnemy == 0){
        			sv.addList(newEnemy(type));
        			addedNum++;
        			if(addedNum==2) two=true;
        		}
        }else if(num>=2 && num<7){
        	if(three == false)
        		if(++callNum % callsPerEnemy == 0){
        			// addedNum counts from 0, so the 6th and 7th enemies overall use the next type.
        			// With stage1_1 these two are EnemyTwo.
        			if(addedNum==5 || addedNum==6){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==7) three=true;
        		}
        }else if(num>=7 && num<15){
        	if(four == false)
        		if(++callNum % callsPerEnemy == 0){
        			// The type+1 counts can appear in any order in the list, because only
        			// membership is tested.
        			if(addedNum==10||addedNum==14 ||addedNum==9){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==15) four=true;
        		}
        }else if(num>=15 && num<35){
        	if(five == false)
        		if(++callNum % callsPerEnemy == 0){
        			// Entering at count 15 with base 1 (stage1_1), count 15 gives EnemyOne, 16
        			// gives EnemyThree and 17 gives EnemyTwo. Counts 31 and 34 also give
        			// EnemyThree.
        			if(addedNum==17 || addedNum==20 || addedNum==25 || addedNum==30){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else if(addedNum==16 || addedNum==31 || addedNum==34){
        				sv.addList(newEnemy(type+2));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==35) five=true;
        		}
        }else if(num>=35 && num<50){
        	if(six == false)
        		if(++callNum % callsPerEnemy == 0){
        			// Same scheme as the segment before. With base 2 (stage2_1), counts 39, 46 and
        			// 49 give EnemyFour, and 37, 43, 45 and 48 give EnemyThree.
        			if(addedNum==37 || addedNum==43 || addedNum==45 || addedNum==48){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else if(addedNum==46 || addedNum==49 || addedNum==39){
        				sv.addList(newEnemy(type+2));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==50) six=true;
        		}
        }else if(num>50){
        	// After progress 50 this schedule adds no more enemies. Every such call passes true to
        	// sv.setEnemyEnety again.
        	sv.setEnemyEnety(true);
        }
    }
    /**
     * Same scheme as stage_1 but with segments up to progress 70. From the segment that ends at 35
     * onward, each segment tests its bound before adding. The call that finds addedNum at the
     * bound adds nothing and only sets the flag.
     */
    public void stage_2(int num,int type){

    	if(num>=0 && num<3){
    		if(one == false)
        		if(++callNum % callsPerEnemy == 0){
        			sv.addList(newEnemy(type));
        			addedNum++;
        			if(addedNum==3) one=true;
        		}
    	}else if(num>=3 && num<6){
    		if(two == false)
        		if(++callNum % callsPerEnemy == 0){
        			// Segment 3..5: counts 3 and 4 give the base type and count 5 gives type+1.
        			// For example, stage1_2 adds EnemyOne, EnemyOne, EnemyTwo.
        			if(addedNum==5){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==6) two=true;
        		}
        }else if(num>=6 && num<13){
        	if(three == false)
        		if(++callNum % callsPerEnemy == 0){
        			// Counts 6 to 12: 8, 10 and 12 give type+1, 9 gives type+2, and 6, 7 and 11
        			// give the base type.
        			if(addedNum==8||addedNum==10 ||addedNum==12){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else if(addedNum==9){
        				sv.addList(newEnemy(type+2));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==13) three=true;
        		}
        }else if(num>=13 && num<23){
        	if(four == false)
        		if(++callNum % callsPerEnemy == 0){
        			// In this segment the listed counts get the base type, and every other count
        			// gets type+1. This is the reverse of the earlier segments.
        			if(addedNum==15 || addedNum==18 || addedNum==20){
        				sv.addList(newEnemy(type));
        				addedNum++;
        			}else if(addedNum==19 || addedNum==21){
        				sv.addList(newEnemy(type+2));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type+1));
            			addedNum++;
        			}
        			if(addedNum==23) four=true;
        		}
        }else if(num>=23 && num<35){
        	if(five == false)
        		if(++callNum % callsPerEnemy == 0){
        			// Once addedNum has reached 35, this call only marks the segment done. The
        			// earlier branches added the 35th enemy.
        			if(addedNum==35){
        				five=true;
        			}else{
        				// Count 26 is even but fails the first test, so it reaches the second
        				// test, which also gives the base type. In effect, even counts plus 29 and
        				// 33 get the base, and the other odd counts get type+1. For example, 23
        				// gives type+1 and 24 gives the base.
        				if((addedNum%2)==0 && addedNum!=26 && addedNum!=29 && addedNum!=33){
        					sv.addList(newEnemy(type));
        					addedNum++;
        				}else if(addedNum==26||addedNum==29||addedNum==33){
        					sv.addList(newEnemy(type));
        					addedNum++;
        				}else{
        					sv.addList(newEnemy(type+1));
        					addedNum++;
            			}
        			}
        		}
        		// callNum stays at 0 while the finished segment's range lasts. The next segment then
        		// waits a full callsPerEnemy calls, 15, before its first enemy.
        		if(five)
        			callNum=0;
        }else if(num>=35 && num<50){
        	if(six == false)
        		if(++callNum % callsPerEnemy == 0){
        			if(addedNum==50){
        				six=true;
        			}else{
        				// Even counts below 46 give the base type. Even counts from 46 upward give
        				// type+2. 47 and 49 give type+3, and other odd counts give type+1.
        				if(((addedNum)%2)==0 &&  addedNum<46 && addedNum!=47&&addedNum!=49){
        					sv.addList(newEnemy(type));
        					addedNum++;
        				}else if(((addedNum)%2)==0 && addedNum>=46 && addedNum!=47&&addedNum!=49){
        					sv.addList(newEnemy(type+2));
        					addedNum++;
        				}else if(addedNum==47 || addedNum==49){
        					// With base 4, type+3 is 7 (EnemySeven). Any higher base would give a
        					// number that newEnemy maps to null.
        					sv.addList(newEnemy(type+3));
        					addedNum++;
        				}else{
        					sv.addList(newEnemy(type+1));
            				addedNum++;
            			}
        			}
        		}
        		if(six)
        			callNum=0;
        }else if(num>=50 && num<70){
        	if(seven == false)
        		if(++callNum % callsPerEnemy == 0){
        			if(addedNum==70){
        				seven=true;
        			}else{
        				// Two separate lists both give type+2 (54, 60, 62, 63, 64, 65, 68, 69).
        				// Counts 50, 53, 55 and 58 give the base type, and all others, such as 51,
        				// give type+1.
        				if(addedNum==50||addedNum==53||addedNum==55||addedNum==58){
        					sv.addList(newEnemy(type));
        					addedNum++;
        				}else if(addedNum==60||addedNum==63||addedNum==65||addedNum==68){
        					sv.addList(newEnemy(type+2));
        					addedNum++;
        				}else if(addedNum==54||addedNum==62||addedNum==64||addedNum==69){
        					sv.addList(newEnemy(type+2));
        					addedNum++;
        				}else{
        					sv.addList(newEnemy(type+1));
            				addedNum++;
            			}
        			}
        		}
        		if(seven)
        			callNum=0;
        }else if(num>70){
        	// After progress 70, each call passes true to sv.setEnemyEnety and adds nothing.
        	sv.setEnemyEnety(true);
        }
    }
    /**
     * Runs to progress 100 in eight segments. The first segment ends inside its adding branch. The
     * later ones test the bound first, as stage_2's later segments do, but never reset callNum.
     * callNum then stays at the multiple of 15 where the flag was set, so the next segment's first
     * enemy still comes 15 calls later.
     */
    public void stage_3(int num,int type){

    	if(num>=0 && num<5){
    		if(one == false)
        		if(++callNum % callsPerEnemy == 0){
        			if(addedNum==2||addedNum==4){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==5) one=true;
        		}
    	}else if(num>=5 && num<10){
    		if(two == false)
        		if(++callNum % callsPerEnemy == 0){
        			if(addedNum==10){
        				two=true;
        			}else{
        				// Entering at count 5: 5 gives the base, 6 gives type+2, 7 gives the base,
        				// 8 gives type+1 and 9 gives type+2. The next 15th call finds 10 and only
        				// sets two.
        				if(((addedNum)%2)==0 && addedNum!=6 && addedNum!=9){
        					sv.addList(newEnemy(type+1));
        					addedNum++;
        				}else if(addedNum!=6&& addedNum!=9){
        					sv.addList(newEnemy(type));
        					addedNum++;
        				}else{
        					sv.addList(newEnemy(type+2));
        					addedNum++;
            			}
        			}
        		}
        }else if(num>=10 && num<18){
        	if(three == false)
        		if(++callNum % callsPerEnemy == 0){
        			if(addedNum==18){
        				three=true;
        			}else{
        				// Counts 10 to 17: even counts give type+1, odd counts give the base, and
        				// 13 and 17 give type+2.
        				if(((addedNum)%2)==0 && addedNum!=13&& addedNum!=17){
        					sv.addList(newEnemy(type+1));
        					addedNum++;
        				}else if(addedNum!=13&&addedNum!=17){
        					sv.addList(newEnemy(type));
        					addedNum++;
        				}else{
        					sv.addList(newEnemy(type+2));
        					addedNum++;
            			}
        			}
        		}
        }else if(num>=18 && num<28){
        	if(four == false)
        		if(++callNum % callsPerEnemy == 0){
        			if(addedNum==28){
        				four=true;
        			}else{
        				// Counts 18, 21 and 25 give the base, 20, 24 and 27 give type+2, and 19,
        				// 22, 23 and 26 give type+1.
        				if(addedNum==18||addedNum==21||addedNum==25){
        					sv.addList(newEnemy(type));
        					addedNum++;
        				}else if(addedNum==20||addedNum==24||addedNum==27){
        					sv.addList(newEnemy(type+2));
        					addedNum++;
        				}else{
        					sv.addList(newEnemy(type+1));
            				addedNum++;
            			}
        			}
        		}
        }else if(num>=28 && num<40){
        	if(five == false)
        		if(++callNum % callsPerEnemy == 0){
        			if(addedNum==40){
        				five=true;
        			}else{
        				// The tests run top to bottom and the first match wins. A count listed
        				// under two tests takes the earlier branch, so 35 gives the base type.
        				if(addedNum==28||addedNum==31||addedNum==35){
        					sv.addList(newEnemy(type));
        					addedNum++;
        				}else if(addedNum==30||addedNum==35||addedNum==39||addedNum==37){
        					sv.addList(newEnemy(type+2));
        					addedNum++;
        				}else{
        					sv.addList(newEnemy(type+1));
            				addedNum++;
            			}
        			}
        		}
        }else if(num>=40 && num<55){
        	if(six == false)
        		if(++callNum % callsPerEnemy == 0){
        			if(addedNum==55){
        				six=true;
        			}else{
        				if(addedNum==40||addedNum==41||addedNum==45){
        					sv.addList(newEnemy(type));
        					addedNum++;
        				}else if(addedNum==50||addedNum==51||addedNum==53){
        					sv.addList(newEnemy(type+2));
        					addedNum++;
        				}else if(addedNum==49||addedNum==54){
        					// type+3 appears only at counts 49 and 54. With stage4_3 it is
        					// EnemySeven; with base 1 (stage1_3) it is EnemyFour.
        					sv.addList(newEnemy(type+3));
        					addedNum++;
        				}else{
        					sv.addList(newEnemy(type+1));
            				addedNum++;
            			}
        			}
        		}
        }else if(num>=55&& num<75){
        	if(seven == false)
        		if(++callNum % callsPerEnemy == 0){
        			if(addedNum==75){
        				seven=true;
        			}else{
        				// Counts 55, 63, 65 and 68 give the base, 60, 70 and 73 give type+2, and
        				// 69 and 74 give type+3. Every other count from 56 to 74 gives type+1.
        				if(addedNum==55||addedNum==63||addedNum==65||addedNum==68){
        					sv.addList(newEnemy(type));
        					addedNum++;
        				}else if(addedNum==70||addedNum==73||addedNum==60){
        					sv.addList(newEnemy(type+2));
        					addedNum++;
        				}else if(addedNum==69||addedNum==74||addedNum==75){
        					sv.addList(newEnemy(type+3));
        					addedNum++;
        				}else{
        					sv.addList(newEnemy(type+1));
            				addedNum++;
            			}
        			}
        		}
        }else if(num>=75&& num<100){
        	if(eight == false)
        		if(++callNum % callsPerEnemy == 0){
        			if(addedNum==100){
        				eight=true;
        			}else{
        				// First match wins here too, so 85 gives the base type even though the
        				// type+2 list also names it. The last two even-spaced counts, 97 and 99,
        				// give type+3.
        				if(addedNum==75||addedNum==83||addedNum==85||addedNum==88){
        					sv.addList(newEnemy(type));
        					addedNum++;
        				}else if(addedNum==70||addedNum==73||addedNum==76||addedNum==85||addedNum==90||addedNum==95){
        					sv.addList(newEnemy(type+2));
        					addedNum++;
        				}else if(addedNum==97||addedNum==99){
        					sv.addList(newEnemy(type+3));
        					addedNum++;
        				}else{
        					sv.addList(newEnemy(type+1));
            				addedNum++;
            			}
        			}
        		}
        }else if(num>100){
        	// After progress 100 this schedule only passes true to sv.setEnemyEnety on each call.
        	sv.setEnemyEnety(true);
        }
    }
    /**
     * This is the longest schedule, running to progress 140. Most middle segments cycle through
     * three types by addedNum modulo 3.
     */
    public void stage_4(int num,int type){

    	if(num>=0 && num<6){
    		if(one == false)
        		if(++callNum % callsPerEnemy == 0){
        			// Counts 0 to 5: only count 5 gives type+1, so the segment adds five base
        			// enemies and then one of the next type.
        			if(addedNum==5){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==6) one=true;
        		}
    	}else if(num>=6 && num<15){
    		if(two == false)
        		if(++callNum % callsPerEnemy == 0){
        			// Counts alternate between types. Even counts (6, 8, ... 14) get type+1, and
        			// odd counts get the base type.
        			if(addedNum%2==0){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==15) two=true;
        		}
    	}else if(num>=15 && num<25){
    		if(three == false)
        		if(++callNum % callsPerEnemy == 0){
        			// This is a three-step cycle. For example, counts 15, 16 and 17 give type+1,
        			// type+2 and the base type, then the cycle repeats from 18.
        			if(addedNum%3==0){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else if(addedNum%3==1){
        				sv.addList(newEnemy(type+2));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==25) three=true;
        		}
    	}else if(num>=25 && num<37){
    		if(four == false)
        		if(++callNum % callsPerEnemy == 0){
        			// The cycle depends on addedNum, not on where the segment starts, so it
        			// carries across segments. This segment opens at count 25, and 25 % 3 == 1
        			// gives type+2 first.
        			if(addedNum%3==0){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else if(addedNum%3==1){
        				sv.addList(newEnemy(type+2));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==37) four=true;
        		}
    	}else if(num>=37 && num<50){
    		if(five == false)
        		if(++callNum % callsPerEnemy == 0){
        			// This segment opens at 37, and 37 % 3 == 1, so its first enemy is type+2,
        			// then the base, then type+1.
        			if(addedNum%3==0){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else if(addedNum%3==1){
        				sv.addList(newEnemy(type+2));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==50) five=true;
        		}
    	}else if(num>=50 && num<65){
    		if(six == false)
        		if(++callNum % callsPerEnemy == 0){
        			// This segment opens at 50, and 50 % 3 == 2, so its first enemy is the base
        			// type.
        			if(addedNum%3==0){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else if(addedNum%3==1){
        				sv.addList(newEnemy(type+2));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==65) six=true;
        		}
    	}else if(num>=65 && num<85){
    		if(seven == false)
        		if(++callNum % callsPerEnemy == 0){
        			// This segment opens at 65, and 65 % 3 == 2, so it also starts with the base
        			// type.
        			if(addedNum%3==0){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else if(addedNum%3==1){
        				sv.addList(newEnemy(type+2));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type));
            			addedNum++;
        			}
        			if(addedNum==85) seven=true;
        		}
    	}else if(num>=85 && num<105){
    		if(eight == false)
        		if(++callNum % callsPerEnemy == 0){
        			// Here the default branch is type+2, so unlisted counts in this segment get
        			// the second type above the base.
        			if(addedNum==85||addedNum==93||addedNum==95||addedNum==98){
        				sv.addList(newEnemy(type));
        				addedNum++;
        			}else if(addedNum==80||addedNum==94||addedNum==96||addedNum==97||addedNum==90||addedNum==100){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else if(addedNum==99||addedNum==104){
        				// With stage4_4, type+3 gives EnemySeven, the highest type newEnemy
        				// creates.
        				sv.addList(newEnemy(type+3));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type+2));
        				addedNum++;
        			}
        			if(addedNum==105) eight=true;
        		}
    	}else if(num>=105 && num<140){
    		if(nine == false)
        		if(++callNum % callsPerEnemy == 0){
        			// First match wins, so 128, named in both the base and type+3 lists, gives the
        			// base. Counts in none of the lists fall to the default, type+2.
        			if(addedNum==105||addedNum==113||addedNum==115||addedNum==128){
        				sv.addList(newEnemy(type));
        				addedNum++;
        			}else if(addedNum==110||addedNum==114||addedNum==126||addedNum==127||addedNum==130||addedNum==135){
        				sv.addList(newEnemy(type+1));
        				addedNum++;
        			}else if(addedNum==111||addedNum==125||addedNum==128||addedNum==137||addedNum==138||addedNum==139){
        				sv.addList(newEnemy(type+3));
        				addedNum++;
        			}else{
        				sv.addList(newEnemy(type+2));
        				addedNum++;
        			}
        			if(addedNum==140) nine=true;
        		}
    	}else if(num>140){
    		// After progress 140 no more enemies are added; each call passes true to
    		// sv.setEnemyEnety.
    		sv.setEnemyEnety(true);
    	}
    }
    /*按种类编号创建敌人，未知编号返回null*/
    public Model newEnemy(int type){
    	// The conditions are checked top to bottom. The wrappers pass bases 1 to 4, and the
    	// schedules add at most 3, so every type they request falls in 1 to 7 and maps to a real
    	// enemy.
    	return  type==1 ? new EnemyOne():
    		    type==2 ? new EnemyTwo():
    		    type==3 ? new EnemyThree():
    		    type==4 ? new EnemyFour():
    		    type==5 ? new EnemyFive():
    		    type==6 ? new EnemySix():
    		    type==7 ? new EnemySeven():
    		    null; 
    }
    /***********下面是各个场景对应的方法:*********/
    /*************第一种场景***********/
	public void stage1_1(int num) {
		// In stageX_Y, X is the base enemy type passed as type, and Y picks the schedule stage_Y.
		// For example, stage1_1 uses stage_1 with base EnemyOne.
		stage_1(num,1);
	}
	/**
	 * Each wrapper only forwards. All state lives in the shared fields, so calling stage1_2 after
	 * stage1_1 on the same object continues from the counts and flags left by stage1_1.
	 */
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
		// Base 2: type+1 through type+3 give EnemyThree through EnemyFive.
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
		// Base 3: the offsets reach EnemySix at most.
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
		// Base 4: type+3 gives EnemySeven, the highest type newEnemy builds.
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
