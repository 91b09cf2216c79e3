/*
 * Tests the info screen, the contact screen and the three text screens by starting each one,
 * pressing its buttons and reading the intent that was started next. showsLoadedInterstitial first
 * starts the launcher so that an interstitial loads into the static slot. It then swaps in a
 * content callback that only flags onAdShowed and starts the screen under test. The contact tests
 * check the address each button opens, and the fallbacks used when the page app is installed or
 * when only a browser can open an address.
 */
package de.elraLix.LiniennetzeM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import adclient.ContentCallbackBridge;

import callback.AdEventCallback;

import com.google.android.gms.internal.ads.qk;

import de.elraLix.LibraryAllgemein.BaseActivity;
import de.elraLix.LibraryAllgemein.cookie;
import de.elraLix.LibraryAllgemein.credits;
import de.elraLix.LibraryAllgemein.impressum;
import de.elraLix.LibraryAllgemein.info;
import de.elraLix.LibraryAllgemein.kontakt;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The info screen, the contact screen and the text screens. */
public class InfoScreensTest extends AppTest {

	/** Starts the screen once an interstitial has loaded; true when the screen showed it. */
	private static boolean showsLoadedInterstitial(Class<? extends Activity> type) throws Exception {
		// Starting the launcher loads the interstitial; the screen started next is the one
		// expected to show it.
		start(karten.class);
		// A one-element array lets the anonymous callback set a flag that can still be read after
		// start returns.
		boolean[] shown = {false};
		((qk) BaseActivity.interstitialAd).c.setContentCallback(new ContentCallbackBridge(new AdEventCallback(0) {
			@Override
			public void onAdShowed() {
				shown[0] = true;
			}

			@Override
			public void onAdDismissed() {
			}

			@Override
			public void onAdFailedToShow() {
			}
		}));
		start(type);
		return shown[0];
	}

	/**
	 * Clicks the view, runs what the click posted on the main looper, and returns the activity's
	 * next started intent, or null when nothing was started.
	 */
	private static Intent press(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		idle();
		return next(activity);
	}

	@Test
	public void infoScreenAndItsButtons() throws Exception {
		assertTrue(showsLoadedInterstitial(info.class));
		info activity = start(info.class);
		assertNotNull(activity.beansView);
		assertEquals(activity.getString(R.string.menu_info), activity.getActionBar().getSubtitle());

		int[] buttons = {R.id.info_kontakt, R.id.info_credits, R.id.info_impressum, R.id.info_cookie};
		Class<?>[] screens = {kontakt.class, credits.class, impressum.class, cookie.class};
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(screens[i].getName(), press(activity, buttons[i]).getComponent().getClassName());
		}
		// The version button starts no activity; it shows the full changelog dialog instead.
		assertNull(press(activity, R.id.info_versionsinfo));
		assertEquals(activity.getString(de.cketti.library.changelog.R.string.changelog_full_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The Android button also starts nothing; it only shows a toast.
		press(activity, R.id.info_android);
		assertEquals(activity.getString(R.string.info_android), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactButtons() {
		kontakt activity = start(kontakt.class);
		assertEquals(activity.getString(R.string.info_kontakt), activity.getActionBar().getSubtitle());
		assertTrue(press(activity, R.id.kontakt_fb).getDataString().startsWith("https://facebook.com/"));
		Intent mail = press(activity, R.id.kontakt_mail);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("contact@mail.example", mail.getData().getSchemeSpecificPart());
		assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.verbesserung_hp), press(activity, R.id.kontakt_webbtn).getDataString());
		assertTrue(press(activity, R.id.kontakt_einsteiger).getDataString().startsWith("market://dev?id="));
	}

	@Test
	public void contactFallbacks() {
		kontakt activity = start(kontakt.class);
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		Intent page = press(activity, R.id.kontakt_fb);
		assertTrue(page.getDataString().startsWith("fb://page/"));
		assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		String web = "https://play.google.com/store/apps/dev?id=0000000000000000000";
		onlyBrowserFor(activity, web);
		assertEquals(web, press(activity, R.id.kontakt_einsteiger).getDataString());
	}

	@Test
	public void textScreens() throws Exception {
		Class<?>[] screens = {credits.class, impressum.class, cookie.class};
		int[] subtitles = {R.string.info_credits, R.string.info_impressum, R.string.cookie_titel};
		int[] texts = {R.string.credits_text, R.string.impressum_text, R.string.cookie_text};
		for (int i = 0; i < screens.length; i++) {
			Activity activity = start(screens[i].asSubclass(Activity.class));
			assertEquals(activity.getString(subtitles[i]), activity.getActionBar().getSubtitle());
			ArrayList<View> shown = new ArrayList<>();
			// Searches the whole window for views showing the screen's text resource; exactly one
			// view must match.
			activity.getWindow().getDecorView().findViewsWithText(shown, activity.getString(texts[i]), View.FIND_VIEWS_WITH_TEXT);
			assertEquals(1, shown.size());
		}
		// A text screen started after the launcher must also show the interstitial that the
		// launcher loaded.
		assertTrue(showsLoadedInterstitial(credits.class));
	}
}
