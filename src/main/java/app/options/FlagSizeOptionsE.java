/*
 * Options type whose constructor gets touch and display-size arguments without storing any.
 */
package app.options;

public final class FlagSizeOptionsE extends base.OptionsBase {

    public FlagSizeOptionsE(boolean touchScreen, int displayW, int displayH) {
    }
}
