/*
 * Contact screen whose click handler picks by view id between an app or web page, a mail draft, a
 * web page and a store listing, then starts one activity; its own contact menu item is removed.
 */
package de.elraLix.LibraryAllgemein;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import de.elraLix.LiniennetzeM.R;

public class kontakt extends BaseActivity {

	public void onButtonClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.kontakt_fb:
			//make sure the app is installed
			try {
				// getPackageInfo throws if the package is absent; that, or a failing
				// startActivity, drops to the web link below.
				getPackageManager().getPackageInfo("com.facebook.katana", 0);
				//if it doesn't crash, the app is installed
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				// Returning skips the shared startActivity at the end, so the page opens once.
				return;
			} catch (Exception e) {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/examplepublisher-000000000000000"));
			}
			break;
		case R.id.kontakt_mail:
			// SENDTO with a mailto URI offers only mail apps, with the app name as subject.
			intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts( "mailto","contact@mail.example", null));
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			break;
		case R.id.kontakt_webbtn:	
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.verbesserung_hp)));
			break;
		case R.id.kontakt_einsteiger:
			try {
				// Without an app for the market scheme, ActivityNotFoundException leads to the web
				// listing.
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=0000000000000000000"));
				startActivity(intent);
				return;
			} catch (ActivityNotFoundException anfe) {
				//no play store
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
			}
			break;
		default:
			break;
		}
		// The intent stays null only for an unknown id, which then does nothing.
		if (intent != null) startActivity(intent);
	}
	
	@Override
	public final void onCreate(final Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.kontakt);
		setSubtitleRes(R.string.info_kontakt);
	}
	
	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// This already is the contact screen; returning true keeps the menu shown.
		menu.removeItem(R.id.action_kontakt);
		return true;
	}	
}
