package com.fenleza.colorassistant.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.a.a.a.d;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's screens as the program joins them and ends them after each test, so the shared
 * color store starts empty every time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {
	static final String PRO = "color_assistant_pro_version_license";
	/**
	 * Every controller built by start, in start order, so controller can look one up by its
	 * activity and finishAll can end them newest first.
	 */
	private final ArrayList<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	<T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() runs create, start, post-create, resume and visible, so the activity handed back
		// is already resumed.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		started.add(controller);
		// Lets work posted during those steps settle before the test inspects the screen.
		idle();
		return controller.get();
	}

	ActivityController<?> controller(Activity activity) {
		for (ActivityController<?> controller : started) {
			if (controller.get() == activity) return controller;
		}
		// Only activities built through start are known here. One the app launches itself has no
		// controller until startNext builds it.
		throw new AssertionError(activity + " was not started here");
	}

	/** Gives the activity's window the focus, as the system does once it is shown. */
	void focus(Activity activity) {
		controller(activity).windowFocusChanged(true);
		idle();
	}

	/** Starts the activity that the last one started, as the system would. */
	<T extends Activity> T startNext(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so a second call for the same
		// launch does not see it again.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (!next.getComponent().getClassName().equals(type.getName())) throw new AssertionError(next.toString());
		return start(type, next);
	}

	HomeActivity startHome() {
		return start(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	/** Runs what the app's threads and the main thread have queued, until all are quiet. */
	static void idle() {
		// Four passes, because a task on one looper may post to another, such as a worker posting
		// its result to the main thread. Work chained deeper than four hops stays queued.
		for (int i = 0; i < 4; i++) {
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				try {
					shadowOf(looper).idle();
				} catch (IllegalStateException quit) {
					// a looper that quit meanwhile has nothing left to run
				}
			}
		}
	}

	/** The first view under root that is of the given type, or a TextView showing text (a key when keys is set). */
	static View find(View root, String text, Class<?> type, boolean keys) {
		// When text is set, type is ignored: only a TextView whose whole text equals it matches,
		// and with keys set it must also have a click listener. When text is null, type must be
		// non-null. The search is depth-first, checking a view before its children.
		if (text != null ? root instanceof TextView && text.equals(((TextView) root).getText().toString()) && (!keys || root.hasOnClickListeners()) : type.isInstance(root)) return root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text, type, keys);
				if (found != null) return found;
			}
		}
		return null;
	}

	static View find(View root, String text, Class<?> type) {
		return find(root, text, type, false);
	}

	static void press(View root, String... keys) {
		// A key that is not found makes find return null, and the click then throws, failing the
		// test.
		for (String key : keys) find(root, key, null, true).performClick();
	}

	static void touch(View view, float x, float y) {
		// Down and then up at one point with zero times, so the view sees a tap rather than a
		// drag.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The dialog fragment's id, or -1 when none is shown. */
	static int dialogId(FragmentActivity activity) {
		Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("DialogTag");
		// Expects the fragment tagged "DialogTag" to carry arguments holding "DialogId".
		return dialog == null ? -1 : dialog.getArguments().getInt("DialogId");
	}

	static AlertDialog latestAlert() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** The list in the latest dialog. */
	static ListView latestList() {
		return (ListView) find(latestAlert().getWindow().getDecorView(), null, ListView.class);
	}

	/** Opens the home menu with its top-left button and answers its list. */
	static ListView openMenu(HomeActivity home) {
		home.colorListButton.performClick();
		assertTrue(home.menuPopup.isShowing());
		// The popup's list is taken to be the first child of its content view.
		return (ListView) ((ViewGroup) home.menuPopup.getContentView()).getChildAt(0);
	}

	/** Types name into the latest dialog's editor and presses its positive button. */
	static void answer(String name) {
		AlertDialog dialog = latestAlert();
		((EditText) find(dialog.getWindow().getDecorView(), null, EditText.class)).setText(name);
		// The positive button runs the dialog's check on the typed name. idle lets any toast or
		// save it posts run.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static boolean dialogShown(FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentByTag("DialogTag") != null;
	}

	@After
	public void finishAll() {
		// Newest first, so a screen is ended before the one that started it. Screens already
		// destroyed are skipped, because tests may call finishAll themselves and @After then calls
		// it again.
		for (int i = started.size() - 1; i >= 0; i--) {
			if (!started.get(i).get().isDestroyed()) started.get(i).pause().stop().destroy();
		}
		idle();
		d.setOwned(PRO, false);
	}
}
