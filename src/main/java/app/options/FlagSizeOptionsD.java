/*
 * Options type whose constructor takes a touch flag plus width and height and ignores them.
 */
package app.options;

public final class FlagSizeOptionsD extends base.OptionsBase {

    public FlagSizeOptionsD(boolean touchScreen, int displayW, int displayH) {
    }
}
