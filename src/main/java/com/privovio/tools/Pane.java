/*
 * Builds a touch grid of 10 columns by 8 rows from the screen size and publishes it, along with
 * five lane heights, through ConfigParams. isContain maps a touch point to the card models to show
 * for it. A free cell gets ten build cards, and a cell listed in ConfigParams.list gets an
 * UpdateSellCard. Cell 41, on stages that are multiples of 4, gets either three general soldier
 * cards or two skill cards gated by a cooldown. The constructor must run before isContain, since
 * it fills rect and sets Pane.pane.
 */
package com.privovio.tools;

import android.graphics.Rect;

import com.privovio.global.ConfigParams;
import com.privovio.model.Model;
import com.privovio.modelcard.Arrow2SoldierCard;
import com.privovio.modelcard.ArrowSoldierCard;
import com.privovio.modelcard.BarricadeCard;
import com.privovio.modelcard.Blade2SoldierCard;
import com.privovio.modelcard.BladeSoldierCard;
import com.privovio.modelcard.FireTrapCard;
import com.privovio.modelcard.Gen1Skill0Card;
import com.privovio.modelcard.Gen1Skill1Card;
import com.privovio.modelcard.Gen1SoldierCard;
import com.privovio.modelcard.Gen2Skill0Card;
import com.privovio.modelcard.Gen2Skill1Card;
import com.privovio.modelcard.Gen2SoldierCard;
import com.privovio.modelcard.Gen3Skill0Card;
import com.privovio.modelcard.Gen3Skill1Card;
import com.privovio.modelcard.Gen3SoldierCard;
import com.privovio.modelcard.IceTrapCard;
import com.privovio.modelcard.LanceCard;
import com.privovio.modelcard.LanceSoldierCard;
import com.privovio.modelcard.PaneMagic;
import com.privovio.modelcard.SwordSoldierCard;
import com.privovio.modelcard.UpdateSellCard;
import com.privovio.view.StartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Pane {
	/**
	 * Set to the most recently constructed instance; nothing here clears it.
	 */
	public static Pane pane;
	private Rect[] rect;
	/**
	 * Time in ms of the last skill use, as set through setSkillTime; it is 0 until then, so skills
	 * start out usable.
	 */
	private long skillTime = 0;
	private long coolingTime;//技能冷却时间

	public Pane() {
		// Cells are a tenth of the width and a seventh of the height, yet 8 rows are built, so row
		// 7 lies below the screen: at 800x480 a cell is 80x68 and row 7 spans y 476 to 544.
		int rectWidth = ConfigParams.deviceWidth / 10;
		int rectHeight = ConfigParams.deviceHeight / 7;

		rect = new Rect[10 * 8];
		int k = 0;
		Map<Integer, Float> map = new HashMap<Integer, Float>();
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 10; j++) {
				// Index k = row*10 + column, so cell 41 is row 4, column 1.
				rect[k] = new Rect(j * rectWidth, i * rectHeight, (j + 1) * rectWidth, (i + 1) * rectHeight);
				k++;
			}
		}
		for (int i = 0; i < 5; i++) {
			// Lane i sits at the top edge of row i+2; at height 480, lanes 0 to 4 are at y 136,
			// 204, 272, 340 and 408.
			float posY=(i+2) * rectHeight;
			map.put(i, posY);
		}
		coolingTime = 40000;
		ConfigParams.line = map;
		ConfigParams.rect = rect;
		Pane.pane = this;
	}

	//看看是方块是否存在
	public List<Model> isContain(int x, int y) {
		List<Model> modelList=null;
		// Starts at 21 and skips column 0 and indices 21, 31, 41, 51 and 61. Placeable cells are
		// therefore columns 1 to 9 of rows 2 to 7, minus column 1 of rows 2 to 6. Returns null
		// when the point hits no such cell and the cell-41 branches don't apply.
		for (int i = 21; i < rect.length; i++) {
			if (rect[i].contains(x, y) && i % 10 != 0
				&& i != 21 && i != 31 && i != 41
				&& i != 51 && i != 61) {
				// The chosen index and its PaneMagic are stored in ConfigParams for other code to
				// read, and PaneMagic always comes first in the list.
				ConfigParams.i = i;
				modelList = new ArrayList<Model>();
				PaneMagic pm = new PaneMagic(ConfigParams.rect[ConfigParams.i]);
				ConfigParams.pm = pm;
				modelList.add(pm);
				// If the index appears in ConfigParams.list (indices held as strings and parsed
				// with Integer.valueOf), the list ends with a single UpdateSellCard instead of the
				// ten build cards.
				ArrayList<String> list = ConfigParams.list;
				int len = list.size();
				for (int j = 0; j < len; j++) {
					if (i == Integer.valueOf(list.get(j))) {
						modelList.add(new UpdateSellCard());
						return modelList;
					}
				}
				modelList.add(new ArrowSoldierCard());
				modelList.add(new BladeSoldierCard());
				modelList.add(new LanceSoldierCard());
				modelList.add(new Arrow2SoldierCard());
				modelList.add(new SwordSoldierCard());
				modelList.add(new Blade2SoldierCard());
				modelList.add(new IceTrapCard());
				modelList.add(new FireTrapCard());
				modelList.add(new BarricadeCard());
				modelList.add(new LanceCard());
				return modelList;
			}else if (rect[41].contains(x, y)//高级士兵图标的选择
					  && ConfigParams.currStage % 4 == 0
					  && !StartView.getInstance().isHaveHighSoldier()) {
				modelList = new ArrayList<Model>();
				modelList.add(new Gen1SoldierCard());
				modelList.add(new Gen2SoldierCard());
				modelList.add(new Gen3SoldierCard());
				return modelList;
			}else if (rect[41].contains(x, y)//技能图标的选择
						&& ConfigParams.currStage % 4 == 0
						&& StartView.getInstance().isHaveHighSoldier()) {
				// Skill cards are enabled when at least coolingTime ms have passed since
				// skillTime. With skillTime 100000 and the default of 40000, a tap at 130000 gives
				// 30000 and disabled cards, while a tap at 140000 gives enabled ones.
				long currTime = System.currentTimeMillis();
				modelList=new ArrayList<Model>();
				if (ConfigParams.currStage == 4) {//技能
					if (currTime - skillTime >= coolingTime) {
						modelList.add(new Gen1Skill0Card(true));
						modelList.add(new Gen1Skill1Card(true));
					} else {
						modelList.add(new Gen1Skill0Card(false));
						modelList.add(new Gen1Skill1Card(false));
					}
				} else if (ConfigParams.currStage == 8) {
					if (currTime - skillTime >= coolingTime) {
						modelList.add(new Gen2Skill0Card(true));
						modelList.add(new Gen2Skill1Card(true));
					} else {
						modelList.add(new Gen2Skill0Card(false));
						modelList.add(new Gen2Skill1Card(false));
					}
				} else if (ConfigParams.currStage == 12) {
					if (currTime - skillTime >= coolingTime) {
						modelList.add(new Gen3Skill0Card(true));
						modelList.add(new Gen3Skill1Card(true));
					} else {
						modelList.add(new Gen3Skill0Card(false));
						modelList.add(new Gen3Skill1Card(false));
					}
				} else if (ConfigParams.currStage == 16) {
					if (ConfigParams.currHighSoldier == 1) {
						if (currTime - skillTime >= coolingTime) {
							modelList.add(new Gen1Skill0Card(true));
							modelList.add(new Gen1Skill1Card(true));
						} else {
							modelList.add(new Gen1Skill0Card(false));
							modelList.add(new Gen1Skill1Card(false));
						}
					} else if (ConfigParams.currHighSoldier == 2) {
						if (currTime - skillTime >= coolingTime) {
							modelList.add(new Gen2Skill0Card(true));
							modelList.add(new Gen2Skill1Card(true));
						} else {
							modelList.add(new Gen2Skill0Card(false));
							modelList.add(new Gen2Skill1Card(false));
						}
					} else if (ConfigParams.currHighSoldier == 3) {
						if (currTime - skillTime >= coolingTime) {
							modelList.add(new Gen3Skill0Card(true));
							modelList.add(new Gen3Skill1Card(true));
						} else {
							modelList.add(new Gen3Skill0Card(false));
							modelList.add(new Gen3Skill1Card(false));
						}
					}
				}
				// This list is empty at stage 16 when currHighSoldier is not 1, 2 or 3, and on any
				// stage that is a multiple of 4 other than 4, 8, 12 or 16.
				return modelList;
			}
		}
		return modelList;
	}

	public long getSkillTime() {
		return skillTime;
	}

	public void setSkillTime(long skillTime) {
		this.skillTime = skillTime;
	}

	public long getCoolingTime() {
		return coolingTime;
	}

	public void setCoolingTime(long coolingTime) {
		this.coolingTime = coolingTime;
	}

}
