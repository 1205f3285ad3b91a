/*
 * Checks that the launcher intent resolves to HomeActivity and that home starts with no dialog and
 * black shown in the hex and RGB fields.
 */
package com.fenleza.colorassistant.ui;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.fenleza.colorassistant.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HomeStartTest extends AppTestCase {
	@Test
	public void launcherOpensHomeWithColorsLoadedAndBlackShown() {
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the package manager, so this test depends on the manifest's
		// launcher entry pointing at HomeActivity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

		HomeActivity home = start(HomeActivity.class, launch);

		assertFalse(dialogShown(home));
		assertEquals("#000000", ((TextView) home.findViewById(R.id.html_value)).getText().toString());
		assertEquals("0", ((TextView) home.findViewById(R.id.ele0_value)).getText().toString());
		assertEquals("0", ((TextView) home.findViewById(R.id.ele1_value)).getText().toString());
		assertEquals("0", ((TextView) home.findViewById(R.id.ele2_value)).getText().toString());
	}
}
