package de.elraLix.LibraryAllgemein;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import de.elraLix.LiniennetzeM.R;

import de.cketti.library.changelog.ChangeLog;

/**
 * Entry screen with four map tabs, each running one karte activity as its content.
 */
public class karten extends BaseActivity {
	private android.app.LocalActivityManager mLocalActivityManager;

	@Override
	public final void onCreate(final Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.karten);

		loadLanguage();
		
		setTitle(R.string.app_name);
		
		//check for updates
		ChangeLog update = new ChangeLog(this);
		int currentVersion = update.getCurrentVersionCode();
		int lastVersion = update.getLastVersionCode();
		// The whole log on a first start (lastVersion -1), else only what is new since lastVersion.
		if (lastVersion < currentVersion) {
			update.getLogDialog().show();
		}
		
		showRateDialog();
		
        TabHost tabHost = (TabHost)findViewById(android.R.id.tabhost);
        // Tabs whose content is an Intent need setup with a LocalActivityManager before any addTab call.
        mLocalActivityManager = new android.app.LocalActivityManager(this, false);
        mLocalActivityManager.dispatchCreate(saved);
        tabHost.setup(mLocalActivityManager);
        //tab1
        Intent intent1 = new Intent().setClass(this, karte_1.class);
        TabHost.TabSpec spec1 = tabHost.newTabSpec("Tab1").setIndicator("", getResources().getDrawable(R.drawable.ic_su)).setContent(intent1);

        //tab2
        Intent intent2 = new Intent().setClass(this, karte_2.class);
        TabHost.TabSpec spec2 = tabHost.newTabSpec("Tab2").setIndicator("", getResources().getDrawable(R.drawable.metrotram_tram)).setContent(intent2);
        
        //tab3
        Intent intent3 = new Intent().setClass(this, karte_3.class);
        TabHost.TabSpec spec3 = tabHost.newTabSpec("Tab3").setIndicator("", getResources().getDrawable(R.drawable.ic_metro)).setContent(intent3);
        //tab4
        Intent intent4 = new Intent().setClass(this, karte_4.class);
        TabHost.TabSpec spec4 = tabHost.newTabSpec("Tab4").setIndicator("", getResources().getDrawable(R.drawable.ic_regio)).setContent(intent4);

        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);
        tabHost.addTab(spec4);
        // Tab 0 is the karte_1 map, since tabs are indexed in the order they were added.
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
		mLocalActivityManager.dispatchDestroy(isFinishing());
	}
}
