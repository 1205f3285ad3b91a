/*
 * Drives the about page from the home menu and checks each row end to end under Robolectric.
 * openAbout registers fake apps with the shadow package manager, two answering a text send and one
 * answering the mailto address from resources, so the share and contact dialogs show known lists.
 * The tests read which dialog is up from its DialogId argument, pick list items and inspect the
 * next started intent. One test swaps the activity's context for a wrapper whose cache folder does
 * not exist, so clearing fails.
 */
package com.fenleza.colorassistant.ui;

import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApInfoJobsTest extends AppTestCase {

	/**
	 * Sets the package, an activity name of package plus .Main, and the label on both the
	 * ResolveInfo and its ApplicationInfo. The tests check the label on the dialog rows and the
	 * package on the started intent.
	 */
	private static ResolveInfo app(String label, String packageName) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = packageName + ".Main";
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = packageName;
		info.activityInfo.applicationInfo.nonLocalizedLabel = label;
		info.nonLocalizedLabel = label;
		return info;
	}

	/** Home menu, app info. */
	private ApInfoActivity openAbout() {
		HomeActivity home = startHome();
		// Position 2 of the home menu. startNext fails unless that tap started ApInfoActivity.
		openMenu(home).performItemClick(null, 2, 0);
		ApInfoActivity about = startNext(home, ApInfoActivity.class);
		// Registering after the page starts still works, because getShareAppsAdapter and
		// getMailAppsAdapter query only when they are called.
		ShadowPackageManager apps = shadowOf(about.getPackageManager());
		// The fake entries are returned only for a query whose intent matches this action and
		// type.
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/*");
		apps.addResolveInfoForIntent(send, app("Notes", "com.example.notes"));
		apps.addResolveInfoForIntent(send, app("Chat", "com.example.chat"));
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + about.getString(R.string.mail_address)));
		apps.addResolveInfoForIntent(mail, app("Mail", "com.example.mail"));
		return about;
	}

	private static String label(ListView list, int position) {
		// Builds a fresh row view from the adapter instead of reading on-screen children, so it
		// does not depend on the dialog's list having been laid out.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.label)).getText().toString();
	}

	@Test
	public void shareClearsTheCacheAndSendsTheStoreLinkToTheChosenApp() throws Exception {
		ApInfoActivity about = openAbout();
		// A file in the real cache folder. Its absence after the tap shows that sharing clears the
		// cache before dialog 109 appears.
		File cached = new File(about.getCacheDir(), "old");
		cached.createNewFile();
		about.findViewById(R.id.row_share).performClick();
		idle();
		assertFalse(cached.exists());
		assertEquals(109, dialogId(about));
		ListView apps = latestList();
		assertEquals(2, apps.getCount());
		assertEquals("Chat", label(apps, 0));
		assertEquals("Notes", label(apps, 1));

		// Position 1 is Notes in the ordered list, so the intent must target com.example.notes,
		// not the first app registered.
		apps.performItemClick(null, 1, 0);
		Intent sent = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.example.notes", sent.getComponent().getPackageName());
		// Only the end of the text is checked, so any wording before the store link passes.
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.fenleza.colorassistant"));
	}

	@Test
	public void contactMailsTheChosenAppWithTheAppNameAsSubject() {
		ApInfoActivity about = openAbout();
		about.findViewById(R.id.row_contact).performClick();
		idle();
		assertEquals(111, dialogId(about));
		ListView apps = latestList();
		assertEquals("Mail", label(apps, 0));
		apps.performItemClick(null, 0, 0);
		Intent mail = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("com.example.mail", mail.getComponent().getPackageName());
		assertEquals("mailto:" + about.getString(R.string.mail_address), mail.getDataString());
		// The subject is the app name in square brackets.
		assertEquals("[Color Assistant]", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void rateOpensTheStorePage() {
		ApInfoActivity about = openAbout();
		about.findViewById(R.id.row_rate).performClick();
		Intent store = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.fenleza.colorassistant", store.getDataString());
	}

	@Test
	public void aboutAdsShowsItsTextAndCloses() {
		ApInfoActivity about = openAbout();
		about.findViewById(R.id.row_about_ads).performClick();
		idle();
		assertEquals(112, dialogId(about));
		assertNotNull(find(latestAlert().getWindow().getDecorView(), about.getString(R.string.dialog_message__about_ad_content), null));
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialogShown(about));
	}

	@Test
	public void whenClearingFailsEachRowShowsTheFailureDialogInstead() throws Exception {
		ApInfoActivity about = openAbout();
		// Overrides only getCacheDir with a folder that does not exist under files. listFiles then
		// gives null and CacheCleaner.clearCache answers false.
		about.context = new ContextWrapper(about) {
			@Override
			public File getCacheDir() {
				return new File(about.getFilesDir(), "missing");
			}
		};
		// All three rows that clear the cache show dialog 110 and start nothing. The about ads row
		// is left out.
		for (int row : new int[]{R.id.row_share, R.id.row_contact, R.id.row_rate}) {
			about.findViewById(row).performClick();
			idle();
			assertEquals(110, dialogId(about));
			assertEquals(null, shadowOf(about).getNextStartedActivity());
		}

		// The file goes in the activity's own cache folder, not the wrapper's. Its removal after
		// Retry shows that the retry clears that folder.
		File cached = new File(about.getCacheDir(), "old");
		cached.createNewFile();
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(cached.exists());
		assertFalse(dialogShown(about));

		// Rate is tapped again to bring the failure dialog back and check that Close only
		// dismisses it.
		about.findViewById(R.id.row_rate).performClick();
		idle();
		latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialogShown(about));
	}

	@Test
	public void titleBarBackAndBackKeyLeave() {
		ApInfoActivity about = openAbout();
		about.findViewById(R.id.btn_back).performClick();
		assertTrue(about.isFinishing());
		// A second page is started directly, without home, to check the back key apart from the
		// title bar button.
		ApInfoActivity again = start(ApInfoActivity.class, new Intent());
		again.onBackPressed();
		assertTrue(again.isFinishing());
	}
}
