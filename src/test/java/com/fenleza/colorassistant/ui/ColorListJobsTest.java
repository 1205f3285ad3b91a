/*
 * Checks the saved-colors list screen end to end. Colors are saved from the home screen, the list
 * is opened from the home menu, and rows, dialogs and selection mode are driven by clicks. Results
 * are read three ways: from the list's views, from the activity's colorStore, and from the
 * colorList value in SettingsPref, where each color is stored as name&hex; in order. The dialog
 * ids mark the steps: 106 after a long press, 107 for the rename editor, 108 for the delete
 * yes/no, and 113 for a tapped color's details.
 */
package com.fenleza.colorassistant.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenleza.colorassistant.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ColorListJobsTest extends AppTestCase {

	/** Saves the colors from the home screen and opens the list from the menu. */
	private ColorListActivity openList(String... namesAndHexes) {
		HomeActivity home = startHome();
		// Arguments come in name, hex pairs. Running idle after each save lets queued work finish
		// before the next color is loaded, so the colors keep the order given.
		for (int i = 0; i < namesAndHexes.length; i += 2) {
			home.loadColor(android.graphics.Color.parseColor(namesAndHexes[i + 1]));
			home.saveColor(namesAndHexes[i]);
			idle();
		}
		// Position 1 of the home menu. startNext fails unless it started ColorListActivity.
		openMenu(home).performItemClick(null, 1, 0);
		return startNext(home, ColorListActivity.class);
	}

	private static String savedList() {
		// Reads the stored string straight from preferences, so the asserts check what is kept,
		// not only the in-memory store.
		return RuntimeEnvironment.getApplication().getSharedPreferences("SettingsPref", Context.MODE_PRIVATE).getString("colorList", "");
	}

	private static String names(ColorListActivity list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.colorStore.getColorCount(); i++) names.append(list.colorStore.getColor(i).getName()).append(' ');
		return names.toString().trim();
	}

	private static void longPress(ColorListActivity list, int position) {
		// Calls the long-click listener directly with a null view, so the handler must work from
		// the position alone.
		list.colorListView.getOnItemLongClickListener().onItemLongClick(list.colorListView, null, position, 0);
		idle();
	}

	private static void chooseInLatestDialog(int position) {
		latestList().performItemClick(null, position, 0);
		idle();
	}

	@Test
	public void listShowsEachSavedColor() {
		ColorListActivity list = openList("Red", "#ff0000", "Blue", "#0000ff");
		View row = list.colorListView.getChildAt(1);
		assertEquals("Blue", ((TextView) row.findViewById(R.id.color_name)).getText().toString());
		assertEquals("#0000ff", ((TextView) row.findViewById(R.id.color_hex)).getText().toString());
		// The swatch is a ColorDrawable with full alpha, so #0000ff reads back as 0xff0000ff.
		assertEquals(0xff0000ff, ((ColorDrawable) row.findViewById(R.id.color_display_area).getBackground()).getColor());
		assertEquals(2, list.colorListView.getCount());
	}

	@Test
	public void tapShowsTheColorsDetails() {
		ColorListActivity list = openList("Red", "#ff0000");
		list.colorListView.performItemClick(list.colorListView.getChildAt(0), 0, 0);
		idle();
		assertEquals(113, dialogId(list));
		View content = latestAlert().getWindow().getDecorView();
		assertNotNull(find(content, "Red", null));
		// For #ff0000 the details give R 255, G 0, B 0, and hue 0 with saturation and value 1.0,
		// in exactly this text layout.
		assertNotNull(find(content, "HEX: #ff0000\n\nR: 255, G: 0, B: 0\n\nH: 0, S: 1.0, V: 1.0\n", null));
	}

	@Test
	public void renameStoresTheNewNameAndRefusesBadOnes() {
		ColorListActivity list = openList("Red", "#ff0000", "Blue", "#0000ff");
		longPress(list, 0);
		assertEquals(106, dialogId(list));
		chooseInLatestDialog(0);
		assertEquals(107, dialogId(list));
		// Types into the rename dialog and confirms. The new name must then show in the store, the
		// row view and the stored string.
		answer("Crimson");
		assertEquals("Crimson Blue", names(list));
		assertEquals("Crimson", ((TextView) list.colorListView.getChildAt(0).findViewById(R.id.color_name)).getText().toString());
		assertEquals("Crimson&#ff0000;Blue&#0000ff;", savedList());

		// Each refused name leaves a toast and both names unchanged. The cases are a blank name
		// and names containing & or ;, the two characters that separate entries in the stored
		// string.
		String[][] refused = {{" ", "Please enter a color name"}, {"a&b", "A color name cannot contain & or ;"}, {"a;b", "A color name cannot contain & or ;"}};
		for (String[] name : refused) {
			longPress(list, 0);
			chooseInLatestDialog(0);
			answer(name[0]);
			assertEquals(name[1], ShadowToast.getTextOfLatestToast());
			assertEquals("Crimson Blue", names(list));
		}

		// Giving Blue its own name again shows no toast and leaves the stored string as it was.
		ShadowToast.reset();
		longPress(list, 1);
		chooseInLatestDialog(0);
		answer("Blue");
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals("Crimson&#ff0000;Blue&#0000ff;", savedList());
	}

	@Test
	public void deleteWithYesRemovesThatColorOnlyAndNoKeepsIt() {
		ColorListActivity list = openList("Red", "#ff0000", "Green", "#00ff00", "Blue", "#0000ff");
		// The middle row, so removing the wrong index would drop Red or Blue instead of Green.
		longPress(list, 1);
		chooseInLatestDialog(1);
		assertEquals(108, dialogId(list));
		// No is the negative button and keeps all three. Yes, the positive one, removes only the
		// chosen color.
		latestAlert().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("Red Green Blue", names(list));

		longPress(list, 1);
		chooseInLatestDialog(1);
		latestAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Red Blue", names(list));
		assertEquals(2, list.colorListView.getCount());
		assertEquals("Red&#ff0000;Blue&#0000ff;", savedList());

		// Finds the live thread named decode image. If it is not running, worker stays null and
		// shadowOf throws.
		Looper worker = null;
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			if (looper.getThread().getName().equals("decode image") && looper.getThread().isAlive()) worker = looper;
		}
		// With the worker paused, both removals are issued before its queued work runs. After
		// unpausing, removing index 1 and then index 0 must leave the list empty.
		shadowOf(worker).pause();
		list.colorStore.removeColors(new ArrayList<Integer>(Arrays.asList(1)));
		list.colorStore.removeColors(new ArrayList<Integer>(Arrays.asList(0)));
		shadowOf(worker).unPause();
		idle();
		assertEquals("", names(list));
	}

	@Test
	public void selectionModeDeletesTheCheckedColors() {
		ColorListActivity list = openList("Red", "#ff0000", "Green", "#00ff00", "Blue", "#0000ff");
		// The delete button switches the title bar flipper to child 1, the selection mode.
		list.deleteButton.performClick();
		assertEquals(1, list.titleBarFlipper.getDisplayedChild());
		// Rows 0 and 2 are checked once and row 1 twice, so Red and Blue end up marked and Green
		// does not.
		list.colorListView.performItemClick(list.colorListView.getChildAt(0), 0, 0);
		list.colorListView.performItemClick(list.colorListView.getChildAt(2), 2, 0);
		list.colorListView.performItemClick(list.colorListView.getChildAt(1), 1, 0);
		list.colorListView.performItemClick(list.colorListView.getChildAt(1), 1, 0);
		idle();
		assertEquals(View.VISIBLE, list.colorListView.getChildAt(0).findViewById(R.id.delete_toggle).getVisibility());
		// The toggle's drawable level differs by state: checked row 0 reports 0 and twice-toggled
		// row 1 reports 1.
		assertEquals(0, ((android.widget.ImageView) list.colorListView.getChildAt(0).findViewById(R.id.delete_toggle)).getDrawable().getLevel());
		assertEquals(1, ((android.widget.ImageView) list.colorListView.getChildAt(1).findViewById(R.id.delete_toggle)).getDrawable().getLevel());

		// Apply removes the checked rows, returns the flipper to child 0 and stores only Green.
		list.findViewById(R.id.btn_apply).performClick();
		idle();
		assertEquals("Green", names(list));
		assertEquals(0, list.titleBarFlipper.getDisplayedChild());
		assertEquals("Green&#00ff00;", savedList());

		// Apply with nothing checked just leaves selection mode and keeps the list.
		list.deleteButton.performClick();
		list.findViewById(R.id.btn_apply).performClick();
		assertEquals(0, list.titleBarFlipper.getDisplayedChild());
		assertEquals("Green", names(list));

		// In selection mode the back key ends the mode instead of finishing the screen.
		list.deleteButton.performClick();
		list.onBackPressed();
		assertEquals(0, list.titleBarFlipper.getDisplayedChild());
		assertFalse(list.isFinishing());

		list.deleteButton.performClick();
		// The back button of the second title bar. The second click comes when selection mode is
		// already off and must leave the flipper on child 0.
		View back = list.findViewById(R.id.title_bar_2__back_key_1_line_label_btn_apply).findViewById(R.id.btn_back);
		back.performClick();
		back.performClick();
		assertEquals(0, list.titleBarFlipper.getDisplayedChild());

		// Deleting the last color disables the delete button. With selection mode off, the back
		// key then finishes the screen.
		assertTrue(list.deleteButton.isEnabled());
		list.deleteButton.performClick();
		list.colorListView.performItemClick(list.colorListView.getChildAt(0), 0, 0);
		list.findViewById(R.id.btn_apply).performClick();
		idle();
		assertFalse(list.deleteButton.isEnabled());
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}

	@Test
	public void renamedAndDeletedStaySoAfterRestart() {
		ColorListActivity list = openList("Red", "#ff0000", "Green", "#00ff00", "Blue", "#0000ff");
		longPress(list, 0);
		chooseInLatestDialog(0);
		answer("Crimson");
		longPress(list, 1);
		chooseInLatestDialog(1);
		latestAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Called mid-test to end every started activity, so the next home screen loads the store
		// from what was kept.
		finishAll();

		HomeActivity home = startHome();
		assertEquals(2, home.colorStore.getColorCount());
		assertEquals("Crimson", home.colorStore.getColor(0).getName());
		assertEquals("Blue", home.colorStore.getColor(1).getName());
	}

	@Test
	public void aNameThatEndsAnotherSavedNameIsRemovedAndRenamedWhole() {
		// The name a is the end of ba, and both are #000000, so their entries overlap as text in
		// the stored string. Renaming and then deleting the third color must change only the last
		// entry, as the expected strings show.
		ColorListActivity list = openList("ba", "#000000", "c", "#111111", "a", "#000000");
		longPress(list, 2);
		chooseInLatestDialog(0);
		answer("d");
		assertEquals("ba&#000000;c&#111111;d&#000000;", savedList());

		longPress(list, 2);
		chooseInLatestDialog(1);
		latestAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("ba&#000000;c&#111111;", savedList());
	}
}
