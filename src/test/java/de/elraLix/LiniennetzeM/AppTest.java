package de.elraLix.LiniennetzeM;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import app.rate.RateConfig;

import de.elraLix.LibraryAllgemein.BaseActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests: clears the app's static slots between tests and starts screens as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	public final Context context = RuntimeEnvironment.getApplication();

	@Before
	public final void clearStatics() {
		// Robolectric gives each test a fresh application but keeps static fields, so slots filled
		// by one test would leak into the next.
		RateConfig.instance = null;
		BaseActivity.interstitialAd = null;
	}

	/** Starts the screen through create, start, resume and visible, then runs what it posted. */
	public static <T extends Activity> T start(Class<T> type) {
		T activity = Robolectric.buildActivity(type, new Intent()).setup().get();
		// Runs tasks posted to the main looper during setup before the test looks at the screen.
		idle();
		return activity;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a dialog button; the dialog hands the click on through the main looper. */
	public static void click(android.app.AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/** Lets only a browser open the address: any other intent that starts finds no app. */
	public static void onlyBrowserFor(Activity activity, String address) {
		// With checking on, starting an intent that no activity resolves throws, which the app
		// sees as no app found.
		shadowOf(activity.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only this exact VIEW intent resolves, to a made-up browser package.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), browser);
	}

	public static Intent next(Activity activity) {
		// Removes and returns the next started intent, so each is seen once; null when nothing was
		// started.
		return shadowOf(activity).getNextStartedActivity();
	}
}
