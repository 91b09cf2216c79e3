// Stand-in for the ad service's full-screen content callback.
package callback;

public abstract class AdEventCallback {

	public final int variant;

	public AdEventCallback(int variant) {
		this.variant = variant;
	}

	public abstract void onAdShowed();

	public abstract void onAdDismissed();

	public abstract void onAdFailedToShow();
}
