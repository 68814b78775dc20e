/*
 * Draws a full-screen welcome menu on a SurfaceView: a scaled background, five stacked button
 * images and an optional about panel. The constructor decodes, scales and lays out every button
 * bitmap with its hit rectangle once. surfaceCreated rereads the stored stage, swaps the first
 * button's image to match, then paints. Touch-downs hit-test the rectangles to play a click sound
 * and start an activity, or toggle the about panel; every repaint goes through drawImage, which
 * reads the shared bitmaps and the isAbout flag.
 */
package com.privovio.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.privovio.global.ConfigParams;
import com.privovio.global.SoundManager;
import com.privovio.sanguoweilue.HelpActivity;
import com.privovio.sanguoweilue.OptionsActivity;
import com.privovio.sanguoweilue.R;
import com.privovio.sanguoweilue.StageActivity;
import com.privovio.sqlite.SqlService;
import com.privovio.tools.DeviceTools;

public class WelView extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceHolder holder;
	private int[] btname = new int[] { 
			R.drawable.bkg_bt1,
			R.drawable.bkg_bt7,
			R.drawable.bkg_bt5,
			R.drawable.bkg_bt9,
			R.drawable.comapp
	};
    private Canvas canvas;
    private Paint paint;
    /**
     * Parallel to btname: rect[i] is the touch area of the button drawn from images[i].
     */
    private Rect[] rect;
    private Bitmap[] images;
    Bitmap about;
    Bitmap map;
	private int locationX;
	private Context context;
	private boolean isFirst;
	private boolean isAbout;
	private SqlService sqlService;
	public WelView(Context context) {
		super(context);
		this.context = context;
		SqlService sqlService = new SqlService(context);
		if (sqlService.getStage() == 1) {
			isFirst = true;
		}
		paint = new Paint();
		holder = getHolder();
		holder.addCallback(this);
		rect = new Rect[btname.length];
		images=new Bitmap[btname.length];
		// Buttons start just right of the left third of the screen; for example, a deviceWidth of
		// 480 gives 160 + 10 = 170.
		locationX = ConfigParams.deviceWidth/3+10;
		Bitmap temp = BitmapFactory.decodeResource(getResources(),R.drawable.bk1);
    	map = DeviceTools.resizeBitmap(temp, context);
		if (temp != null && !temp.isRecycled()) {
			temp.recycle();
		}
    	Bitmap aboutTemp = BitmapFactory.decodeResource(getResources(),R.drawable.about);
    	about=DeviceTools.resizeBitmap(aboutTemp, (int)(ConfigParams.deviceWidth/1.5), 
    			(int)(ConfigParams.deviceHeight/1.5));
		if (aboutTemp != null && !aboutTemp.isRecycled()) {
			aboutTemp.recycle();
		}
		// The index runs from 1 so it can scale the vertical spacing directly: with a deviceHeight
		// of 800, 800/9 = 88, so button 1 sits at y = 108 and button 2 at y = 216.
		for(int i=1;i<btname.length+1;i++){
			Bitmap tempbt;
			// When getStage() is not 1, the first button shows bkg_bt3 in place of bkg_bt1.
			if (!isFirst&&i==1) {
				tempbt = BitmapFactory.decodeResource(getResources(),R.drawable.bkg_bt3);
			}else {
				tempbt = BitmapFactory.decodeResource(getResources(),
						btname[i - 1]);
			}
			images[i - 1] = DeviceTools.resizeBitmap(tempbt, ConfigParams.deviceWidth / 3,
					ConfigParams.deviceHeight / 8);
			if (tempbt != null && !tempbt.isRecycled()) {
				tempbt.recycle();
			}
			int locationY = ConfigParams.deviceHeight/9*i+i*20;
			// The hit rectangle takes the scaled image's own size, so touches match what is drawn.
			rect[i - 1] = new Rect(locationX, locationY, locationX
					+ images[i - 1].getWidth(), locationY
					+ images[i - 1].getHeight());
		}		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		// Reset before rereading the stage so a value changed while the surface was gone takes
		// effect.
		isFirst = false;
		sqlService = new SqlService(context);
		if (sqlService.getStage() == 1) {
			isFirst = true;
		}
		// The first button follows the refreshed flag, as in the constructor.
		Bitmap tempbt = BitmapFactory.decodeResource(getResources(), isFirst ? btname[0] : R.drawable.bkg_bt3);
		// The previous first-button bitmap is recycled before its reference is replaced.
		images[0].recycle();
		images[0] = DeviceTools.resizeBitmap(tempbt, ConfigParams.deviceWidth / 3, ConfigParams.deviceHeight / 8);
		tempbt.recycle();

		drawImage();
	}

	private void drawImage() {
		canvas = holder.lockCanvas();
		// The background goes first so the buttons and the about panel paint over it.
		canvas.drawBitmap(map, 0, 0, paint);
		for(int i=0;i<btname.length;i++){
			// Same row formula as the constructor, so each image lands exactly on its hit
			// rectangle.
			int locationY =ConfigParams.deviceHeight/9*(i+1)+(i+1)*20;
			canvas.drawBitmap(images[i], locationX, locationY, paint);
		}
		if (isAbout) {
			// The about panel is offset 120 pixels left of the buttons and starts at one-eighth of
			// the screen height.
			canvas.drawBitmap(about, locationX-120, ConfigParams.deviceHeight/8, paint);
		}
		holder.unlockCanvasAndPost(canvas);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// While the about panel is showing, any touch-down only closes it; buttons are
			// hit-tested only when it is hidden.
			if (!isAbout) {
				if (rect[0].contains(x, y)) {
					if (SoundManager.isplayBtMusic) {
						SoundManager.sp.play(SoundManager.playBt,
								SoundManager.audioInt, SoundManager.audioInt, 1,
								0, 1);
					}
					Intent intent = new Intent(context, StageActivity.class);
					context.startActivity(intent);
				} else if (rect[1].contains(x, y)) {
					if (SoundManager.isplayBtMusic) {
						SoundManager.sp.play(SoundManager.playBt,
								SoundManager.audioInt, SoundManager.audioInt, 1,
								0, 1);
					}
					Intent intent = new Intent(context, OptionsActivity.class);
					context.startActivity(intent);
				} else if (rect[2].contains(x, y)) {
					if (SoundManager.isplayBtMusic) {
						SoundManager.sp.play(SoundManager.playBt,
								SoundManager.audioInt, SoundManager.audioInt, 1,
								0, 1);
					}
					Intent intent = new Intent(context, HelpActivity.class);
					context.startActivity(intent);
				} else if (rect[3].contains(x, y)) {
					if (SoundManager.isplayBtMusic) {
						SoundManager.sp.play(SoundManager.playBt,
								SoundManager.audioInt, SoundManager.audioInt, 1,
								0, 1);
					}
					// Sets the flag first because drawImage reads it to decide whether to paint
					// the panel.
					isAbout = true;
					drawImage();

				} else if(rect[4].contains(x, y)){
				}
			} else {
				isAbout = false;
				drawImage();
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if(!rect[0].contains(x, y)&&!rect[1].contains(x, y)
					&&!rect[2].contains(x, y)&&!rect[3].contains(x, y)){
				
			}
		}

		// The view's own result is returned after the menu has handled the event.
		return super.onTouchEvent(event);
	}
}
