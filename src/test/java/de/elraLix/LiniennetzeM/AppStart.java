package de.elraLix.LiniennetzeM;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The app's start under Robolectric, run by the README's start command: opens the launcher (or
 * the activity named by -Dstart.activity), prints what it shows and writes its picture under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Defaults to the launcher; any Activity subclass name may be given with -Dstart.activity.
		String name = System.getProperty("start.activity", karten.class.getName());
		Activity activity = open(Class.forName(name).asSubclass(Activity.class), new Intent());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
		}
		TabHost tabHost = activity.findViewById(android.R.id.tabhost);
		if (tabHost != null) {
			ShadowTabHost tabs = shadowOf(tabHost);
			// Tags run Tab1, Tab2 and so on, and the listing stops at the first missing one, so a
			// gap hides later tabs.
			for (int i = 1; tabs.getSpecByTag("Tab" + i) != null; i++) {
				System.out.println("Tab " + i + ": " + shadowOf(tabs.getSpecByTag("Tab" + i)).getContentAsIntent().getComponent().getClassName());
			}
			// Robolectric's TabHost starts no content: start the current tab's as the device would.
			System.out.println("Current tab " + tabHost.getCurrentTab() + ":");
			// A null type makes open take the class from the intent's component.
			open(null, shadowOf(tabs.getCurrentTabSpec()).getContentAsIntent());
		}
	}

	private static Activity open(Class<? extends Activity> type, Intent intent) throws Exception {
		if (type == null) {
			type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		}
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("Screen " + type.getName() + ", title: " + activity.getTitle()
				+ (activity.getActionBar() != null && activity.getActionBar().getSubtitle() != null
						? ", subtitle: " + activity.getActionBar().getSubtitle() : ""));
		View window = activity.getWindow().getDecorView();
		// Width and height come from the layout done by setup; a zero size would make createBitmap
		// throw.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		// A map view starts decoding at its first draw, on background threads that answer on the
		// main one: draw, wait for them, then draw the picture.
		for (int i = 0; i < 20; i++) {
			window.draw(new Canvas(picture));
			shadowOf(Looper.getMainLooper()).idle();
			// Twenty rounds of 50 ms give the decoding threads about one second to answer.
			Thread.sleep(50);
		}
		window.draw(new Canvas(picture));
		// The path is relative to the working directory, so target/ must already exist or the
		// stream throws.
		String file = "target/start-" + type.getSimpleName() + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + file);
		return activity;
	}
}
