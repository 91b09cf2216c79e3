/*
 * Receives the result of an interstitial load. On success it stores the ad in BaseActivity's
 * static slot and attaches a FullScreenAdCallback through the ad's client, so that later display
 * events clear the slot again. On failure it logs the error message and clears the slot.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;

import adclient.AdClient;
import adclient.ContentCallbackBridge;

import adresult.LoadError;

import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.ws;

import de.elraLix.LibraryAllgemein.BaseActivity;

import interstitial.FullScreenAd;
import interstitial.LoadCallback;

public final class InterstitialLoadCallback extends LoadCallback {

	@Override
	public final void onAdLoaded(Object object) {
		BaseActivity.interstitialAd = (FullScreenAd) object;
		Log.i("BaseActivity", "onAdLoaded");

		FullScreenAdCallback callback = new FullScreenAdCallback();
		// The cast to qk requires the loaded ad to be of that type; any other FullScreenAd throws
		// ClassCastException here, after the slot has already been set.
		qk ad = (qk) BaseActivity.interstitialAd;
		// registers the full screen callback on the loaded ad's client, if one is attached
		try {
			AdClient client = ad.c;
			if (client != null) {
				client.setContentCallback(new ContentCallbackBridge(callback));
			}
		} catch (RemoteException e) {
			// A remote failure is only logged: the ad stays stored but has no display callback, so
			// display events will not clear the slot.
			ws.i("#007 Could not call remote method.", e);
		}
	}

	@Override
	public final void onAdFailedToLoad(LoadError loadAdError) {
		Log.i("BaseActivity", loadAdError.message);
		BaseActivity.interstitialAd = null;
	}
}
