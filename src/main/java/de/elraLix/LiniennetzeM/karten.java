/*
 * Entry screen that first shows the change log after an update and a rate prompt, then builds six
 * icon-only tabs, each running one karte activity as its content. A LocalActivityManager owns
 * these tab activities: it must be created and given the saved state before the TabHost is set up
 * with it, and every lifecycle callback of this screen is passed on to it after the super call.
 */
package de.elraLix.LiniennetzeM;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import de.elraLix.LibraryAllgemein.BaseActivity;

import de.cketti.library.changelog.ChangeLog;

public class karten extends BaseActivity {
	/**
	 * Created in onCreate; the lifecycle methods below use it, so they need onCreate to have run.
	 */
	private android.app.LocalActivityManager mLocalActivityManager;

	@Override
	public final void onCreate(final Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.karten);

		loadLanguage();
		
		setTitle(R.string.app_name);
		
		//check for updates
		ChangeLog update = new ChangeLog(this);
		// With lastVersion 12 and currentVersion 13 the log shows; with both at 13 it does not.
		int currentVersion = update.getCurrentVersionCode();
		int lastVersion = update.getLastVersionCode();
		// The whole log on a first start (lastVersion -1), else only what is new since lastVersion.
		if (lastVersion < currentVersion) {
			update.getLogDialog().show();
		}
		
		showRateDialog();
		
        // With false, the manager may keep more than one child activity resumed, not just one.
        mLocalActivityManager = new android.app.LocalActivityManager(this, false);
        // Hands the saved bundle on so the tab activities can restore their state; on a first
        // start it is null.
        mLocalActivityManager.dispatchCreate(saved);
        
        TabHost tabHost = (TabHost)findViewById(android.R.id.tabhost);
        // Setup must precede addTab, as the Intent tab contents are launched through this manager.
        tabHost.setup(mLocalActivityManager);

        //tab1
        Intent intent1 = new Intent().setClass(this, karte_1.class);
        // Each indicator has an empty label, so only the icon marks the tab.
        TabHost.TabSpec spec1 = tabHost.newTabSpec("Tab1").setIndicator("", getResources().getDrawable(R.drawable.ic_m_su)).setContent(intent1);

        //tab2
        Intent intent2 = new Intent().setClass(this, karte_2.class);
        TabHost.TabSpec spec2 = tabHost.newTabSpec("Tab2").setIndicator("", getResources().getDrawable(R.drawable.ic_m_tram)).setContent(intent2);
        
        //tab3
        Intent intent3 = new Intent().setClass(this, karte_3.class);
        TabHost.TabSpec spec3 = tabHost.newTabSpec("Tab3").setIndicator("", getResources().getDrawable(R.drawable.ic_m_express)).setContent(intent3);
        //tab4
        Intent intent4 = new Intent().setClass(this, karte_4.class);
        TabHost.TabSpec spec4 = tabHost.newTabSpec("Tab4").setIndicator("", getResources().getDrawable(R.drawable.ic_m_regio)).setContent(intent4);
        
        //tab5
        Intent intent5 = new Intent().setClass(this, karte_5.class);
        TabHost.TabSpec spec5 = tabHost.newTabSpec("Tab5").setIndicator("", getResources().getDrawable(R.drawable.ic_m_nacht)).setContent(intent5);
        //tab6
        Intent intent6 = new Intent().setClass(this, karte_6.class);
        TabHost.TabSpec spec6 = tabHost.newTabSpec("Tab6").setIndicator("", getResources().getDrawable(R.drawable.ic_regio)).setContent(intent6);

        // The add order gives the tab indices, so index 0 is spec1 and karte_1.
        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);
        tabHost.addTab(spec4);
        tabHost.addTab(spec5);
        tabHost.addTab(spec6);
        // Opens on the first tab, karte_1, whatever tab was shown before.
        tabHost.setCurrentTab(0);
	}

	// The tab activities follow this screen through its lifecycle, as in an ActivityGroup.
	@Override
	protected final void onResume() {
		super.onResume();
		mLocalActivityManager.dispatchResume();
	}

	@Override
	protected final void onPause() {
		super.onPause();
		// isFinishing tells the tab activities whether this pause ends the screen for good.
		mLocalActivityManager.dispatchPause(isFinishing());
	}

	@Override
	protected final void onStop() {
		super.onStop();
		mLocalActivityManager.dispatchStop();
	}

	@Override
	protected final void onDestroy() {
		super.onDestroy();
		// When this screen is finishing, the tab activities are finished with it.
		mLocalActivityManager.dispatchDestroy(isFinishing());
	}
}
