/*
 * Map screen: loads the banner, turns on the double-press back exit, and shows a zoomable image
 * from a drawable resource.
 */
package de.elraLix.LibraryAllgemein;

import android.os.Bundle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import de.elraLix.LiniennetzeM.R;

public class karte_1 extends BaseActivity
 	{
	
    @Override
	public final void onCreate(Bundle savedInstanceState) 
		{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.karte_1);
        
    	// Banner-Initialisierung
        loadBannerAd();

        // BaseActivity.onKeyDown reads this on back presses, so leaving it requires two presses.
        exitEnabled = true;

    	SubsamplingScaleImageView Subsampling = (SubsamplingScaleImageView) findViewById(R.id.karte_1);
    	Subsampling.setImage(ImageSource.resource(R.drawable.karte_b_su));
    	// The minimum dpi limits how far the image zooms in; a double tap zooms to 230 dpi.
    	Subsampling.setMinimumDpi(100);
    	Subsampling.setDoubleTapZoomDpi(230);
	    }
	}
