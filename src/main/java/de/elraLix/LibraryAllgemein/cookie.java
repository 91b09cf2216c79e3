/*
 * Cookie screen: after the base setup it shows the cookie layout, then sets the subtitle and up
 * button.
 */
package de.elraLix.LibraryAllgemein;

import android.os.Bundle;

import de.elraLix.LiniennetzeM.R;

public class cookie extends BaseActivity
 	{
	
    @Override
	public final void onCreate(Bundle savedInstanceState) 
		{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cookie);
	    setSubtitleRes(R.string.cookie_titel);
	    }
	}
