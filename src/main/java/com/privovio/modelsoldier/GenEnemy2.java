/*
 * Animates a fixed caster at ConfigParams.rect[48], drawn from its own frame set and shifted
 * vertically by Devices.cun4[41]. drawSelf checks StartView's kill count every frame, starts at
 * most one cast per band, and otherwise cycles idle frames 0 to 2 once every five frames. When a
 * cast finishes, its effect goes to StartView state and to the soldier models rather than to this
 * object. With isLive false nothing is drawn and no cast finishes, though a band can still set
 * isAttack and the skill number.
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
 * Same timing as GenEnemy1, but it casts skill 7 in the first kill band and skill 8 in the next
 * two. Its cast ends by passing that skill to StartView and flagging every model in getSoldierList() for
 * a high hit.
 */
public class GenEnemy2 extends Model implements EnemyGen{
    private int locationX;
    private int locationY;
    private int attack;
    private Rect touchArea;
    private boolean isLive;
    private boolean isAttack;
    private boolean isHarm;
    private boolean isRemove;
    private int num;
    private int numTemp;
    private int attackTimeInit;
    private int attackTime;
    private int skillNum;        //技能编号
    private int skillGenEnemyNum;

    private Bitmap[] pic = ImageManager.genenemy2;

    public GenEnemy2() {
        // Holds the same Rect object as ConfigParams.rect[48]; the draw position is taken from it
        // only in this constructor.
        touchArea = ConfigParams.rect[48];
        locationX = touchArea.left - 15;
        locationY = touchArea.top - 50 + Devices.cun4[41];
        isLive = true;
        isAttack = false;
        num = 0;
        numTemp = 0;
        attackTimeInit = 0;
        attackTime = 2;
        skillNum = 0;
        skillGenEnemyNum = 0;
    }

    @Override
    public void drawSelf(Canvas canvas, Paint paint) {
        // skillGenEnemyNum must equal the band's index, so a kill count that passes 80 with no
        // cast yet blocks all three; counts of 135 and above start nothing.
        if(StartView.getInstance().getKillEnemyNum() >= 40 &&
                StartView.getInstance().getKillEnemyNum() < 80
                && skillGenEnemyNum==0) {
            isAttack = true;
            setSkillNum(7);
            skillGenEnemyNum++;
        }else if(StartView.getInstance().getKillEnemyNum() >= 80 &&
                StartView.getInstance().getKillEnemyNum() < 130
                && skillGenEnemyNum==1) {
            isAttack = true;
            setSkillNum(8);
            skillGenEnemyNum++;
        }else if(StartView.getInstance().getKillEnemyNum() >= 130 && StartView.getInstance().getKillEnemyNum() < 135
                && skillGenEnemyNum==2) {
            isAttack = true;
            setSkillNum(8);
            skillGenEnemyNum++;
        }

        if(isLive) {
            if(isAttack) {
                // Sound plays on every cast frame where num is 0, and the cast resumes num from
                // the idle cycle's value.
                if(num == 0) {
                    SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHMAGIC),
                            SoundManager.audioInt,SoundManager.audioInt, 1, 0, 1);
                }
                attackTimeInit++;
                // Same pacing as the idle-to-cast strip in GenEnemy1: num steps on four of every
                // six frames, and the cast ends on the fourth frame drawn with num at 2.
                if(attackTimeInit>attackTime) {
                    num = ++num%3;
                }
                if(attackTimeInit>(attackTime+3))
                    attackTimeInit = 0;
                canvas.drawBitmap(pic[num+3], locationX, locationY, paint);
                if(num == 2) {
                    numTemp++;
                    if(numTemp>=4) {
                        num = 0;
                        numTemp = 0;
                        isAttack = false;
                        StartView sv = StartView.getInstance();
                        // The skill number is stored on StartView before any soldier is flagged,
                        // so an empty soldier list still leaves the number set.
                        sv.setSkillNumEnemy(getSkillNum());
                        List<Model> list = sv.getSoldierList();
                        Model temp;
                        // Indexed loop over the list returned by getSoldierList, re-reading size()
                        // on each pass; every entry gets setHighHurt(true).
                        for(int i = 0; i < list.size(); i++) {
                            temp = list.get(i);
                            temp.setHighHurt(true);
                        }
                    }

                }
            }else {
                attackTimeInit++;
                // Idle frames advance every fifth frame: the counter must exceed 4 and is then
                // reset.
                if(attackTimeInit>(attackTime+2)) {
                    num = ++num%3;
                    attackTimeInit = 0;
                }

                canvas.drawBitmap(pic[num], locationX, locationY, paint);
            }

        }
    }

    @Override
    public int getAttack() {
        return attack;
    }

    @Override
    public void setAttack(int attack) {
        this.attack = attack;
    }

    @Override
    public Rect getTouchArea() {
        return touchArea;
    }

    @Override
    public void setTouchArea(Rect touchArea) {
        this.touchArea = touchArea;
    }

    @Override
    public boolean isLive() {
        return isLive;
    }

    @Override
    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    @Override
    public int getLine() {
        // Always 5, outside the 0 to 4 range EnemyTwo picks its lane from.
        return 5;
    }

    @Override
    public boolean isAttack() {
        return isAttack;
    }

    @Override
    public void setAttack(boolean isAttack) {
        this.isAttack = isAttack;
    }

    @Override
    public boolean isHarm() {
        return isHarm;
    }

    @Override
    public void setHarm(boolean isHarm) {
        this.isHarm = isHarm;
    }

    @Override
    public boolean isRemove() {
        return isRemove;
    }

    @Override
    public void setRemove(boolean isRemove) {
        this.isRemove = isRemove;
    }

    @Override
    public int getSkillNum() {
        return skillNum;
    }

    @Override
    public void setSkillNum(int skillNum) {
        this.skillNum = skillNum;
    }

}
