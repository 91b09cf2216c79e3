/*
 * Options type whose constructor receives touch and display-size values and leaves them unused.
 */
package app.options;

public final class FlagSizeOptionsC extends base.OptionsBase {

    public FlagSizeOptionsC(boolean touchScreen, int displayW, int displayH) {
    }
}
