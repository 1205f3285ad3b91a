/*
 * Tests how the pro license is read, stored and applied. The upgrade is reached through menu entry
 * 3 and its dialog's positive button, and the test then checks the color store's license flag, the
 * rssRecorder preference and whether ads are shown. assertAdsOnEveryScreen opens each screen that
 * holds an ad view and checks that view's visibility. A hidden ad must also have no listener. The
 * last test adds a fragment to check that an activity result started by that fragment still
 * reaches it after passing through home's onActivityResult.
 */
package com.fenleza.colorassistant.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.android.a.a.a.d;
import com.fenleza.colorassistant.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProUpgradeTest extends AppTestCase {

	/** The ad views of the activity's window and of its fragments. */
	private static AdView[] ads(View root, int count) {
		AdView[] found = new AdView[count];
		// The one-element array is a shared index that the recursion advances. Ad views are taken
		// depth first, and any beyond count are skipped. If fewer are found, the remaining slots
		// stay null and the check on them throws.
		collect(root, found, new int[1]);
		return found;
	}

	private static void collect(View view, AdView[] found, int[] at) {
		if (view instanceof AdView && at[0] < found.length) found[at[0]++] = (AdView) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found, at);
		}
	}

	private static void assertAdShown(Activity activity, int count, boolean shown) {
		for (AdView ad : ads(activity.getWindow().getDecorView(), count)) {
			assertEquals(shown ? View.VISIBLE : View.GONE, ad.getVisibility());
			// A hidden ad must also have had its listener removed.
			if (!shown) assertNull(ad.getAdListener());
		}
	}

	private void upgrade(HomeActivity home) {
		openMenu(home).performItemClick(null, 3, 0);
		idle();
		assertEquals(114, dialogId(home));
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Every screen that carries an ad, shown or not as the license says. */
	private void assertAdsOnEveryScreen(boolean shown) {
		// A camera is registered so that the camera screen opens and shows its layout.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		assertAdShown(startHome(), 1, shown);
		assertAdShown(start(ColorListActivity.class, new Intent()), 1, shown);
		SingleImagePickerActivity picker = start(SingleImagePickerActivity.class, new Intent());
		focus(picker);
		// The folder is set directly to the storage root so that the image grid fragment, with its
		// own ad view, is shown beside the screen's ad.
		picker.folder = Environment.getExternalStorageDirectory();
		picker.showImageGrid();
		idle();
		assertAdShown(picker, 2, shown);
		ColorDetectionActivity detection = start(ColorDetectionActivity.class, new Intent());
		assertAdShown(detection, 1, shown);
		assertAdShown(start(CatchImageActivity.class, new Intent()), 1, shown);
	}

	@Test
	public void unpaidEveryScreenShowsItsAd() {
		assertAdsOnEveryScreen(true);
	}

	@Test
	public void unpaidUpgradeAnswersBillingUnavailableAndChangesNothing() {
		HomeActivity home = startHome();
		upgrade(home);
		assertFalse(dialogShown(home));
		// Without d.setOwned the upgrade leaves the license off, the ad visible, and all four menu
		// entries.
		assertFalse(home.colorStore.isProLicensed());
		assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
		assertEquals(4, openMenu(home).getAdapter().getCount());
	}

	@Test
	public void ownedUpgradeSavesProHidesAdsAndStaysAfterRestart() {
		HomeActivity home = startHome();
		d.setOwned(PRO, true);
		upgrade(home);
		assertFalse(dialogShown(home));
		assertTrue(home.colorStore.isProLicensed());
		// The upgrade stores 101 under rssRecorder, hides the ad, and leaves the menu with three
		// entries.
		assertEquals(101, RuntimeEnvironment.getApplication().getSharedPreferences("SettingsPref", Context.MODE_PRIVATE).getInt("rssRecorder", 0));
		assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
		assertEquals(3, openMenu(home).getAdapter().getCount());

		finishAll();
		assertAdsOnEveryScreen(false);
	}

	@Test
	public void proIsReadBackFromThePreferencesAndFromTheInventory() {
		RuntimeEnvironment.getApplication().getSharedPreferences("SettingsPref", Context.MODE_PRIVATE).edit().putInt("rssRecorder", 101).commit();
		// The preference value alone is enough for home to start licensed.
		assertTrue(startHome().colorStore.isProLicensed());
		finishAll();

		RuntimeEnvironment.getApplication().getSharedPreferences("SettingsPref", Context.MODE_PRIVATE).edit().clear().commit();
		d.setOwned(PRO, true);
		HomeActivity home = startHome();
		// With the preferences cleared, the license found through d.setOwned is written back as
		// 101.
		assertTrue(home.colorStore.isProLicensed());
		assertEquals(101, RuntimeEnvironment.getApplication().getSharedPreferences("SettingsPref", Context.MODE_PRIVATE).getInt("rssRecorder", 0));
		assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
	}

	/** Records the results that reach it. */
	public static class ResultFragment extends Fragment {
		int result = 0;

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			result = requestCode;
		}
	}

	@Test
	public void activityResultsThatBillingDoesNotClaimGoOn() {
		HomeActivity home = startHome();
		ResultFragment fragment = new ResultFragment();
		home.getSupportFragmentManager().beginTransaction().add(fragment, "results").commit();
		idle();
		fragment.startActivityForResult(new Intent(Intent.ACTION_PICK), 7);
		// The support library packs the fragment's index into the request code it passes to the
		// activity, so this code is not 7. The fragment gets 7 back only if home passes results it
		// does not handle on to the base class.
		int requestCode = shadowOf(home).getNextStartedActivityForResult().requestCode;

		home.onActivityResult(requestCode, Activity.RESULT_OK, null);
		assertEquals(7, fragment.result);
	}
}
