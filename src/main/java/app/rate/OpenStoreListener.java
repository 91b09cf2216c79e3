/*
 * Handles the positive button of the rate dialog. It builds a view intent for the app's store page
 * and aims that intent at the Play Store app when that package is installed. It then starts the
 * intent and writes false to the agree flag in the rate preference file, so showRateDialog stops
 * prompting.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import dialog.RateDialogSettings;

/**
 * Click the "Rate this app" button: opens the store page and stops showing the rate dialog.
 */
public final class OpenStoreListener implements DialogInterface.OnClickListener {
    public final Context context;

    public final RateDialogSettings state;

    public OpenStoreListener(RateDialogSettings state,
                Context context) {
        this.state = state;
        this.context = context;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        // A null package name leaves the intent with a null data URI.
        String packageName = this.context.getPackageName();
        Intent appStore = new Intent(Intent.ACTION_VIEW,
                packageName == null ? null
                : Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName)));

        // Prefer the Play Store app when it is installed
        for (ApplicationInfo packageInfo :
                          this.context.getPackageManager().
                                getInstalledApplications(0)) {
            // Matching the package pins the intent to the store app; without a match, any app that
            // handles the web URL may open it.
            if ( packageInfo.packageName.equals("com.android.vending") ) {
               appStore.setPackage("com.android.vending");
               break; // ..done
            }
        }
        this.context.startActivity(appStore);

        // Same file and key that showRateDialog reads with a default of true; apply writes
        // asynchronously.
        SharedPreferences prefs = this.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("android_rate_is_agree_show_dialog", false);
        editor.apply();
    }
}
