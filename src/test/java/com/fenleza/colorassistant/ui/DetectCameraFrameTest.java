/*
 * Drives the camera screen under Robolectric, from the home menu through opening the camera, touch
 * focus, and capturing a preview frame into a JPEG that the color detection screen then loads.
 * Each test reaches CatchImageActivity through openCamera, so the back camera registered in the
 * @Before method is present for every one. Two shadow classes change the platform where needed:
 * BusyCamera makes opening fail, and GreyJpegYuvImage makes frame compression produce a real
 * image. Saved pictures are checked by listing the Color folder on the mounted external storage.
 */
package com.fenleza.colorassistant.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;

import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.widget.CameraPreviewView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetectCameraFrameTest extends AppTestCase {

	@Before
	public void backCamera() {
		// Storage must read as mounted or the menu path does not reach the camera screen. The
		// camera registered at id 0 faces back, so the activity has a camera to open.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, info);
	}

	/** Menu, detect color, first entry: the camera screen, resumed. */
	private CatchImageActivity openCamera() {
		HomeActivity home = startHome();
		openMenu(home).performItemClick(null, 0, 0);
		idle();
		latestList().performItemClick(null, 0, 0);
		return startNext(home, CatchImageActivity.class);
	}

	/** The focus mark's centre pixel: transparent while hidden. */
	private static int focusMark(CatchImageActivity activity) {
		// The drawable is drawn at fixed 100 by 100 bounds and the pixel at (50, 50) is read, so
		// the result depends only on the drawable's current color and not on the preview layout's
		// size.
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		activity.focusDrawable.setBounds(0, 0, 100, 100);
		activity.focusDrawable.draw(new Canvas(bitmap));
		return bitmap.getPixel(50, 50);
	}

	private static File[] saved() {
		File[] files = new File(Environment.getExternalStorageDirectory(), "Color").listFiles();
		// listFiles returns null while the Color folder does not exist yet. Mapping that to an
		// empty array lets the tests check a count of 0 before anything has been saved.
		return files == null ? new File[0] : files;
	}

	@Test
	public void cameraOpensOnResumeAndIsReleasedOnPause() {
		CatchImageActivity activity = openCamera();
		Camera camera = activity.camera;
		assertTrue(camera != null);
		assertTrue(activity.previewLayout.getChildAt(0) instanceof CameraPreviewView);

		// After pause the activity has dropped its reference, and the shadow of the old camera
		// object shows it was released.
		controller(activity).pause();
		assertNull(activity.camera);
		assertTrue(shadowOf(camera).isReleased());
	}

	/** A camera that another app holds: opening it fails. */
	@Implements(Camera.class)
	public static class BusyCamera extends ShadowCamera {
		@Implementation
		protected static Camera open(int cameraId) {
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	/** Robolectric's YuvImage writes no JPEG; this one writes the frame's brightness (its Y plane) as one. */
	@Implements(YuvImage.class)
	public static class GreyJpegYuvImage {
		@RealObject
		private YuvImage image;

		@Implementation
		protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
			// Only the first width*height bytes of the YUV data are read, which is the Y plane.
			// The & 0xff turns a signed byte into 0..255, so the byte 0x80 (-128 in Java) becomes
			// 128 and gives the grey pixel rgb(128, 128, 128).
			byte[] luma = image.getYuvData();
			int[] pixels = new int[rect.width() * rect.height()];
			for (int i = 0; i < pixels.length; i++) pixels[i] = Color.rgb(luma[i] & 0xff, luma[i] & 0xff, luma[i] & 0xff);
			return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
		}
	}

	@Test
	@Config(shadows = BusyCamera.class)
	public void aCameraInUseLeavesTheScreenOpenWithoutPreview() {
		CatchImageActivity activity = openCamera();
		// Opening the camera throws, but the screen stays open with neither a camera nor a
		// preview, and the camera handler's thread keeps running.
		assertNull(activity.camera);
		assertNull(activity.cameraPreview);
		assertTrue(activity.cameraHandler.getLooper().getThread().isAlive());
	}

	@Test
	public void touchFocusesOnceAndShowsTheResultForAboutASecond() {
		CatchImageActivity activity = openCamera();
		touch(activity.previewLayout, 10, 10);
		// Right after a touch, before the autofocus callback, the mark is drawn white.
		assertEquals(0xffffffff, focusMark(activity));

		shadowOf(activity.camera).invokeAutoFocusCallback(true, activity.camera);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0xff00ff00, focusMark(activity));
		// A touch while the green result is showing does not start a new focus, so the mark stays
		// green.
		touch(activity.previewLayout, 10, 10);
		assertEquals(0xff00ff00, focusMark(activity));

		// After about a second the mark is hidden, which reads as a fully transparent pixel, and
		// the capturing flag is cleared.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(0, focusMark(activity));
		assertFalse(activity.isCapturing);

		touch(activity.previewLayout, 10, 10);
		shadowOf(activity.camera).invokeAutoFocusCallback(false, activity.camera);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0xffff0000, focusMark(activity));
	}

	@Test
	@Config(shadows = GreyJpegYuvImage.class)
	public void shutterSavesTheFrameAndOpensColorDetectionOnIt() {
		CatchImageActivity activity = openCamera();
		activity.findViewById(R.id.btn_take).performClick();
		idle();
		assertEquals(101, dialogId(activity));

		Camera.Size size = activity.cameraPreview.getPreviewSize();
		// A preview frame holds a full luma plane plus half as many chroma bytes. For a 4 by 2
		// preview that is 8 + 4 = 12 bytes. Every byte is 0x80, so the grey image written by
		// GreyJpegYuvImage is mid grey.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, (byte) 0x80);
		shadowOf(activity.camera).invokePreviewCallback(frame);
		idle();
		assertFalse(dialogShown(activity));
		assertEquals(1, saved().length);
		// The name must be IMG, four digits, five groups of underscore and two digits, and the
		// .jpeg extension.
		assertTrue(saved()[0].getName().matches("IMG\\d{4}(_\\d\\d){5}\\.jpeg"));

		Intent next = shadowOf(activity).peekNextStartedActivity();
		assertEquals(saved()[0].getPath(), next.getStringExtra("INTENT_EXTRA_NAME__IMAGE_PATH_PICKED"));
		ColorDetectionActivity detection = startNext(activity, ColorDetectionActivity.class);
		focus(detection);
		assertFalse(dialogShown(detection));
		// The red channel of the loaded picture is allowed to be within 2 of 0x80, because JPEG
		// compression can shift the grey value slightly.
		assertEquals(0x80, Color.red(detection.bitmap.getPixel(0, 0)), 2);
	}

	@Test
	public void noFrameOrAFailedSaveClosesTheDialogAndShowsTheFailure() {
		CatchImageActivity activity = openCamera();
		activity.findViewById(R.id.btn_take).performClick();
		idle();
		// A null frame ends the capture with the failure toast, closes the dialog, and saves
		// nothing.
		shadowOf(activity.camera).invokePreviewCallback(null);
		idle();
		assertFalse(dialogShown(activity));
		assertEquals("Capturing the picture failed", ShadowToast.getTextOfLatestToast());
		assertEquals(0, saved().length);

		ShadowToast.reset();
		activity.findViewById(R.id.btn_take).performClick();
		idle();
		// This test does not install GreyJpegYuvImage, so even a full-size frame writes no JPEG.
		// The save fails, and no detection screen is started.
		Camera.Size size = activity.cameraPreview.getPreviewSize();
		shadowOf(activity.camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
		idle();
		assertFalse(dialogShown(activity));
		assertEquals("Capturing the picture failed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
