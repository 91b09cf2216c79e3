/*
 * Tests the two tab launchers and the dialogs shown when the launcher starts. The changelog notice
 * depends on the stored last version code. The rate prompt is driven by counters in the
 * android_rate_pref_file preferences, and each start of karten adds one launch before the
 * thresholds are checked. ratePrefs writes those counters relative to the current time.
 * shownDialog and assertTabs read Robolectric shadows, and ShadowAlertDialog.reset is called
 * between starts so an old dialog is not taken for a new one.
 */
package de.elraLix.LiniennetzeM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

/** The two tab screens, the update notice and the rate prompt. */
public class MainScreenTest extends AppTest {

	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	private static final long DAY = 86400000L;

	/**
	 * Tabs are tagged Tab1, Tab2 and so on. Each must start the given activity with the given icon
	 * resource, the tag after the last one must not exist, and tab 0 must be current.
	 */
	private void assertTabs(Activity activity, Class<?>[] screens, int[] icons) {
		TabHost tabHost = activity.findViewById(android.R.id.tabhost);
		ShadowTabHost tabs = shadowOf(tabHost);
		for (int i = 0; i < screens.length; i++) {
			TabHost.TabSpec spec = tabs.getSpecByTag("Tab" + (i + 1));
			assertEquals(screens[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
			assertEquals(icons[i], shadowOf(shadowOf(spec).getIndicatorIcon()).getCreatedFromResId());
		}
		assertNull(tabs.getSpecByTag("Tab" + (screens.length + 1)));
		assertEquals(0, tabHost.getCurrentTab());
	}

	@Test
	public void launcherShowsSixMapTabs() {
		karten activity = start(karten.class);
		assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
		assertTabs(activity,
				new Class<?>[] {karte_1.class, karte_2.class, karte_3.class, karte_4.class, karte_5.class, karte_6.class},
				new int[] {R.drawable.ic_m_su, R.drawable.ic_m_tram, R.drawable.ic_m_express, R.drawable.ic_m_regio,
						R.drawable.ic_m_nacht, R.drawable.ic_regio});
	}

	@Test
	public void secondMapSetShowsFourTabs() {
		assertTabs(start(de.elraLix.LibraryAllgemein.karten.class),
				new Class<?>[] {de.elraLix.LibraryAllgemein.karte_1.class, de.elraLix.LibraryAllgemein.karte_2.class,
						de.elraLix.LibraryAllgemein.karte_3.class, de.elraLix.LibraryAllgemein.karte_4.class},
				new int[] {R.drawable.ic_su, R.drawable.metrotram_tram, R.drawable.ic_metro, R.drawable.ic_regio});
	}

	/** Robolectric starts no tab content: the tab activities' manager shows its state (2 created, 3 started, 4 resumed). */
	@Test
	public void tabActivitiesFollowTheScreenThroughItsLifecycle() {
		for (Class<? extends Activity> type : new Class[] {karten.class, de.elraLix.LibraryAllgemein.karten.class}) {
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
			// The tab host's manager field and its state field are private platform fields, so
			// both are read through ReflectionHelpers.
			LocalActivityManager tabs = ReflectionHelpers.getField(screen.get().findViewById(android.R.id.tabhost), "mLocalActivityManager");
			assertEquals(4, (int) ReflectionHelpers.getField(tabs, "mCurState"));
			screen.pause();
			assertEquals(3, (int) ReflectionHelpers.getField(tabs, "mCurState"));
			screen.stop();
			assertEquals(2, (int) ReflectionHelpers.getField(tabs, "mCurState"));
		}
	}

	/**
	 * Returns the latest dialog only while it is showing, so a dismissed dialog counts as none.
	 */
	private AlertDialog shownDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	@Test
	public void updateNoticeAtFirstStartAfterUpgradeAndNoneAtSameVersion() {
		start(karten.class);
		AlertDialog full = shownDialog();
		assertEquals(context.getString(de.cketti.library.changelog.R.string.changelog_full_title), shadowOf(full).getTitle());
		click(full, DialogInterface.BUTTON_POSITIVE);
		ShadowAlertDialog.reset();

		// After the notice has been confirmed, a second start at the same version must show no
		// dialog.
		start(karten.class);
		assertNull(shownDialog());

		// A stored version code of 0 makes the app look upgraded from an older version, so the
		// shorter changelog title appears instead of the full one shown at first start.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("ckChangeLog_last_version_code", 0).commit();
		start(de.elraLix.LibraryAllgemein.karten.class);
		assertEquals(context.getString(de.cketti.library.changelog.R.string.changelog_title), shadowOf(shownDialog()).getTitle());
	}

	/**
	 * Stores the launch count, an install date installedDaysAgo days back and a reminder time
	 * remindedDaysAgo days back, or 0 for a negative value. For example, ratePrefs(14, 5, -1) sets
	 * the install date to now − 432,000,000 ms and the reminder time to 0.
	 */
	private SharedPreferences ratePrefs(int launches, long installedDaysAgo, long remindedDaysAgo) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("ckChangeLog_last_version_code", 1).commit();
		SharedPreferences prefs = context.getSharedPreferences("android_rate_pref_file", 0);
		long now = System.currentTimeMillis();
		prefs.edit().putInt("android_rate_launch_times", launches)
				.putLong("android_rate_install_date", now - installedDaysAgo * DAY)
				.putLong("android_rate_remind_interval", remindedDaysAgo < 0 ? 0 : now - remindedDaysAgo * DAY).commit();
		return prefs;
	}

	@Test
	public void ratePromptAtFifteenthLaunchAndItsButtons() {
		// The 14 stored launches plus this start make 15; the app was installed 5 days ago and
		// never reminded, so every threshold is met.
		SharedPreferences prefs = ratePrefs(14, 5, -1);
		karten activity = start(karten.class);
		assertEquals(15, prefs.getInt("android_rate_launch_times", 0));
		AlertDialog dialog = shownDialog();
		assertEquals(activity.getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle());

		// The positive button opens the store address and switches further prompts off.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent store = next(activity);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(activity.getString(R.string.playstore1), store.getDataString());
		assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));

		prefs.edit().putBoolean("android_rate_is_agree_show_dialog", true).commit();
		start(karten.class);
		// The neutral button stores the current time as the reminder time and leaves prompts on;
		// the 60-second bound only allows for the time the test takes to run.
		click(shownDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(System.currentTimeMillis() - prefs.getLong("android_rate_remind_interval", 0) < 60000);
		assertTrue(prefs.getBoolean("android_rate_is_agree_show_dialog", true));

		// Clearing the reminder time lets the prompt appear again, so the negative button can be
		// tried; it also switches prompts off.
		prefs.edit().putLong("android_rate_remind_interval", 0).commit();
		start(karten.class);
		click(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
	}

	@Test
	public void noRatePromptBeforeEachThreshold() {
		// Each case misses exactly one threshold: only 14 launches, 3 days since install, 3 days
		// since a reminder, or prompts switched off. The assert message names the threshold that
		// was missed.
		ratePrefs(13, 5, -1);
		start(karten.class);
		assertNull("14 launches", shownDialog());

		ratePrefs(14, 3, -1);
		start(karten.class);
		assertNull("3 days after install", shownDialog());

		ratePrefs(14, 5, 3);
		start(karten.class);
		assertNull("3 days after later", shownDialog());

		ratePrefs(14, 5, -1).edit().putBoolean("android_rate_is_agree_show_dialog", false).commit();
		start(karten.class);
		assertNull("switched off", shownDialog());
	}
}
