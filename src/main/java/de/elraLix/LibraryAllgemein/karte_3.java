/*
 * Shows one map image in a zoomable, pannable view under a banner ad, with the action bar left
 * shown.
 */
package de.elraLix.LibraryAllgemein;

import android.os.Bundle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import de.elraLix.LiniennetzeM.R;

public class karte_3 extends BaseActivity {

	@Override
	public final void onCreate(final Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.karte_3);
		//load ad
		loadBannerAd();
		
		exitEnabled = true;
	    
	    SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.karte_3);
	    imageView.setImage(ImageSource.resource(R.drawable.karte_b_24h));
	    //view settings
	    imageView.setMinimumDpi(100);
	    // A double tap zooms to the scale where the image shows at 230 dpi, less deep than the 100
	    // dpi limit above.
	    imageView.setDoubleTapZoomDpi(230);
		
	}
		
}
