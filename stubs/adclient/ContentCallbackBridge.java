// Stand-in for the ad service's bridge between a loaded ad's client and its content callback.
package adclient;

import callback.AdEventCallback;

public final class ContentCallbackBridge {

	public final AdEventCallback callback;

	public ContentCallbackBridge(AdEventCallback callback) {
		this.callback = callback;
	}
}
