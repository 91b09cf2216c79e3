package callbacks;

import android.util.Log;

import sdk.InitializationListener;

/**
 * Listener that BaseActivity hands to AdsSdk.initialize; it only logs that the ad service is ready.
 */
public final class AdsInitCallback implements InitializationListener {

	@Override
	public final void onInitializationComplete() {
		// The tag names the activity that starts initialization, not this class.
		Log.i("BaseActivity", "onInitializationComplete");
	}
}
