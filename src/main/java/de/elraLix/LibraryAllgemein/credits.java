/*
 * Credits screen: shows its layout and subtitle, then shows the shared interstitial when one is
 * loaded and otherwise logs that it was not ready.
 */
package de.elraLix.LibraryAllgemein;

import android.os.Bundle;
import android.util.Log;

import de.elraLix.LiniennetzeM.R;

public class credits extends BaseActivity
 	{
	
    @Override
	public final void onCreate(Bundle savedInstanceState) 
		{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credits);
	    setSubtitleRes(R.string.info_credits);

        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
	    }
	}
