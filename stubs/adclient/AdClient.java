// Stand-in for the ad service's client of a loaded ad, which keeps its content callback.
package adclient;

import android.os.RemoteException;

public final class AdClient {

	public ContentCallbackBridge contentCallback;

	public void setContentCallback(ContentCallbackBridge bridge) throws RemoteException {
		contentCallback = bridge;
	}
}
