package app.rate;

import android.content.Context;

import dialog.RateDialogSettings;

/**
 * Settings of the rate dialog. The single instance is kept in {@link #instance}.
 */
public final class RateConfig {
    /**
     * Application context, so holding the static instance does not pin an activity.
     */
    public final Context appContext;

    /**
     * Default set to 10 days
     */
    public int daysUntilPrompt = 10; //Min number of days

    /**
     * Default set to 10 launches
     */
    public int launchesUntilPrompt = 10; //Min number of launches

    /**
     * Days to wait after "remind me later" before asking again.
     */
    public int remindDays = 1; //Remind days later after click cancel button

    public final RateDialogSettings state = new RateDialogSettings();

    /**
     * Created lazily by BaseActivity.showRateDialog under a lock on this class.
     */
    public static RateConfig instance;

    public RateConfig(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
