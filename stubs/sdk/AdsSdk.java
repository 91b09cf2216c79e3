// Stand-in for the ad service's SDK entry point: no network, it only marks the service as initialised.
package sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdsSdk {

	private static final AdsSdk INSTANCE = new AdsSdk();

	public boolean initialized;

	public static AdsSdk getInstance() {
		return INSTANCE;
	}

	/**
	 * The listener, when given, hears later on the main thread that the service is ready.
	 */
	public void initialize(Context context, final InitializationListener listener) {
		initialized = true;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
		}
	}
}
