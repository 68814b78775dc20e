/*
 * Draws an enemy general on lane 5 on each drawSelf call and casts skills 11, 12 and 12 as
 * StartView's kill count passes 40, 80 and 130. After the threshold checks, a live general plays
 * either a four-frame idle loop or a three-frame cast loop. The two loops share frame and
 * attackTimer, so a cast starts from whatever idle state was left. A finished cast reports
 * skillNum through StartView.setSkillNumEnemy and sets high hurt on every model in StartView's
 * soldier list.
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

public class GenEnemy4 extends Model implements EnemyGen {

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
     * Counts the stages fired so far; each threshold branch requires its own count, so each stage
     * fires once and in order.
     */
    private int skillGenEnemyNum; //已释放技能的次数

    public GenEnemy4() {
        // touchArea is the ConfigParams.rect[48] object itself; the sprite is drawn 15 left and 50
        // up from it, plus the device offset Devices.cun4[44].
        touchArea = ConfigParams.rect[48];
        locationX = touchArea.left-15;
        locationY = touchArea.top - 50+Devices.cun4[44];
        isLive = true;
        isAttack = false;
        frame = 0;
        cycleCount = 0;
        attackTimer = 0;
        attackInterval = 2;
        skillNum = 0;
        skillGenEnemyNum = 0;
        pic = ImageManager.genenemy4;
    }

    @Override
    public void drawSelf(Canvas canvas, Paint p) {
        // These checks run before the isLive test. Kills 40 to 79 cast skill 11, kills 80 to 129
        // cast skill 12, and kills 130 to 134 cast skill 12 again, each only after the previous
        // stage has fired.
        if(StartView.getInstance().getKillEnemyNum()>=40&&StartView.getInstance().getKillEnemyNum()<80&&skillGenEnemyNum==0){
            isAttack=true;
            setSkillNum(11);
            skillGenEnemyNum++;
        }else if(StartView.getInstance().getKillEnemyNum()>=80&&StartView.getInstance().getKillEnemyNum()<130&&skillGenEnemyNum==1){
            isAttack=true;
            setSkillNum(12);
            skillGenEnemyNum++;
        }else if(StartView.getInstance().getKillEnemyNum()>=130&&StartView.getInstance().getKillEnemyNum()<135&&skillGenEnemyNum==2){
            isAttack=true;
            setSkillNum(12);
            skillGenEnemyNum++;
        }

        if (isLive) {
            if(isAttack){
                if(frame==0&&SoundManager.isplayMusic){
                    SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHMAGIC),
                            SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1f);
                }

                // Frames advance on timer values 3 to 6 of a six-call period, which is four steps
                // per period against a three-frame loop, so the frame shown drifts relative to the
                // timer.
                if (++attackTimer > attackInterval) {
                    ++frame;
                    frame %= 3;
                }
                if (attackTimer > (attackInterval + 3)) {
                    attackTimer = 0;
                }
                // Idle frames run from 0 to 3, so a cast that begins on idle frame 3 before its
                // first advance is clamped to 2, which keeps the index within pic[4] to pic[6].
                if (frame > 2) {
                    frame = 2;
                }
                canvas.drawBitmap(pic[frame+4], locationX, locationY, p);
                // cycleCount counts calls that draw frame 2, and frame 2 can stay for several
                // calls; from timer 0 and frame 0 it is drawn on calls 4, 9, 12 and 13, so the
                // cast ends on the 13th call.
                if (frame == 2) {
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
                        // Every soldier-list model gets high hurt; an empty list skips the loop.
                        for(int i=0;i<list.size();i++){
                            temp = list.get(i);
                            temp.setHighHurt(true);
                        }
                    }
                }
            }else{
                // Idle advances on every 5th call (timer above 4), cycling through pic[0] to
                // pic[3].
                if (++attackTimer > (attackInterval + 2)) {
                    ++frame;
                    frame %= 4;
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
