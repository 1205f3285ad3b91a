/*
 * Tests the picker path: choosing a folder and then an image, and reading colors from it in the
 * color detection screen. Before each test, pictures whose left half is red and right half blue
 * are written to two external storage folders. A content provider is then registered under the
 * media store authority, returning those paths as image rows. The picker builds its folder list
 * and image grid from that provider and the files on disk. The detection tests either follow the
 * picker or start the detection screen directly with a path extra, then touch the image and press
 * the arrow buttons to move the focus.
 */
package com.fenleza.colorassistant.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DetectPickedImageTest extends AppTestCase {
	private File photos;
	private File shots;

	/** A picture whose left half is red and right half blue. */
	private static String picture(File folder, String name, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Blue fills the whole bitmap, and the clip then limits the red fill to the left half. For
		// width 100, columns 0 to 49 are red and 50 to 99 are blue.
		canvas.drawColor(Color.BLUE);
		canvas.clipRect(0, 0, width / 2, height);
		canvas.drawColor(Color.RED);
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	@Before
	public void mediaStore() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		photos = new File(Environment.getExternalStorageDirectory(), "Photos");
		shots = new File(Environment.getExternalStorageDirectory(), "Shots");
		photos.mkdirs();
		shots.mkdirs();
		// Shots and Photos each get two pictures. wide.PNG is 200 by 100 with an uppercase
		// extension, and notes.txt sits beside the Photos pictures without being one.
		paths = new String[]{picture(shots, "b.png", 100, 200), picture(photos, "tall.png", 100, 200),
				picture(photos, "wide.PNG", 200, 100), picture(shots, "a.jpg", 100, 200)};
		new File(photos, "notes.txt").createNewFile();
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows());
	}

	private static String[] paths;

	/** The host's media store, with a row for each picture. */
	public static class MediaRows extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
			// The uri, projection, selection and sort order are ignored, so every query returns
			// all four paths in a single DATA column.
			for (String path : paths) rows.addRow(new Object[]{path});
			return rows;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/** Menu, detect color, second entry: the picker with its folders loaded. */
	private SingleImagePickerActivity openPicker() {
		HomeActivity home = startHome();
		openMenu(home).performItemClick(null, 0, 0);
		idle();
		latestList().performItemClick(null, 1, 0);
		SingleImagePickerActivity picker = startNext(home, SingleImagePickerActivity.class);
		focus(picker);
		return picker;
	}

	private static ListView folderList(SingleImagePickerActivity picker) {
		return (ListView) picker.findViewById(R.id.image_folder_list_view__folder_list);
	}

	private GridView openFolder(SingleImagePickerActivity picker, int position) {
		folderList(picker).performItemClick(null, position, 0);
		idle();
		return (GridView) picker.findViewById(R.id.image_picker_view__image_grid);
	}

	private ColorDetectionActivity detect(String path) {
		ColorDetectionActivity detection = start(ColorDetectionActivity.class, new android.content.Intent()
				.putExtra("INTENT_EXTRA_NAME__IMAGE_PATH_PICKED", path));
		focus(detection);
		return detection;
	}

	@Test
	public void pickerListsTheFoldersThatHoldImagesAndBackLeaves() {
		SingleImagePickerActivity picker = openPicker();
		assertFalse(dialogShown(picker));
		ListView folders = folderList(picker);
		// Only Photos and Shots are listed, and Photos is the first row, shown with its name as
		// the label and its full path.
		assertEquals(2, folders.getCount());
		View row = folders.getChildAt(0);
		assertEquals("Photos", ((TextView) row.findViewById(R.id.image_folder_list_view__unit_layer_label)).getText().toString());
		assertEquals(photos.getPath(), ((TextView) row.findViewById(R.id.image_folder_list_view__unit_layer_path)).getText().toString());

		picker.findViewById(R.id.btn_back).performClick();
		assertTrue(picker.isFinishing());
	}

	@Test
	public void folderShowsItsImagesAndTheGridBackReturnsToTheFolders() {
		SingleImagePickerActivity picker = openPicker();
		GridView grid = openFolder(picker, 0);
		assertFalse(dialogShown(picker));
		// Photos shows two entries, tall.png and wide.PNG, in that order. The uppercase extension
		// is accepted and notes.txt is not shown.
		assertEquals(2, grid.getCount());
		assertEquals(new File(photos, "tall.png").getPath(), picker.getPath(0));
		assertEquals(new File(photos, "wide.PNG").getPath(), picker.getPath(1));

		picker.onBackPressed();
		idle();
		assertNull(picker.getSupportFragmentManager().findFragmentByTag("ImgGridTag"));
		assertFalse(picker.isFinishing());
	}

	@Test
	public void aFolderThatCannotBeListedShowsTheMediaStorePaths() {
		SingleImagePickerActivity picker = openPicker();
		// The Shots folder is deleted after the picker has loaded, so opening it cannot list files
		// on disk.
		for (File file : shots.listFiles()) file.delete();
		shots.delete();
		assertEquals(2, openFolder(picker, 1).getCount());
		// The two entries come from the media store rows, and a.jpg is first although b.png is the
		// earlier row.
		assertEquals(new File(shots, "a.jpg").getPath(), picker.getPath(0));
	}

	@Test
	public void choosingAnImageShowsTheColorUnderTheFocus() {
		SingleImagePickerActivity picker = openPicker();
		GridView grid = openFolder(picker, 0);
		grid.performItemClick(null, 0, 0);
		ColorDetectionActivity detection = startNext(picker, ColorDetectionActivity.class);
		focus(detection);
		assertFalse(dialogShown(detection));
		// The image view spans the screen width that the activity uses for its coordinates.
		assertEquals(detection.imageView.getWidth(), detection.screenWidth);

		// offsetX is where the picture starts, so a touch 5 pixels inside its left edge lands in
		// the red half, and 5 pixels inside its right edge lands in the blue half.
		touch(detection.imageView, detection.offsetX + 5, detection.screenHeight / 2f);
		assertEquals("#ff0000", text(detection, R.id.html_value));
		touch(detection.imageView, detection.screenWidth - detection.offsetX - 5, detection.screenHeight / 2f);
		assertEquals("#0000ff", text(detection, R.id.html_value));

		// A touch at the corner is clamped to the picture's edge, and the left and up buttons
		// cannot move the focus past offsetX and offsetY.
		touch(detection.imageView, 0, 0);
		assertEquals(detection.offsetX, detection.focusX, 0.001f);
		detection.leftButton.performClick();
		detection.upButton.performClick();
		assertEquals(detection.offsetX, detection.focusX, 0.001f);
		assertEquals(detection.offsetY, detection.focusY, 0.001f);
		detection.rightButton.performClick();
		detection.downButton.performClick();
		// Each right or down press moves the focus by one pixel.
		assertEquals(detection.offsetX + 1, detection.focusX, 0.001f);
		assertEquals(detection.offsetY + 1, detection.focusY, 0.001f);
		assertEquals("#ff0000", text(detection, R.id.html_value));
	}

	@Test
	public void aLandscapePictureIsTurnedUprightAndStartsAtTheCentre() throws Exception {
		ColorDetectionActivity detection = detect(new File(photos, "wide.PNG").getPath());
		// The 200 by 100 picture ends up taller than wide, and the focus starts at the centre of
		// the screen.
		assertTrue(detection.bitmap.getWidth() < detection.bitmap.getHeight());
		assertEquals(detection.screenWidth / 2f, detection.focusX, 0.001f);
		assertEquals(detection.screenHeight / 2f, detection.focusY, 0.001f);
	}

	@Test
	public void saveStoresTheShownColorAndRefusesBadNames() {
		ColorDetectionActivity detection = detect(new File(photos, "tall.png").getPath());
		touch(detection.imageView, detection.offsetX + 5, detection.screenHeight / 2f);
		detection.findViewById(R.id.btn_save).performClick();
		idle();
		assertEquals(102, dialogId(detection));
		answer("Picked");
		assertFalse(dialogShown(detection));
		assertEquals(1, detection.getColorHistory().getColorCount());
		assertEquals("#ff0000", detection.getColorHistory().getColor(0).getHex());

		// An empty name, a duplicate of the one already saved, and a name containing ; are each
		// refused with their own toast, and the count stays 1.
		String[][] refused = {{"", "Please enter a color name"}, {"Picked", "This color name is already saved"}, {"x;y", "A color name cannot contain & or ;"}};
		for (String[] name : refused) {
			detection.findViewById(R.id.btn_save).performClick();
			idle();
			answer(name[0]);
			assertEquals(name[1], ShadowToast.getTextOfLatestToast());
		}
		assertEquals(1, detection.getColorHistory().getColorCount());

		ColorListActivity list = start(ColorListActivity.class, new android.content.Intent());
		// The color saved on the detection screen is the first row of the color list screen.
		assertEquals("Picked", ((TextView) list.colorListView.getChildAt(0).findViewById(R.id.color_name)).getText().toString());
	}

	@Test
	public void backAsksBeforeLeaving() {
		ColorDetectionActivity detection = detect(new File(photos, "tall.png").getPath());
		detection.onBackPressed();
		idle();
		assertEquals(105, dialogId(detection));
		// The negative button closes the dialog and the screen stays. The positive button finishes
		// the screen.
		latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialogShown(detection));
		assertFalse(detection.isFinishing());
		detection.onBackPressed();
		idle();
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(detection.isFinishing());
	}

	@Test
	public void anUndecodablePictureShowsNoColorAndIgnoresInput() throws Exception {
		File empty = new File(photos, "empty.jpg");
		empty.createNewFile();
		ColorDetectionActivity detection = detect(empty.getPath());
		assertFalse(dialogShown(detection));
		// An empty file decodes to no bitmap. Touches and button presses after that change
		// nothing, and the hex field stays blank.
		assertNull(detection.bitmap);
		touch(detection.imageView, 10, 10);
		detection.leftButton.performClick();
		assertEquals("", text(detection, R.id.html_value));
	}
}
