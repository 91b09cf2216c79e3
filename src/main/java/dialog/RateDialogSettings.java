package dialog;

/**
 * Settings object of the rate dialog, created by RateConfig and kept by OpenStoreListener. The
 * thresholds themselves live in RateConfig.
 */
public final class RateDialogSettings {
}
