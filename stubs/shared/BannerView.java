// Stand-in for the ad service's banner view class.
package shared;

import android.content.Context;

public final class BannerView extends BannerViewBase {

	public BannerView(Context context) {
		super(context);
	}
}
