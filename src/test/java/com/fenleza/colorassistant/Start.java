/*
 * Acts as a one-shot screenshot check. It has no assertions, so it fails only if finding the
 * launcher, starting it, idling or drawing throws. The qualifiers fix a 360 by 640 dp screen at
 * xhdpi, twice the dp size in pixels.
 */
package com.fenleza.colorassistant;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on Robolectric, its host: the launcher's intent opens the app's first screen,
 * the queued work runs, and the window is written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is read from the resolved intent rather than named in code.
		// getLaunchIntentForPackage returns null when no activity is marked as launcher, and this
		// line then throws.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity from create through resume and makes it visible, so its window
		// is attached and laid out.
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

		// Five passes over every looper, because work run on one thread can post more work to
		// another that a single pass would leave unrun.
		for (int i = 0; i < 5; i++) {
			for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
		}

		View window = activity.getWindow().getDecorView();
		// Sized from the decor view's laid-out width and height, so it captures the whole window
		// at device pixels.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// Relative to the directory the test runs in, and FileOutputStream throws if target does
		// not exist there. The absolute path is printed so the image can be found.
		File png = new File("target/start.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Start screen: " + png);
	}
}
