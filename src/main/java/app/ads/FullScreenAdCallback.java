/*
 * Clears BaseActivity's static interstitial reference on each of three full-screen events
 * (dismissed, failed to show, shown) and logs which one happened, so the reference is null again
 * as soon as the ad has been displayed or can no longer be.
 */
package app.ads;

import android.util.Log;

import callback.AdEventCallback;

import de.elraLix.LibraryAllgemein.BaseActivity;

public final class FullScreenAdCallback extends AdEventCallback {

	public FullScreenAdCallback() {
		// variant id handed to the shared callback base
		super(4);
	}

	@Override
	public final void onAdDismissed() {
		BaseActivity.interstitialAd = null;
		Log.d("TAG", "The ad was dismissed.");
	}
	@Override
	public final void onAdFailedToShow() {
		BaseActivity.interstitialAd = null;
		Log.d("TAG", "The ad failed to show.");
	}
	@Override
	public final void onAdShowed() {
		BaseActivity.interstitialAd = null;
		Log.d("TAG", "The ad was shown.");
	}
}
