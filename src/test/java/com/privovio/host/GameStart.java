package com.privovio.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The start: launches the activity that the manifest's launcher intent names, prints which
 * activity is in front and saves the welcome menu's frame as target/welcome.png.
 */
public class GameStart extends HostTest {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity front = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("In front: " + front.getClass().getSimpleName());
		Bitmap frame = ShadowScreenSurfaceView.frame(front);
		try (FileOutputStream out = new FileOutputStream("target/welcome.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Welcome frame: target/welcome.png");
	}
}
