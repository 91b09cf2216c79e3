package de.elraLix.LiniennetzeM;

import android.os.Bundle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import de.elraLix.LibraryAllgemein.BaseActivity;

/**
 * One zoomable map screen, shown as tab 2 of karten, without an action bar of its own.
 */
public class karte_2 extends BaseActivity {

	@Override
	public final void onCreate(final Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.karte_2);
		//load ad
		loadBannerAd();
		
		//action bar
		hideActionBar();
		exitEnabled = true;
	    
	    SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.karte_2);
	    imageView.setImage(ImageSource.resource(R.drawable.karte_m_tram));
	    //view settings
	    imageView.setMinimumDpi(100);
	    // The minimum dpi sets how far in the map can zoom; the double tap zoom dpi sets how far
	    // one double tap zooms in.
	    imageView.setDoubleTapZoomDpi(230);
		
	}
		
}
