// Stand-in for the ad service's loaded interstitial, with its client in c.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.AdClient;

import callback.AdEventCallback;

import interstitial.FullScreenAd;

public final class qk extends FullScreenAd {

	public final AdClient c;

	public qk(AdClient client) {
		c = client;
	}

	/**
	 * Tells the registered callback that the ad showed and was dismissed, or that it failed to
	 * show over a finishing activity.
	 */
	@Override
	public final void show(Activity activity) {
		if (c == null || c.contentCallback == null) {
			return;
		}
		AdEventCallback callback = c.contentCallback.callback;
		if (activity.isFinishing()) {
			callback.onAdFailedToShow();
		} else {
			callback.onAdShowed();
			// Dismissed at once, unlike a real ad.
			callback.onAdDismissed();
		}
	}
}
