/*
 * Base activity for the app's screens. onCreate applies the saved language, colours the action bar
 * and starts an interstitial load; subclasses then call setContentView, followed by loadBannerAd
 * or setSubtitleRes. The options menu leads to contact, share, rate, info and a language dialog;
 * the chosen language goes through setLanguage, which stores the code under LANG for loadLanguage
 * and restarts the activity. Back-key handling depends on exitEnabled and exitArmed.
 * showRateDialog counts launches and days in a preference file that the rate listeners also write.
 */
package de.elraLix.LibraryAllgemein;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import callbacks.AdsInitCallback;

import compat.CompatActionBar;
import compat.CompatActivity;

import de.elraLix.LiniennetzeM.R;

import interstitial.FullScreenAd;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Locale;

import app.ads.InterstitialLoadCallback;
import app.rate.OpenStoreListener;
import app.rate.RateConfig;
import app.rate.RateDismissListener;

import request.RequestBuilder;

import sdk.AdsSdk;

import shared.AdRequestData;
import shared.BannerSize;
import shared.BannerView;
import shared.BannerViewBase;

import widget.ToolbarWrapper;

public class BaseActivity extends CompatActivity  {

    // Geladenes Interstitial, wird von den Info-Seiten angezeigt
    public static FullScreenAd interstitialAd;
    
    /**
     * Set by subclasses that want a two-press back exit; read only in onKeyDown.
     */
    public boolean exitEnabled;
    /**
     * True during the 3000 ms after the first back press; cleared by the posted runnable or by the
     * second press.
     */
    public boolean exitArmed;
    /**
     * Radio button preselected in the language dialog; keeps its previous value when language
     * matches no listed code.
     */
    public int languageButtonId;
	/**
	 * Current language code; loadLanguage fills it from LANG or the device locale, and setLanguage
	 * compares against it before restarting.
	 */
	public String language;


	/**
	 * The hiddenByApp flag turns repeat calls into no-ops, so updateVisibility(false) runs only
	 * once while the flag stays set.
	 */
	public final void hideActionBar() {
       if (getCompatActionBar() != null) {
			CompatActionBar actionBar = this.getCompatActionBar();
            if (!actionBar.hiddenByApp) {
                actionBar.hiddenByApp = true;
				actionBar.updateVisibility(false);
			}
        }
    }
	

	@Override
    public void onCreate(Bundle savedInstanceState) 
    	{
        super.onCreate(savedInstanceState);

		setTitle(R.string.app_name);

		// Overflow-Menue auch bei Geraeten mit Menue-Taste anzeigen
		// ---------------------------
		try {
			// Reflection on a non-public platform field; any failure is only printed, so onCreate
			// carries on.
			ViewConfiguration config = ViewConfiguration.get(this);
		    Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
		    if(menuKeyField != null) {
		      menuKeyField.setAccessible(true);
		      menuKeyField.setBoolean(config, false);
		      }
		    } 
		catch (Exception ex) {
		    ex.printStackTrace();
		    }
		// ---------------------------

		loadLanguage();
        
		// Actionbar-Hintergrund zuweisen
		CompatActionBar bar = getCompatActionBar();
	    // Runs after loadLanguage, and subclasses call setContentView only after super.onCreate
	    // returns, so their layouts inflate with the applied locale.
	    ColorDrawable actionbar = new ColorDrawable(getResources().getColor(R.color.actionbar));
    	bar.container.setPrimaryBackground(actionbar);
    	
    	// Werbung initialisieren und Interstitial laden
        // Interstitial load starts at every screen creation; shown later by the info pages.
        AdsSdk.getInstance().initialize(this, new AdsInitCallback());

        AdRequestData initAdRequest = new AdRequestData(new RequestBuilder(11));
        FullScreenAd.load(this, getString(R.string.admob_id_interstitial), initAdRequest, new InterstitialLoadCallback());
    	}

	/**
	 * Called after setContentView(), probably inside onCreate().
	 */
	public final void loadBannerAd()
		{
		// Must run after setContentView, since the adView container is looked up and cast to
		// FrameLayout; here initialize gets no callback.
		AdsSdk.getInstance().initialize(this, null);

	    ViewGroup adContainer = (FrameLayout) findViewById(R.id.adView);
	    // Clearing the container first keeps a repeated call from stacking banners.
	    adContainer.removeAllViews();
	    BannerViewBase adView = new BannerView(this);
	    adView.setAdUnitId(getString(R.string.admob_id));
	    adContainer.addView(adView);

		AdRequestData adRequest = new AdRequestData(new RequestBuilder(11));
		Display display = getWindowManager().getDefaultDisplay();
	    DisplayMetrics outMetrics = new DisplayMetrics ();
	    display.getMetrics(outMetrics);
	    float widthPixels = outMetrics.widthPixels;
	    float density = outMetrics.density;
	    // A container not yet laid out, as during onCreate, reports width 0, so the full screen
	    // width is used instead.
	    float adWidthPixels = ((FrameLayout) findViewById(R.id.adView)).getWidth();
	    if(adWidthPixels == 0)
	        {
	        adWidthPixels = widthPixels;
	        }
	    // Pixels to dp: 1080 px at density 2.625 gives 411.4, truncated to 411.
	    int adWidth = (int) (adWidthPixels / density);

	    // Hoehe des adaptiven Banners aus der Bildschirmhoehe in der aktuellen Ausrichtung berechnen
	    Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
	    DisplayMetrics displayMetrics;
	    int screenHeight;
	    if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
	            && resources.getConfiguration() != null) {
	        // Screen height in dp for the current orientation; for example, 2220 px / 2.625 rounds
	        // to 846.
	        screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
	        }
	    else {
	        // -1 marks missing resources or metrics and leads to BannerSize.INVALID.
	        screenHeight = -1;
	        }
		BannerSize adSize;
	    if (screenHeight == -1) {
	        adSize = BannerSize.INVALID;
	        }
	    else {
	        // The cap is 15 percent of the screen height but never above 90: 846 * 0.15 rounds to
	        // 127, so the cap is 90.
	        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
	        int adHeight;
	        // Width bands pick the height: above 655 dp scales 728x90, 633 to 655 is fixed at 81,
	        // 527 to 632 scales 468x60, 433 to 526 is fixed at 68, and anything smaller scales
	        // 320x50.
	        if (adWidth > 655) {
	            adHeight = Math.round(adWidth / 728.0F * 90.0F);
	            }
	        else if (adWidth > 632) {
	            adHeight = 81;
	            }
	        else if (adWidth > 526) {
	            adHeight = Math.round(adWidth / 468.0F * 60.0F);
	            }
	        else if (adWidth > 432) {
	            adHeight = 68;
	            }
	        else {
	            adHeight = Math.round(adWidth / 320.0F * 50.0F);
	            }
	        // Height is clamped to the cap, then raised to at least 50 even when the cap is lower;
	        // for 411 dp, 411 / 320 * 50 rounds to 64, giving 411x64.
	        adSize = new BannerSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
	        }
		// Set on whichever size was chosen, before it goes to the view and the request loads.
		adSize.isAdaptive = true;
	    adView.setAdSize(adSize);
		adView.loadAd(adRequest);
		}
	
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) 
		{
		getMenuInflater().inflate(R.menu.main, menu);
    	menu.findItem(R.id.action_beispiel).setVisible(false);  // Nur in anderen Apps mit Beispiel-Menüeintrag
    	// The network menu entry is hidden on every screen built on this class.
    	menu.findItem(R.id.action_liniennetze).setVisible(false);

		return true;
		}

	@Override
	public final boolean onOptionsItemSelected (final MenuItem item) {
		Intent myIntent;
		
		int itemId = item.getItemId();
	       // The home/up button just finishes this activity.
	       if (itemId == android.R.id.home) {
			finish();
			}
	       else if (itemId == R.id.action_kontakt) {
	    	   myIntent = new Intent(this, de.elraLix.LibraryAllgemein.kontakt.class);
	    	   // CLEAR_TOP reuses a contact screen already in the task and closes the activities
	    	   // above it.
	    	   myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	           startActivity(myIntent);
	        	}
	       else if (itemId == R.id.action_teilen) {
		        myIntent = new Intent(Intent.ACTION_SEND);
			    myIntent.setType("text/plain");
			    myIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " App");
			    myIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.playstore1));
				// The chooser wraps the send intent, so the user picks a target each time.
				myIntent = Intent.createChooser(myIntent, getString(R.string.app_name) + getString(R.string.teilen_ueber));
		        startActivity(myIntent);
	           }
	       else if (itemId == R.id.action_bewerten) {
	    	   // The playstore2 resource is tried first; if no app handles it, the playstore1
	    	   // resource is opened instead.
	    	   try {
	    		   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstore2))));
	    		   }
	    	   catch (ActivityNotFoundException anf) {
				   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstore1))));
				   }
		   }
	       else if (itemId == R.id.action_info) {
        	   myIntent = new Intent(this, de.elraLix.LibraryAllgemein.info.class);
        	   myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               startActivity(myIntent);
	           }
	       else if (itemId == R.id.action_change_language) {
	    	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    	View dialogviewLS = getLayoutInflater().inflate(R.layout.sprachen_dialog, null);
		    	builder.setView(dialogviewLS);
		    	builder.setTitle(getResources().getString(R.string.spracheinstellung));
		    	builder.setMessage(getResources().getString(R.string.sprache_select));
		    	builder.setIcon(R.drawable.ic_flag);
		    	
		    	// Preselects the current language; only these seven codes have buttons, and vi
		    	// maps to radiobtn_vn.
		    	if(language.equals("de")) {languageButtonId=R.id.radiobtn_de;} 
		    	else if(language.equals("en")) {languageButtonId=R.id.radiobtn_en;}
		    	else if(language.equals("et")) {languageButtonId=R.id.radiobtn_et;}
		    	else if(language.equals("ru")) {languageButtonId=R.id.radiobtn_ru;}
		    	else if(language.equals("es")) {languageButtonId=R.id.radiobtn_es;}
		    	else if(language.equals("tr")) {languageButtonId=R.id.radiobtn_tr;}
		    	else if(language.equals("vi")) {languageButtonId=R.id.radiobtn_vn;}
		    	
		    	RadioGroup radiogroup1 = (RadioGroup) dialogviewLS.findViewById(R.id.radiogroup1);
		    	radiogroup1.check(languageButtonId);

		    	builder.setPositiveButton(R.string.aendern, new DialogInterface.OnClickListener() {
		   			public void onClick(DialogInterface dialogInterface, int i) {

		    			// Reads the group from the dialog's own view at click time, so the latest
		    			// choice is used.
		    			View v = ((AlertDialog)dialogInterface).findViewById(R.id.radiogroup1);
		    			RadioGroup rGroup = (RadioGroup) v;
		    			int selectedId = rGroup.getCheckedRadioButtonId();
		    			
		    			// An unchecked group returns -1, which maps to an empty code and changes nothing.
		    			String selectedLanguage=selectAppropriateLanguage(selectedId);  
		    			if(!selectedLanguage.equals("")) {setLanguage(BaseActivity.this, selectedLanguage);}
		    			}
		   			});
			
		       builder.setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
		   			public void onClick(DialogInterface dialogInterface, int i) {
		   				// Only closes the dialog; nothing is stored.
		   				dialogInterface.cancel();
		   				}
		   			});
		       
		   		AlertDialog  dialog = builder.create();
		   		dialog.show();
	        	}
	    
	    		// Every branch reaches this call, so handled items still pass to super and its
	    		// result is returned.
	    		return super.onOptionsItemSelected(item);
	    	}
	
	/**
	 * Inverse of the preselection chain: maps a radio button id to its language code, and any
	 * other id, including -1, to an empty string.
	 */
	private String selectAppropriateLanguage(int selectedId) {
		String result="";

		if(selectedId==R.id.radiobtn_de) {
			result="de";
		} else if(selectedId==R.id.radiobtn_en) {
			result="en";
		} else if(selectedId==R.id.radiobtn_et) {
			result="et";
		} else if(selectedId==R.id.radiobtn_ru) {
			result="ru";
		} else if(selectedId==R.id.radiobtn_es) {
			result="es";
		} else if(selectedId==R.id.radiobtn_tr) {
			result="tr";
		} else if(selectedId==R.id.radiobtn_vn) {
			result="vi";
		}
		
		return result;
	}

	/**
	 * Shows the subtitle from a string resource and the up button in the application header bar.
	 * @param resource string resource of the subtitle
	 */    
	public final void setSubtitleRes(int resource)
	{
		// From Honeycomb on, the bar is configured.
		if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
		
			super.onStart();

			// Home-Button als "nach oben" anzeigen
			CompatActionBar actionBar = getCompatActionBar();
			ToolbarWrapper wrapper = actionBar.decorToolbar;
			// Marks home-as-up as set; the next line turns on its bit, so with DISPLAY_HOME_AS_UP
			// 4 and DISPLAY_SHOW_TITLE 8, options 8 become (8 & ~4) | 4 = 12.
			actionBar.displayHomeAsUpSet = true;
			// Clearing then setting the home-as-up bit keeps the other bits.
			wrapper.setDisplayOptions(wrapper.displayOptions & ~ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_HOME_AS_UP);

			// Untertitel setzen, sichtbar nur wenn die Anzeige des Untertitels aktiv ist
			String subtitle = actionBar.themedContext.getString(resource);
			wrapper.subtitle = subtitle;
			// The subtitle shows with the title; it is stored even while the title is hidden.
			if ((wrapper.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
				wrapper.toolbar.setSubtitle(subtitle);
			}
		    
			//Actionbar-Hintergrund zuweisen
			ColorDrawable actionbar = new ColorDrawable(getResources().getColor(R.color.actionbar));
	    	actionBar.container.setPrimaryBackground(actionbar);
	  		}  	  
		else {
			// Older platforms get only the onStart call, with no up button or subtitle.
			super.onStart();
			}
	}

	/**
	 * Reads the language from the preferences and applies it
	 */
	public final void loadLanguage() {
		// Default shared preferences, the same store that setLanguage writes.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		language = (prefs.getString("LANG", ""));    

		Configuration config = getBaseContext().getResources().getConfiguration();

		// Three cases: a saved code that differs from the current locale is applied to the base
		// context's resources; an empty code adopts the current locale's language; a saved code
		// equal to the current one changes nothing.
		if (!"".equals(language) && !config.locale.getLanguage().equals(language)) {
			Locale locale = new Locale(language);
			// Also changes the process-wide default locale used for formatting.
			Locale.setDefault(locale);
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
			getBaseContext().getResources().getDisplayMetrics());
			}

		else if(language.equals("")) {language=config.locale.getLanguage();}
		}

	/**
	 * Applies the given language, keeps it for loadLanguage and restarts the activity with clearing history
	 */
	public static void setLanguage(BaseActivity activity, String language) {
		// The stored value is what loadLanguage reads in the restarted activity's onCreate.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("LANG", language).apply();
		Configuration config = activity.getBaseContext().getResources().getConfiguration();

		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		config.locale = locale;
		// Resources are updated even when the code matches the current one; only a change triggers
		// the restart below.
		activity.getBaseContext().getResources().updateConfiguration(config, 
		activity.getBaseContext().getResources().getDisplayMetrics());

		// Zweiter Teil: Starten der Activity nur, wenn das Ergebnis tatsaechlich auch eine andere Sprache ist
		if(!activity.language.equals(language))
		    {
		    // Updated before the restart, so a later call with the same code on this instance does
		    // not restart again.
		    activity.language = language;

		    // Starts a fresh instance of the same subclass with the clear flags, then finishes
		    // this one so its old-language layout goes away.
		    Intent intent = new Intent(activity, activity.getClass());
		    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			activity.startActivity(intent);
		    activity.finish();
		    }
		}
	
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) 
		{
		// Without exitEnabled, back is passed to onBackPressed once and consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK) 
			{
            // With exitEnabled, the first back press arms the exit and shows a toast, and a second
            // press within 3000 ms finishes; both presses are consumed.
            if(exitEnabled) {
                if(!exitArmed) {		
                    exitArmed = true;
                    Toast.makeText(getApplicationContext(), R.string.app_beenden, Toast.LENGTH_SHORT).show();

				    // A Handler created here binds to the calling thread's looper, which is the
				    // main thread for key events, so the reset runs there.
				    Handler handlerBack = new Handler();
				    Runnable disarmExit = new Runnable()
				        {
				        public void run() 
				            {
				            exitArmed=false;
				            }
				        };
				    handlerBack.postDelayed(disarmExit, 3000); // drei Sekunden
	            	}
	            else if(exitArmed) {
	                exitArmed = false;
	                finish();
	            	}
            	return true;
        		}
			else {
			    onBackPressed();
			    // Consumed, so super does not track the key and run back again on key up.
			    return true;
			    }
			}
		 
	    // Keys other than back keep the default handling.
	    return super.onKeyDown(keyCode, event);
		}

    /**
     * Counts one launch per call, so it belongs once per app start. The dialog shows only when
     * four things hold: the agree flag is true, at least launchesUntilPrompt launches are counted,
     * daysUntilPrompt days have passed since the install date, and remindDays days have passed
     * since the last remind-later click.
     */
    public final void showRateDialog() {
        // Double-checked creation of the shared RateConfig, which keeps the application context.
        if (RateConfig.instance == null) {
            synchronized (RateConfig.class) {
                if (RateConfig.instance == null) {
                    RateConfig.instance = new RateConfig(this);
                }
            }
        }
        RateConfig config = RateConfig.instance;
        // Thresholds are overwritten on every call, so these values replace the RateConfig
        // defaults of 10, 10 and 1.
        config.daysUntilPrompt = 4; //Min number of days
        config.launchesUntilPrompt = 15; //Min number of launches
        config.remindDays = 4; //Get show after this days

        // Installationsdatum beim ersten Start merken
        Context appContext = config.appContext;
        // 0 is the unset default, so only the first call records the current time.
        if (appContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = appContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }

        // Anzahl der Starts erhoehen
        int launchTimes = appContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
        // apply updates the in-memory value at once, so the read below already sees the new count;
        // with launchesUntilPrompt 15, the fifteenth call is the first to pass.
        SharedPreferences.Editor editor = appContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        editor.putInt("android_rate_launch_times", launchTimes);
        editor.apply();

        // Dialog nur zeigen, wenn Starts, Tage seit Installation und Erinnerungsabstand erreicht sind
        if (appContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getBoolean("android_rate_is_agree_show_dialog", true)
                && appContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) >= config.launchesUntilPrompt) {
            long installDate = appContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L);
            // Int arithmetic: 4 * 86400000 is 345600000 ms, which is four days.
            if (new Date().getTime() - installDate >= config.daysUntilPrompt * 86400000) {
                long remindDate = appContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                        .getLong("android_rate_remind_interval", 0L);
                // Without a remind-later click the stored value is 0, so this check passes.
                if (new Date().getTime() - remindDate >= config.remindDays * 86400000) {
                    // Skipped while the activity is finishing, since the dialog needs its window.
                    if (!isFinishing()) {
                        // API 21 and 22 use the custom style; elsewhere ID_NULL (0) lets the
                        // builder use its default dialog theme.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this,
                                Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1 ? Resources.ID_NULL : R.style.CustomLollipopDialogStyle);

                        dialog.setMessage(getString(R.string.rate_dialog_message));
                        dialog.setTitle(getString(R.string.rate_dialog_title));
                        // Not cancelable, so it closes only through one of the three buttons, and
                        // each button writes the preference file.
                        dialog.setCancelable(false);

                        // Positive opens the store and clears the agree flag; neutral stores the
                        // remind time; negative clears the agree flag.
                        dialog.setPositiveButton(getString(R.string.rate_dialog_ok),
                                new OpenStoreListener(config.state, this));
                        dialog.setNeutralButton(getString(R.string.rate_dialog_cancel),
                                new RateDismissListener(this, RateDismissListener.REMIND_LATER));
                        dialog.setNegativeButton(getString(R.string.rate_dialog_no),
                                new RateDismissListener(this, RateDismissListener.DISABLE));

                        dialog.create().show();
                    }
                }
            }
        }
    }
}
