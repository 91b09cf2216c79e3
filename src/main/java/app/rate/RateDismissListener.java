/*
 * Handles the neutral and negative buttons of the rate dialog by writing to the rate preference
 * file. REMIND_LATER stores the click time, which restarts the remind interval checked in
 * showRateDialog. Every other action clears the flag that allows the dialog at all.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Remind me later and "Never".
 */
public final class RateDismissListener implements DialogInterface.OnClickListener {
    public final int action;

    public final Context context;

    public static final int REMIND_LATER = 0;

    public static final int DISABLE = 1;

    /**
     * action is REMIND_LATER or DISABLE; any other value acts as DISABLE.
     */
    public RateDismissListener(Context context, int action) {
       this.action = action;
       this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
       switch ( this.action ) {
          case REMIND_LATER: {
             SharedPreferences prefs =
                   this.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
             SharedPreferences.Editor editor = prefs.edit();
             editor.remove("android_rate_remind_interval");
             // Milliseconds since the epoch; showRateDialog waits until remindDays times 86400000
             // ms have passed since this value.
             editor.putLong("android_rate_remind_interval", new Date().getTime());
             editor.apply();
          }
          break;

          // DISABLE lands here, and so does any unknown action value.
          default: {
             SharedPreferences prefs =
                   this.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
             SharedPreferences.Editor editor = prefs.edit();
             editor.putBoolean("android_rate_is_agree_show_dialog", false);
             editor.apply();
          }
          break;
       }
    }
}
