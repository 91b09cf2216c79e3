// Stand-in for the ad service's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ws {

	public static void i(String message, Throwable error) {
		Log.w("Ads", message, error);
	}
}
