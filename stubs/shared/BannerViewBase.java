// Stand-in for the ad service's banner view: no network, a plain grey box of the size it is given.
package shared;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BannerViewBase extends View {

	public String adUnitId;
	public BannerSize adSize = BannerSize.INVALID;

	public BannerViewBase(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(BannerSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	/**
	 * Nothing is fetched: the placeholder box stands in for the ad.
	 */
	public void loadAd(AdRequestData request) {
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
	}
}
