package com.fenleza.colorassistant.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.android.a.a.a.d;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's screens as the program joins them and ends them after each test, so the shared
 * color store starts empty every time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {
	static final String PRO = "color_assistant_pro_version_license";
	private final ArrayList<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	<T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		started.add(controller);
		idle();
		return controller.get();
	}

	/** Starts the activity that the last one started, as the system would. */
	<T extends Activity> T startNext(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (!next.getComponent().getClassName().equals(type.getName())) throw new AssertionError(next.toString());
		return start(type, next);
	}

	HomeActivity startHome() {
		return start(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	/** Runs what the app's threads and the main thread have queued, until all are quiet. */
	static void idle() {
		for (int i = 0; i < 4; i++) {
			for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
		}
	}

	static boolean dialogShown(FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentByTag("DialogTag") != null;
	}

	@After
	public void finishAll() {
		for (int i = started.size() - 1; i >= 0; i--) {
			if (!started.get(i).get().isDestroyed()) started.get(i).pause().stop().destroy();
		}
		idle();
		d.setOwned(PRO, false);
	}
}
