/*
 * Tests the map screens of both sets. Each screen must load its drawable into a
 * SubsamplingScaleImageView, with zoom limits derived from the screen density, and put a banner
 * into the adView frame; first-set screens hide their bar and second-set screens keep it. The file
 * also checks that back needs two presses within a window, and the banner's adaptive height for
 * several screen sizes. Those sizes are set through Robolectric qualifiers before the screen
 * starts.
 */
package de.elraLix.LiniennetzeM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import de.elraLix.LibraryAllgemein.BaseActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shared.BannerViewBase;

/** The map screens of both sets and the size of their banner. */
public class MapScreenTest extends AppTest {

	/**
	 * Reads a private SubsamplingScaleImageView field by reflection, since the view exposes
	 * neither its source uri nor its double-tap scale.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = SubsamplingScaleImageView.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static void assertMap(BaseActivity activity, int viewId, int drawable) throws Exception {
		SubsamplingScaleImageView map = activity.findViewById(viewId);
		assertTrue(field(map, "uri").toString().endsWith("/" + drawable));
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Both zoom limits come from the mean of the x and y dpi. At 460 dpi, for example, the
		// maximum scale is 460 / 100 = 4.6 and the double-tap scale is 460 / 230 = 2.0.
		float dpi = (metrics.xdpi + metrics.ydpi) / 2;
		assertEquals(dpi / 100, map.getMaxScale(), 0.001);
		assertEquals(dpi / 230, (float) field(map, "doubleTapZoomScale"), 0.001);
		FrameLayout adView = activity.findViewById(R.id.adView);
		assertTrue(adView.getChildAt(0) instanceof BannerViewBase);
	}

	@Test
	public void mapScreensShowTheirMapsWithBannerAndHiddenBar() throws Exception {
		Class<?>[] screens = {karte_1.class, karte_2.class, karte_3.class, karte_4.class, karte_5.class, karte_6.class};
		int[] ids = {R.id.karte_1, R.id.karte_2, R.id.karte_3, R.id.karte_4, R.id.karte_5, R.id.karte_6};
		int[] maps = {R.drawable.karte_m_su, R.drawable.karte_m_tram, R.drawable.karte_m_express,
				R.drawable.karte_m_regio, R.drawable.karte_m_nacht, R.drawable.karte_m_verbund};
		for (int i = 0; i < screens.length; i++) {
			BaseActivity activity = (BaseActivity) start(screens[i].asSubclass(Activity.class));
			assertMap(activity, ids[i], maps[i]);
			assertEquals(View.GONE, activity.getCompatActionBar().container.getVisibility());
		}
	}

	@Test
	public void secondSetMapScreensKeepTheirBar() throws Exception {
		Class<?>[] screens = {de.elraLix.LibraryAllgemein.karte_1.class, de.elraLix.LibraryAllgemein.karte_2.class,
				de.elraLix.LibraryAllgemein.karte_3.class, de.elraLix.LibraryAllgemein.karte_4.class};
		int[] ids = {R.id.karte_1, R.id.karte_2, R.id.karte_3, R.id.karte_4};
		int[] maps = {R.drawable.karte_b_su, R.drawable.karte_b_tram, R.drawable.karte_b_24h, R.drawable.karte_b_regio};
		for (int i = 0; i < screens.length; i++) {
			BaseActivity activity = (BaseActivity) start(screens[i].asSubclass(Activity.class));
			assertMap(activity, ids[i], maps[i]);
			assertEquals(View.VISIBLE, activity.getCompatActionBar().container.getVisibility());
		}
	}

	@Test
	public void backNeedsASecondPressWithinThreeSeconds() {
		karte_1 activity = start(karte_1.class);
		// The first press is consumed: it shows a toast and keeps the screen open.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(activity.getString(R.string.app_beenden), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// After a full 3000 ms the first press no longer counts, so this press only arms the exit
		// again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse("first press forgotten after three seconds", activity.isFinishing());

		// At 2900 ms after the previous press, this press falls inside the window and finishes the
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	/**
	 * The qualifiers must be set before start so that the activity is created at that size; the
	 * banner is the adView frame's first child.
	 */
	private static BannerViewBase banner(String qualifiers) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		FrameLayout adView = start(karte_1.class).findViewById(R.id.adView);
		return (BannerViewBase) adView.getChildAt(0);
	}

	@Test
	public void adaptiveBannerSize() {
		// A 411 dp wide, 891 dp tall screen gives a full-width banner that is 64 dp high and
		// marked adaptive.
		BannerViewBase banner = banner("w411dp-h891dp");
		assertEquals(411, banner.adSize.width);
		assertEquals(64, banner.adSize.height);
		assertTrue(banner.adSize.isAdaptive);
	}

	@Test
	public void bannerHeightBandsAndCaps() {
		// Most screens are 1000 dp tall, so only the width decides the height; the two shorter
		// screens bring in the height cap and the minimum.
		String[] screens = {"w700dp-h1000dp", "w640dp-h1000dp", "w600dp-h1000dp", "w450dp-h1000dp", "w800dp-h1000dp",
				"w800dp-h500dp", "w360dp-h300dp"};
		// 700/728*90; fixed 81; 600/468*60; fixed 68; capped at 90; at 15 % of 500; raised to the 50 minimum
		int[] heights = {87, 81, 77, 68, 90, 75, 50};
		for (int i = 0; i < screens.length; i++) {
			assertEquals(screens[i], heights[i], banner(screens[i]).adSize.height);
		}
	}
}
