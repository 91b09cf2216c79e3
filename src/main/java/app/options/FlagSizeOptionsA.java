/*
 * Options type whose constructor takes touch and display-size arguments but stores neither.
 */
package app.options;

public final class FlagSizeOptionsA extends base.OptionsBase {

    public FlagSizeOptionsA(boolean touchScreen, int displayW, int displayH) {
    }
}
