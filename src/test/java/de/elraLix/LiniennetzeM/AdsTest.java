/*
 * Drives the static interstitial slot BaseActivity.interstitialAd through its outcomes. Starting a
 * screen initialises the ads SDK and fills the slot, and every outcome tried here must leave the
 * slot null: a show on a finished screen, a show, a dismissal, a failure to show or a failed load.
 * The tests depend on AppTest clearing the slot before each test.
 */
package de.elraLix.LiniennetzeM;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adresult.LoadError;

import app.ads.FullScreenAdCallback;
import app.ads.InterstitialLoadCallback;

import com.google.android.gms.internal.ads.qk;

import de.elraLix.LibraryAllgemein.BaseActivity;
import de.elraLix.LibraryAllgemein.impressum;

import org.junit.Test;
import org.robolectric.Robolectric;

import sdk.AdsSdk;

/** The interstitial slot from load to show, dismissal, failure and a failed load. */
public class AdsTest extends AppTest {

	@Test
	public void screenCreationInitialisesAdsAndKeepsTheLoadedInterstitial() {
		start(impressum.class);
		assertTrue(AdsSdk.getInstance().initialized);
		qk ad = (qk) BaseActivity.interstitialAd;
		assertTrue(ad.c.contentCallback.callback instanceof FullScreenAdCallback);
	}

	@Test
	public void slotClearedOnEachOutcome() {
		impressum activity = start(impressum.class);
		// The screen is finished before the show, so the show fails, and that failure must also
		// clear the slot.
		activity.finish();
		BaseActivity.interstitialAd.show(activity);
		assertNull("failed to show", BaseActivity.interstitialAd);

		FullScreenAdCallback callback = new FullScreenAdCallback();
		Runnable[] outcomes = {callback::onAdShowed, callback::onAdDismissed, callback::onAdFailedToShow,
				() -> new InterstitialLoadCallback().onAdFailedToLoad(new LoadError("no fill"))};
		// Each outcome starts a fresh screen first so that the slot is filled again; without that,
		// the null check would pass no matter what the outcome does.
		for (Runnable outcome : outcomes) {
			start(impressum.class);
			outcome.run();
			assertNull(BaseActivity.interstitialAd);
		}
	}
}
