/*
 * Draws an enemy general on lane 5 on each drawSelf call and casts its special skills as
 * StartView's kill count rises. Each call checks the kill thresholds first. Then, if the general
 * is alive, it plays either a slow two-frame idle loop or a four-frame cast loop. Both loops share
 * frame and attackTimer, so a cast starts from whatever idle state was left. A finished cast
 * reports skillNum through StartView.setSkillNumEnemy and sets high hurt on every model in
 * StartView's soldier list.
 */
package com.privovio.modelsoldier;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.privovio.global.ConfigParams;
import com.privovio.global.Devices;
import com.privovio.global.ImageManager;
import com.privovio.global.SoundManager;
import com.privovio.interfac.EnemyGen;
import com.privovio.model.Model;
import com.privovio.view.StartView;

import java.util.List;

/**
 * 
 * 功能： 敌方将领
 * 行道：界面的第5行
 * 特殊技能：击杀敌兵数达到40、80、130时依次释放技能9、技能10、技能10
 *
 */
public class GenEnemy3 extends Model implements EnemyGen {
    private int attack; //攻击力
    private Rect touchArea; //触屏区域
    private boolean isLive; //是否存活
    private int locationX; //界面显示的X值
    private int locationY; //界面显示的Y值
    private boolean isAttack; //标识是否攻击中
    private boolean isHarm; //受伤状态变量
    private boolean isRemove; //标识是否释放资源
    private int frame; //动作帧计数器
    private int cycleCount; //动画循环计数器
    private int attackTimer; //攻击动作切换时间间隔计数器
    private int attackInterval; //攻击动作切换时间间隔值
    private int skillNum; //使用技能的ID
    private Bitmap[] pic; //图片集
    /**
     * Counts the stages already fired, from 0 to 3; each threshold branch tests for its own value,
     * so each stage fires once and in order.
     */
    private int skillGenEnemyNum; //已释放技能的次数

    /**
     * touchArea is the shared ConfigParams.rect[48] object itself, not a copy; the sprite is drawn
     * 15 left and 50 up from it, plus the device offset Devices.cun4[43].
     */
    public GenEnemy3() {
        touchArea = ConfigParams.rect[48];
        locationX = touchArea.left-15;
        locationY = touchArea.top - 50+Devices.cun4[43];
        isLive = true;
        isAttack = false;
        frame = 0;
        cycleCount = 0;
        attackTimer = 0;
        attackInterval = 2;
        skillNum = 0;
        skillGenEnemyNum = 0;
        pic = ImageManager.genenemy3;
    }

    @Override
    public void drawSelf(Canvas canvas, Paint p) {
        // These checks run even when the general is not alive. Kills 40 to 79 cast skill 9, kills
        // 80 to 129 cast skill 10, and kills 130 to 134 cast skill 10 again, each only after the
        // previous stage has fired.
        if(StartView.getInstance().getKillEnemyNum()>=40&&StartView.getInstance().getKillEnemyNum()<80&&skillGenEnemyNum==0){
            isAttack=true;
            setSkillNum(9);
            skillGenEnemyNum++;
        }else if(StartView.getInstance().getKillEnemyNum()>=80&&StartView.getInstance().getKillEnemyNum()<130&&skillGenEnemyNum==1){
            isAttack=true;
            setSkillNum(10);
            skillGenEnemyNum++;
        }else if(StartView.getInstance().getKillEnemyNum()>=130&&StartView.getInstance().getKillEnemyNum()<135&&skillGenEnemyNum==2){
            isAttack=true;
            setSkillNum(10);
            skillGenEnemyNum++;
        }

        if (isLive) {
            if(isAttack){
                // The cast sound starts on every call that begins on frame 0, which can be several
                // calls in a row while the timer is still low.
                if(frame==0&&SoundManager.isplayMusic){
                    SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHMAGIC),
                            SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1f);
                }

                // Frames advance on timer values 3 to 6, and the reset at 6 gives a six-call
                // period; from timer 0 and frame 0 the calls draw frames 0, 0, 1, 2, 3, 0, so
                // pic[2] to pic[5] are used.
                if (++attackTimer > attackInterval) {
                    ++frame;
                    frame %= 4;
                }
                if (attackTimer > (attackInterval + 3)) {
                    attackTimer = 0;
                }
                canvas.drawBitmap(pic[frame+2], locationX, locationY, p);
                // One call per loop draws frame 3, so from timer 0 and frame 0 the fourth count
                // ends the cast on the 23rd call.
                if (frame == 3) {
                    cycleCount++;
                    if (cycleCount >= 4) { //循环播放4次，结束动画
                        frame = 0;
                        cycleCount = 0;
                        isAttack=false;
                        //通知场景释放的技能
                        StartView.getInstance().setSkillNumEnemy(getSkillNum());

                        //将场景中soldierList的所有对象设为高伤害
                        List<Model> list = StartView.getInstance().getSoldierList();
                        Model temp;
                        // Every model in the list gets high hurt; an empty list skips the loop.
                        for(int i=0;i<list.size();i++){
                            temp = list.get(i);
                            temp.setHighHurt(true);
                        }
                    }
                }

            }else{
                // Idle advances on every 8th call (timer above 7), alternating pic[0] and pic[1].
                if (++attackTimer > (attackInterval + 5)) {
                    ++frame;
                    frame %= 2;
                    attackTimer = 0;
                }
                canvas.drawBitmap(pic[frame], locationX, locationY, p);
            }
        }
    }

    @Override
    public int getAttack() {
        return attack;
    }

    @Override
    public void setAttack(int attack) {
        this.attack=attack;
    }

    @Override
    public Rect getTouchArea() {
        return touchArea;
    }
    @Override
    public void setTouchArea(Rect touchArea) {
        this.touchArea=touchArea;
    }


    @Override
    public boolean isLive() {
        return isLive;
    }

    @Override
    public void setLive(boolean isLive) {
        this.isLive=isLive;
    }

    @Override
    public int getLine() {
        return 5;
    }

    @Override
    public boolean isAttack() {
        return isAttack;
    }

    /**
     * This overload sets the casting state, while setAttack(int) sets attack power.
     */
    @Override
    public void setAttack(boolean isAttack) {
        this.isAttack=isAttack;
    }

    @Override
    public boolean isHarm() {
        return isHarm;
    }
    @Override
    public void setHarm(boolean isHarm) {
        this.isHarm=isHarm;
    }
    @Override
    public boolean isRemove() {
        return isRemove;
    }
    @Override
    public void setRemove(boolean isRemove) {
        this.isRemove=isRemove;
    }

    @Override
    public int getSkillNum() {
        return skillNum;
    }

    @Override
    public void setSkillNum(int skillNum) {
        this.skillNum=skillNum;
    }
}
