/*
 * Moves one enemy in from the right edge along a lane picked at random from 0 to 4, walking it
 * left each frame and switching to a ranged attack when its lane is flagged. drawSelf is the
 * per-frame entry: it applies status effects, walks or attacks, draws hit overlays through
 * drawSkill, reports to StartView.checkCollision, and plays a death strip once life is zero.
 * drawHighSkill then runs, alive or dead, animating a high skill and subtracting its damage on the
 * last frame. attackTimeInit is one frame counter shared by attack, death and high-skill pacing,
 * so each shifts the others' timing.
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
import com.privovio.interfac.EnemySoldier;
import com.privovio.model.Model;
import com.privovio.view.StartView;

public class EnemyTwo extends Model implements EnemySoldier{
    private boolean isAttack;            // 是否攻击
    private boolean isHarm;                //是否受伤
    private boolean isLive;                //是否存活
    private boolean isRemove;            //是否移除
    private int speed;                //移动速度
    private Rect touchArea;            //触屏范围
    private int life;                //生命值
    private int attack;                //攻击力
    private int line;                //所在路线
    private int highSkill;            //当前受到的高级技能
    private boolean isHighHurt;        // 是否开启高技能
    private int haveState;        //所中状态
    private float x;//技能坐标
    private float y;//技能坐标
    private int num;//绘制图片正常
    private int num1;//绘制图片高级
    private int attackFrames;//攻击计时
    private int skillNum;        //调用的技能图片下标
    private int hurtNum;        //调用的技能，0-3
    private boolean isHurt;
    private float skillX;//定位技能
    private float skillY;//定位技能
    private int enemyLevel;//该敌人的等级，杀死后加的钱依据此

    /**
     * Frame strip: indices 0 and 1 walk, 1 and 2 attack (pic[num + 1]), 4 to 7 die. Status effects
     * swap it for enemy2state1 or enemy2state2, and nothing here swaps it back.
     */
    private Bitmap[] pic = ImageManager.enemy2;

    /**
     * Cached by drawSelf each frame for drawSkill and drawHighSkill, so those two need drawSelf to
     * have run at least once.
     */
    private Paint paint;
    private Canvas canvas;

    private float locationX;        //坐标
    private float locationY;
    private int attackTimeInit;        //攻击间隔时间全局变量
    private int attackTime;            // 攻击间隔时间
    private int attackTime2;            // 攻击间隔时间2
    /**
     * Spawn time in milliseconds; drawSelf lets the lane flag drive isAttack only from 12 s after
     * this.
     */
    private long createTime; //出现的时间

    public EnemyTwo() {
        int line = (int) (Math.random() * 5); //获取敌兵在哪一条线路上
        // Math.random() is below 1, so the cast gives 0 to 4, and line indexes the ConfigParams
        // lane tables within that range.
        locationY =  ConfigParams.line.get(line) - 15F + Devices.cun4[31];
        this.line = line;
        locationX = ConfigParams.deviceWidth + 21;
        touchArea = new Rect((int) locationX, (int) locationY,
                (int) locationX + pic[0].getWidth(), (int) locationY + pic[0].getHeight());
        speed = 2;
        isLive = true;
        isAttack = false;
        isRemove = false;
        haveState = 0;
        life = 300;
        attack = 20;
        num = 0;
        attackFrames = 0;
        skillNum = 0;
        hurtNum = -1;
        attackTimeInit = 0;
        attackTime = 2;
        attackTime2 = 4;

        createTime = System.currentTimeMillis();

        highSkill = 0;
        // Per-frame step for the skill 3 projectile, fixed from the spawn rectangle.
        // touchArea.left is an int, so the division truncates: a left of 821 gives (821 - 20) / 12
        // = 66.
        skillX = (touchArea.left - 20) / 12;
        skillY = (touchArea.top - 15) / 12;
        enemyLevel = 2;
    }

    @Override
    public void drawSelf(Canvas canvas, Paint paint) {
        this.canvas = canvas;
        this.paint = paint;

        // For the first 12 s isAttack keeps whatever it already holds; after that the lane flag
        // overwrites it every frame, overriding any other setter.
        if(System.currentTimeMillis() - createTime >= 12000) {
            if(!ConfigParams.lineisAttackForEnemy[line]) {
                // 停止攻击，走动
                setAttack(false);
            }else {
                // 攻击
                setAttack(true);
            }
        }

        if (isLive) {
            // State 1 drains one life per frame for as long as it stays set; setLife ends the
            // enemy when this reaches zero.
            if (1 == haveState) {
                setLife(life - 1);
                pic = ImageManager.enemy2state1;
            }
            if (2 == haveState) {
                // Speed 2 becomes 1 and a speed of 1 is kept. Moving to state 3 right after makes
                // the slow apply once rather than every frame.
                if ((speed - 1) >= 1)
                    speed--;
                pic = ImageManager.enemy2state2;
                haveState = 3;
            }

            // attackFrames counts frames spent attacking. Until it reaches 20, including right after each
            // shot resets it, the walking branch below runs instead.
            if (isAttack && attackFrames>=20) {
                attackTimeInit++;
                // attackTime + 7 is 9, so this body runs when the counter reaches 10 and resets
                // it: num flips every 10 frames and a shot leaves only on the flip from 1, about
                // once per 20 attacking frames.
                if (attackTimeInit > (attackTime + 7)) { // 改第二个参数可以调节速度
                    if (num == 1 && attackTimeInit == 10) {
                        // The shot starts at the enemy's current top-left and carries its lane and
                        // the damage from getAttack().
                        StartView.getInstance().addDarkMagic(touchArea.left,
                                touchArea.top, getLine(), getAttack());
                        attackFrames=0;
                    }
                    num = ++num % 2;
                    attackTimeInit = 0;
                }
                canvas.drawBitmap(pic[num+1], locationX, locationY, paint);
            } else {
                locationX -= speed;
                // Rebuilt after each move because collision checks and every skill overlay read
                // their position from touchArea; a Rect fetched earlier through getTouchArea keeps
                // the old position.
                touchArea = new Rect((int) locationX, (int) locationY,
                        (int) locationX + pic[0].getWidth(), (int) locationY + pic[0].getHeight());
                canvas.drawBitmap(pic[num], locationX, locationY, paint);
                num = ++num%2;
                // Reaching the left edge removes the enemy and costs the city one blood. StartView's
                // update counts the removal toward the kill total.
                if(locationX < (ConfigParams.rect[0].width()+5)){
                    setRemove(true);
                    StartView sv = StartView.getInstance();
                    sv.setCityBlood(sv.getCityBlood() - 1);
                }
                // Runs on every walking frame, including the short walks between shots, so this
                // lane's lineisAttack flag is cleared then too.
                ConfigParams.lineisAttack[line] = false;
            }

            // isHurt and hurtNum come from hurtSoldier; drawSkill clears both after its fourth
            // overlay frame.
            if(isHurt) {
                drawSkill();
            }

            // Counted after the branch above, so a frame that fires sets attackFrames to 0 and
            // ends with it at 1.
            if(!isAttack) {
                attackFrames = 0;
            }else {
                attackFrames++;
            }

            StartView.getInstance().checkCollision(this);

        }else{
            // num jumps to 4 even if walking left it at 0 or 1, so pic[4] to pic[7] play once;
            // removal is flagged on frame 7, and later frames draw nothing.
            if(num<4) {
                num = 4;
            }
            if (num <= 7) {
                canvas.drawBitmap(pic[num], touchArea.left, touchArea.top, paint);
            }
            if (num == 7) {
                setRemove(true);
            }

            // Not reset here, so once the counter passes attackTime (2) num steps every frame:
            // from a counter of 0, pic[4] shows for three frames, then 5, 6 and 7 for one frame
            // each.
            attackTimeInit++;
            if(attackTimeInit>attackTime){
                num++;
            }
        }

        // Checked outside the alive branch, so a high skill started before death keeps animating
        // and can still land its damage during the death strip.
        if(isHighHurt()) {
            drawHighSkill();
        }

    }

    /**
     * function:绘制伤害走的技能
     */
    public void drawSkill() {
        // Each hurtNum picks a four-frame overlay drawn one fifth of the width into the sprite, at
        // half its height except hurtNum 1, at a quarter. hurtSoldier does not reset skillNum, so
        // a new hit mid-sequence continues from the current frame; a hurtNum outside 0 to 3 draws
        // nothing and leaves isHurt set.
        if(hurtNum == 0) {
            canvas.drawBitmap(ImageManager.soldierSkill0[skillNum],touchArea.left + pic[0].getWidth()/5,touchArea.top + pic[0].getHeight()/2, paint);
            skillNum++;
            if(skillNum>= 4) {
                skillNum = 0;
                isHurt = false;
                hurtNum = -1;
            }
        }else if(hurtNum == 1) {
            canvas.drawBitmap(ImageManager.soldierSkill1[skillNum],touchArea.left + pic[0].getWidth()/5,touchArea.top + pic[0].getHeight()/4, paint);
            skillNum++;
            if(skillNum>= 4) {
                skillNum = 0;
                isHurt = false;
                hurtNum = -1;
            }
        }else if(hurtNum == 2) {
            canvas.drawBitmap(ImageManager.soldierSkill2[skillNum],touchArea.left + pic[0].getWidth()/5,touchArea.top + pic[0].getHeight()/2, paint);
            skillNum++;
            if(skillNum>= 4) {
                skillNum = 0;
                isHurt = false;
                hurtNum = -1;
            }
        }else if(hurtNum == 3) {
            canvas.drawBitmap(ImageManager.soldierSkill3[skillNum],touchArea.left + pic[0].getWidth()/5,touchArea.top + pic[0].getHeight()/2, paint);
            skillNum++;
            if(skillNum>= 4) {
                skillNum = 0;
                isHurt = false;
                hurtNum = -1;
            }
        }
    }

    public void drawHighSkill() {
        // highSkill 1 to 6 each select one animation; damage is subtracted once, on the strip's
        // last frame, after which highSkill and isHighHurt are cleared. Against the starting 300
        // life, skills 1 to 4 (200, 230, 260, 290) leave the enemy alive, e.g. 300 - 290 = 10,
        // while 5 and 6 (320, 350) kill outright. A kill adds enemyLevel (2) in money.
        if(highSkill == 1) {
            // 冰冻陷阱
            if(num1<6) {
                canvas.drawBitmap(ImageManager.iceTrap[num1+1], touchArea.left + pic[0].getWidth()/3, touchArea.top + pic[0].getHeight()/3, paint);
            }
            if(num1 == 2) {
                if(SoundManager.isplayMusic) {
                    SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_ICE), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
                }
            }else if(num1 == 5) {
                num1 = 0;
                int nowlife = getLife() - 200;
                setLife(nowlife);
                setHighHurt(false);
                // Besides the 200 damage, the ice trap sets state 2, so the next drawSelf frame
                // slows the enemy and swaps its frames.
                setHaveState(2);
                highSkill = 0;
                if(nowlife<=0){
// 加钱
                    StartView sv = StartView.getInstance();
                    sv.addMoney(enemyLevel);
                }
            }
            attackTimeInit++;
            // attackTime2 - 2 is 2, so num1 advances every second frame when nothing else has
            // moved the counter, and the 6-frame strip lasts about 12 frames.
            if(attackTimeInit>=(attackTime2-2)) {
                num1 = ++num1%6;
                attackTimeInit = 0;
            }
        }else if(highSkill == 2) {
            canvas.drawBitmap(ImageManager.skill2[num1], touchArea.left + pic[0].getWidth()/3, touchArea.top + pic[0].getHeight()/6, paint);
            if(num1 == 2) {
                if(SoundManager.isplayMusic) {
                    SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL2), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
                }
            }else if(num1 == 6) {
                num1 = 0;
                int nowlife = getLife() - 230;
                setLife(nowlife);
                setHighHurt(false);
                highSkill = 0;
                if(nowlife<=0){
// 加钱
                    StartView sv = StartView.getInstance();
                    sv.addMoney(enemyLevel);
                }
            }
            attackTimeInit++;
            if(attackTimeInit>=(attackTime2-2)) {
                num1 = ++num1%7;
                attackTimeInit = 0;
            }
        }else if(highSkill == 3) {
            // 第一帧时记下技能的起点，之后逐帧向敌兵移动
            if(num1==0) {
                // On frame 0 the projectile is placed up and left of the enemy, by a tenth of the
                // screen width and a seventh of its height; later frames add skillX and skillY
                // until each coordinate reaches its target near the enemy's top-left.
                x = touchArea.left - ConfigParams.deviceWidth/10;
                y = touchArea.top - ConfigParams.deviceHeight/7;
            }
            if(x < touchArea.left-20 + Devices.cun4[53])
                x += skillX;
            if(y < touchArea.top - 15 + Devices.cun4[54])
                y += skillY;

            canvas.drawBitmap(ImageManager.skill3[num1],x,y, paint);
            if(num1 == 0) {
                if(SoundManager.isplayMusic) {
                    SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRESKILL), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
                }
            }else if(1 == num1) {
                if(SoundManager.isplayMusic) {
                    SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_FIRE), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
                }
            }
            if(num1 == 6) {
                num1 = 0;
                int nowlife = getLife() - 260;
                setLife(nowlife);
                setHighHurt(false);
                highSkill = 0;
                if(nowlife<=0){
// 加钱
                    StartView sv = StartView.getInstance();
                    sv.addMoney(enemyLevel);
                }
            }else {
                // The else keeps num1 at 0 after the damage frame; skills 1 and 2 run the counter
                // even then, so their next cast can start at frame 1.
                attackTimeInit++;
                if(attackTimeInit>=(attackTime2-2)) {
                    num1 = ++num1%7;
                    attackTimeInit = 0;
                }
            }
        }else if(highSkill == 4) {
            // The x offset grows by num1 * 10, sliding the effect 10 px right per frame across the
            // enemy.
            canvas.drawBitmap(ImageManager.skill4[num1],touchArea.left - pic[0].getWidth()/5 + num1*10,touchArea.top + pic[0].getHeight()/10+30, paint);
            if(num1 == 0) {
                if(SoundManager.isplayMusic) {
                    SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL4), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
                }
            }
            if(num1 == 6) {
                num1 = 0;
                int nowlife = getLife() - 290;
                setLife(nowlife);
                setHighHurt(false);
                highSkill = 0;
                if(nowlife<=0){
// 加钱
                    StartView sv = StartView.getInstance();
                    sv.addMoney(enemyLevel);
                }
            }else {
                attackTimeInit++;
                // attackTime2 - 1 is 3, so skills 4 and 5 advance one frame in every three, slower
                // than skills 1 to 3.
                if(attackTimeInit>=(attackTime2-1)) {
                    num1 = ++num1%7;
                    attackTimeInit = 0;
                }
            }
        }else if(highSkill == 5) {
            canvas.drawBitmap(ImageManager.skill5[num1], touchArea.left + pic[0].getWidth()/3, touchArea.top-5 - pic[0].getHeight()/2, paint);
            if(num1 ==0) {
                if(SoundManager.isplayMusic) {
                    SoundManager.sp.play(SoundManager.soundPoolMap.get(SoundManager.SOUND_HIGHSKILL5), SoundManager.audioInt, SoundManager.audioInt, 1, 0, 1);
                }
            }
            if(num1 == 5) {
                num1 = 0;
                int nowlife = getLife() - 320;
                setLife(nowlife);
                setHighHurt(false);
                highSkill = 0;
                if(nowlife<=0){
// 加钱
                    StartView sv = StartView.getInstance();
                    sv.addMoney(enemyLevel);
                }
            }else {
                attackTimeInit++;
                if(attackTimeInit>=(attackTime2-1)) {
                    num1 = ++num1%6;
                    attackTimeInit = 0;
                }
            }
        }else if(highSkill == 6) {
            // Skill 6 draws no frames and plays no sound; with attackTime - 1 equal to 1 the
            // counter passes on every call, so num1 walks 0 to 5 in five frames and the 350 damage
            // lands on the sixth.
            if(num1 == 5) {
                num1 = 0;
                int nowlife = getLife() - 350;
                setLife(nowlife);
                setHighHurt(false);
                highSkill = 0;
                if(nowlife<=0){
// 加钱
                    StartView sv = StartView.getInstance();
                    sv.addMoney(enemyLevel);
                }
            }else {
                attackTimeInit++;
                if(attackTimeInit >= (attackTime-1)) {
                    num1 = ++num1%6;
                    attackTimeInit = 0;
                }
            }
        }
    }

    @Override
    public void hurtSoldier(boolean ishurt, int hurtNum) {
        // Starts an overlay for drawSkill to play on the following frames; skillNum is left where
        // it was.
        this.isHurt = ishurt;
        this.hurtNum = hurtNum;
    }

    @Override
    public float getLocationX() {
        return locationX;
    }

    @Override
    public void setLocationX(float locationX) {
        this.locationX = locationX;
    }

    @Override
    public float getLocationY() {
        return locationY;
    }

    @Override
    public void setLocationY(float locationY) {
        this.locationY = locationY;
    }

    @Override
    public int getLife() {
        return life;
    }

    @Override
    public void setLife(int life) {
        // Any value at or below zero marks the enemy dead and stops its attack, which puts
        // drawSelf into the death strip on its next frame. A positive value does not set isLive
        // back to true.
        this.life = life;
        if(life<=0){
            setLive(false);
            setAttack(false);
        }
    }

    @Override
    public int getAttack() {
        return attack;
    }

    @Override
    public void setAttack(int attack) {
        // Damage handed to each dark magic shot; the boolean overload of the same name toggles
        // attack mode instead.
        this.attack = attack;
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
    public Rect getTouchArea() {
        return touchArea;
    }

    @Override
    public void setTouchArea(Rect touchArea) {
        this.touchArea = touchArea;
    }

    @Override
    public int getLine() {
        return line;
    }

    @Override
    public void setLine(int line) {
        this.line = line;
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
    public int getHaveState() {
        return haveState;
    }

    @Override
    public void setHaveState(int haveState) {
        // drawSelf acts on 1 (one life per frame) and 2 (slow once, then 3); it ignores other
        // values.
        this.haveState = haveState;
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
    public int getHighSkill() {
        return highSkill;
    }

    @Override
    public void setHighSkill(int highSkill) {
        // drawHighSkill runs this skill only while isHighHurt is also true. num1 is not reset
        // here, so a skill set mid-animation starts from the current frame.
        this.highSkill = highSkill;
    }

    @Override
    public boolean isHighHurt() {
        return isHighHurt;
    }

    @Override
    public void setHighHurt(boolean isHighHurt) {
        this.isHighHurt = isHighHurt;
    }

    @Override
    public int getAttackFrames() {
        return attackFrames;
    }

    @Override
    public void setAttackFrames(int attackFrames) {
        this.attackFrames = attackFrames;
    }

    @Override
    public int getEnemyLevel() {
        return enemyLevel;
    }

    @Override
    public void setEnemyLevel(int enemyLevel) {
        this.enemyLevel = enemyLevel;
    }

}
