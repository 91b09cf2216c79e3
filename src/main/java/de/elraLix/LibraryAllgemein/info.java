/*
 * Info screen: shows its layout with an animated loading view, sets its subtitle, and shows the
 * shared interstitial if one is loaded. onButtonClick routes button clicks to the contact,
 * credits, impressum and cookie screens, to the full change log dialog, or to a toast. The menu
 * drops its own info entry.
 */
package de.elraLix.LibraryAllgemein;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import com.ldoublem.loadingviewlib.view.LVEatBeans;

import de.elraLix.LiniennetzeM.R;

import de.cketti.library.changelog.ChangeLog;

public class info extends  BaseActivity {

	public LVEatBeans beansView;
	
    @Override
	public final void onCreate(Bundle savedInstanceState) 
		{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);

        // The cast requires lv_eatBeans in the info layout to be an LVEatBeans.
        beansView = (LVEatBeans) findViewById(R.id.lv_eatBeans);  

          beansView.setViewColor(Color.WHITE);
           beansView.startAnim(3500);
 
	    setSubtitleRes(R.string.menu_info);

        // Shows the static ad that BaseActivity.onCreate started loading; if none is loaded yet,
        // nothing is shown.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
		}

	/**
	 * Handles the clicks on the buttons of the info screen
	 * @param v the clicked button
	 */
	public void onButtonClick(View v) 
		{
	    Intent myIntent;
	    // Ids not listed fall through with no action.
	    switch (v.getId()) 
	    	{
	        case R.id.info_kontakt:  // Kontakt-Button
	    	   myIntent = new Intent(this, kontakt.class);
	    	   // CLEAR_TOP brings back an existing instance in the task and removes the screens
	    	   // above it instead of stacking copies.
	    	   myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	           startActivity(myIntent);
	            break;
	
	        case R.id.info_credits:  // Credits-Button
	    	   myIntent = new Intent(this, de.elraLix.LibraryAllgemein.credits.class);
	    	   myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	           startActivity(myIntent);
	            break;
	
	        case R.id.info_impressum:  // Impressum-Button
	    	   myIntent = new Intent(this, impressum.class);
	    	   myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	           startActivity(myIntent);
	            break;

	        case R.id.info_cookie:  // Cookie-Button
	    	   myIntent = new Intent(this, cookie.class);
	    	   myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	           startActivity(myIntent);
	            break;

	        case R.id.info_versionsinfo:  // Versionsinfo-Button
	        	// The whole change log, whatever was seen before.
	        	new ChangeLog(this).getFullLogDialog().show();
		    	break;

	        case R.id.info_android:  // Android-Button
	        	Toast.makeText(this, R.string.info_android, Toast.LENGTH_SHORT).show();
	            break;

		    }
	  	}
	
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
    	// This screen is the info target, so its menu entry is removed each time the menu is
    	// prepared; returning true keeps the menu shown.
    	menu.removeItem(R.id.action_info);
    	return true;
    	}

}
