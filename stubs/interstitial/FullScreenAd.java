// Stand-in for the ad service's interstitial: no network, the load answers later on the main thread.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adclient.AdClient;
import adresult.LoadError;

import com.google.android.gms.internal.ads.qk;

import shared.AdRequestData;

public abstract class FullScreenAd {

	/**
	 * Answers with a loaded ad when an ad unit id is given, else with a load error.
	 */
	public static void load(Context context, final String adUnitId, AdRequestData request, final LoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) {
				callback.onAdFailedToLoad(new LoadError("No ad unit id given."));
			} else {
				callback.onAdLoaded(new qk(new AdClient()));
			}
		});
	}

	public abstract void show(Activity activity);
}
