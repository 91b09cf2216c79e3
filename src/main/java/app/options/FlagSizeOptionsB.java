/*
 * Options type whose constructor accepts a touch flag and display size and keeps nothing.
 */
package app.options;

public final class FlagSizeOptionsB extends base.OptionsBase {

    public FlagSizeOptionsB(boolean touchScreen, int displayW, int displayH) {
    }
}
