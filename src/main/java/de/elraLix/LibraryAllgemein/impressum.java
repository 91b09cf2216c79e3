/*
 * Screen that inflates the impressum layout after the base setup and sets its subtitle and up
 * button.
 */
package de.elraLix.LibraryAllgemein;

import android.os.Bundle;

import de.elraLix.LiniennetzeM.R;

public class impressum extends BaseActivity
 	{
	
    @Override
	public final void onCreate(Bundle savedInstanceState) 
		{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.impressum);
	    setSubtitleRes(R.string.info_impressum);
	    }
	}
