/*
 * Draws a player general on lane 5. It first plays a three-frame entrance effect, then a
 * three-frame idle loop, and a five-frame cast loop whenever isAttack is set from outside. When a
 * cast ends it reports skillNum through StartView.setSkillNum, so skillNum must hold the wanted
 * skill by then. Idle and cast share frame and attackTimer, so a cast starts from whatever idle
 * state was left.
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
import com.privovio.interfac.MyGen;
import com.privovio.model.Model;
import com.privovio.view.StartView;

/**
 * 
 * 功能： 我方将领
 * 行道：界面的第5行
 *
 */
public class GenSoldier1 extends Model implements MyGen {
    private int attack; //攻击力
    private Rect touchArea; //触屏区域
    private boolean isLive; //是否存活
    private int locationX; //界面显示的X值
    private int locationY; //界面显示的Y值
    private boolean isAttack; //标识是否攻击中
    private boolean isHarm; //受伤状态变量
    private boolean isRemove; //标识是否释放资源
    /**
     * Starts at 10 and indexes soldierx as appearFrame minus 10; any value of 1 or less means the
     * entrance is done.
     */
    private int appearFrame; //出场动画帧计数器
    private int frame; //动作帧计数器
    private int cycleCount; //动画循环计数器
    private int attackTimer; //攻击动作切换时间间隔计数器
    private int attackInterval; //攻击动作切换时间间隔值
    private int skillNum; //使用技能的ID
    private Bitmap[] pic; //图片集

    /**
     * touchArea is the shared ConfigParams.rect[41] object; the sprite is drawn 15 left and 30 up
     * from it, plus Devices.cun4[38].
     */
    public GenSoldier1() {
        touchArea = ConfigParams.rect[41];
        locationX = touchArea.left-15;
        locationY = touchArea.top - 30+Devices.cun4[38];
        appearFrame = 10;
        isLive = true;
        isAttack = false;
        frame = 0;
        cycleCount = 0;
        attackTimer = 0;
        attackInterval = 2;
        skillNum = 0;
        pic = ImageManager.gensoldier1;
    }

    @Override
    public void drawSelf(Canvas canvas, Paint p) {
        if (isLive) {
            // The entrance draws soldierx[0], [1] and [2] at the touch area over three calls; when
            // the value reaches 13 it is reset to 0, so later calls skip the entrance.
            if(appearFrame>1){
                canvas.drawBitmap(ImageManager.soldierx[appearFrame-10], touchArea.left-2, touchArea.top-8, p);
                appearFrame++;
                if(appearFrame>=13){
                    appearFrame=0;
                }
            }else{
                if(isAttack){
                    if(frame==0&&SoundManager.isplayMusic){
                        SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHMAGIC),
                                SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1f);
                    }

                    // Frames advance on timer values 3 to 6 of a six-call period and wrap at 5,
                    // drawing pic[3] to pic[7].
                    if (++attackTimer > attackInterval) {
                        ++frame;
                        frame %= 5;
                    }
                    if (attackTimer > (attackInterval + 3)) {
                        attackTimer = 0;
                    }
                    canvas.drawBitmap(pic[frame+3], locationX, locationY, p);
                    // cycleCount counts calls that draw frame 4, and that frame holds while the
                    // timer restarts; from timer 0 and frame 0, frame 4 is drawn on calls 6, 7 and
                    // 8, so the cast ends on the 8th call.
                    if (frame == 4) {
                        cycleCount++;
                        if (cycleCount >= 3) { //循环播放3次，结束动画
                            frame = 0;
                            cycleCount = 0;
                            isAttack=false;
                            //通知场景使用的技能
                            StartView.getInstance().setSkillNum(getSkillNum());
                        }
                    }
                }else{
                    // Idle advances on every 5th call (timer above 4), cycling through pic[0] to
                    // pic[2].
                    if (++attackTimer > (attackInterval + 2)) {
                        ++frame;
                        frame %= 3;
                        attackTimer = 0;
                    }
                    canvas.drawBitmap(pic[frame], locationX, locationY, p);
                }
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
     * This overload starts or stops a cast, while setAttack(int) sets attack power.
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
