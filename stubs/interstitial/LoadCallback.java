// Stand-in for the ad service's interstitial load callback.
package interstitial;

import adresult.LoadError;

public abstract class LoadCallback {

	public abstract void onAdLoaded(Object ad);

	public abstract void onAdFailedToLoad(LoadError error);
}
