/*
 * Exercises the home screen's jobs: picking a color with the hue bar and panel, typing one on the
 * RGB or hex keypad, saving it under a name, the menu entries, and back handling. assertShown
 * checks the hex and the three channel fields together, so each test proves that the picker and
 * the text stay in step. Saved colors are checked in the color store and again after a restart,
 * where they are read back from the SettingsPref preferences. Popups, toasts and started
 * activities are observed through Robolectric's shadows.
 */
package com.fenleza.colorassistant.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;
import com.fenleza.common.drawables.RoundRectButtonDrawable;
import com.fenleza.common.util.ColorHexUtil;
import com.fenleza.common.widget.HueBarView;
import com.fenleza.common.widget.SVColorMapView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends AppTestCase {

	private static void assertShown(HomeActivity home, String hex, int r, int g, int b) {
		assertEquals(hex, text(home, R.id.html_value));
		assertEquals("" + r, text(home, R.id.ele0_value));
		assertEquals("" + g, text(home, R.id.ele1_value));
		assertEquals("" + b, text(home, R.id.ele2_value));
	}

	@Test
	public void pickingOnHueBarAndPanelShowsThePickedColor() {
		HomeActivity home = startHome();
		View hueBar = find(home.colorPickerWidget, null, HueBarView.class);
		View panel = find(home.colorPickerWidget, null, SVColorMapView.class);

		((SVColorMapView) panel).recycleBitmap();
		((SVColorMapView) panel).setColor(new float[]{0f, 1f, 1f});
		Bitmap shown = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
		panel.draw(new Canvas(shown));
		assertEquals(0xff, Color.alpha(shown.getPixel(panel.getWidth() / 2, panel.getHeight() / 2)));

		touch(hueBar, hueBar.getWidth() / 2f, hueBar.getHeight() / 2f);
		touch(panel, panel.getWidth(), panel.getHeight());

		int picked = home.colorPickerWidget.getSelectedColor();
		// The picked color is checked against ranges instead of exact values, because the touch
		// positions map to approximate hue, saturation and value.
		assertTrue(Color.blue(picked) > 200 && Color.green(picked) > 200 && Color.red(picked) < 60);
		assertShown(home, ColorHexUtil.toHexString(picked), Color.red(picked), Color.green(picked), Color.blue(picked));
	}

	@Test
	public void rgbKeypadSetsOneChannelAndCapsAt255() {
		HomeActivity home = startHome();
		home.findViewById(R.id.btn_r).performClick();
		assertTrue(home.rgbPopup.isShowing());
		// A new drawable has empty bounds. Drawing it onto a 1 by 1 canvas only needs to finish
		// without an exception.
		new RoundRectButtonDrawable().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		press(home.rgbKeypad, "2", "0", "0", "OK");
		// Typing 200 into the red channel gives hex c8, which is 200 in base 16, with green and
		// blue left at 0.
		assertShown(home, "#c80000", 200, 0, 0);
		assertFalse(home.rgbPopup.isShowing());
		// The panel's value follows the brightest channel: 200 / 255 is about 0.784, within 0.001
		// of 0.78.
		assertEquals(0.78f, ((SVColorMapView) find(home.colorPickerWidget, null, SVColorMapView.class)).getSV()[1], 0.001f);

		home.findViewById(R.id.btn_b).performClick();
		press(home.rgbKeypad, "3", "0", "0", "OK");
		// 300 is capped to 255 (ff), and red keeps its earlier 200, so only the chosen channel
		// changes.
		assertShown(home, "#c800ff", 200, 0, 255);
	}

	@Test
	public void hexKeypadNeedsSixCharactersAndBackspaceRemovesOne() {
		HomeActivity home = startHome();
		home.inputButton.performClick();
		assertTrue(home.hexPopup.isShowing());

		// Five characters are refused with a toast, and the shown color stays black.
		press(home.hexKeypad, "f", "f", "8", "0", "0", "OK");
		assertEquals("6 characters needed", ShadowToast.getTextOfLatestToast());
		assertShown(home, "#000000", 0, 0, 0);

		press(home.hexKeypad, "7");
		// After ff800 and 7 the field holds ff8007. The key with id 102 removes the last
		// character, and the 0 then gives ff8000, which is 255, 128, 0.
		home.hexKeypad.findViewById(102).performClick();
		press(home.hexKeypad, "0");
		assertEquals("ff8000", ((android.widget.TextView) ((ViewGroup) home.hexKeypad.getChildAt(0)).getChildAt(1)).getText().toString());
		press(home.hexKeypad, "OK");
		assertShown(home, "#ff8000", 255, 128, 0);
		assertFalse(home.hexPopup.isShowing());
	}

	@Test
	public void saveStoresANewNameAndRefusesBadOnes() {
		HomeActivity home = startHome();
		home.findViewById(R.id.btn_r).performClick();
		press(home.rgbKeypad, "2", "5", "5", "OK");

		home.findViewById(R.id.btn_save).performClick();
		idle();
		assertEquals(102, dialogId(home));
		View content = latestAlert().getWindow().getDecorView();
		// The save dialog shows the current hex in its title and offers Color1 as the default
		// name.
		assertTrue(find(content, "Save color(#ff0000)", null) != null);
		assertTrue(find(content, "Color1", null) != null);
		answer("Red");
		assertFalse(dialogShown(home));
		assertEquals(1, home.colorStore.getColorCount());

		// A name of only spaces is refused as empty, so the name is trimmed before it is checked.
		String[][] refused = {{"  ", "Please enter a color name"}, {"Red", "This color name is already saved"},
				{"a&b", "A color name cannot contain & or ;"}, {"a;b", "A color name cannot contain & or ;"}};
		for (String[] name : refused) {
			home.findViewById(R.id.btn_save).performClick();
			idle();
			answer(name[0]);
			assertEquals(name[1], ShadowToast.getTextOfLatestToast());
			assertEquals(1, home.colorStore.getColorCount());
		}

		finishAll();
		home = startHome();
		assertEquals(1, home.colorStore.getColorCount());
		assertEquals("Red", home.colorStore.getColor(0).getName());
		assertEquals("#ff0000", home.colorStore.getColor(0).getHex());
		// The preference string holds each color as name, &, hex and ;. These are the two
		// characters the save dialog refuses in a name.
		assertEquals("Red&#ff0000;", RuntimeEnvironment.getApplication()
				.getSharedPreferences("SettingsPref", Context.MODE_PRIVATE).getString("colorList", ""));
	}

	@Test
	public void menuOpensEachJob() {
		HomeActivity home = startHome();
		ListView menu = openMenu(home);
		assertEquals(4, menu.getAdapter().getCount());
		// The view built for position 0 is reused for position 1 after clearCache, and it must
		// show the label of position 1.
		View row = home.menuAdapter.getView(0, null, menu);
		home.menuAdapter.clearCache();
		assertEquals("Color list", ((TextView) home.menuAdapter.getView(1, row, menu).findViewById(R.id.label)).getText().toString());

		menu.performItemClick(null, 1, 0);
		assertEquals("No color saved yet", ShadowToast.getTextOfLatestToast());
		assertFalse(home.menuPopup.isShowing());

		home.saveColor("Black");
		idle();
		openMenu(home).performItemClick(null, 1, 0);
		assertEquals(ColorListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		openMenu(home).performItemClick(null, 2, 0);
		assertEquals(ApInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Item 0 opens a different dialog with storage mounted than with storage removed.
		openMenu(home).performItemClick(null, 0, 0);
		idle();
		assertEquals(103, dialogId(home));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		openMenu(home).performItemClick(null, 0, 0);
		idle();
		assertEquals(104, dialogId(home));
	}

	@Test
	public void backClosesAnOpenPopupBeforeLeaving() {
		HomeActivity home = startHome();
		openMenu(home);
		// A touch near the bottom-left corner of the window, sent to the popup's root view, closes
		// the menu without choosing an entry. No toast appears and no activity starts.
		home.menuPopup.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, home.getWindow().getDecorView().getHeight() - 1, 0));
		assertFalse(home.menuPopup.isShowing());
		assertNull(ShadowToast.getLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());

		openMenu(home);
		home.onBackPressed();
		assertFalse(home.menuPopup.isShowing());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
