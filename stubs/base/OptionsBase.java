// Stand-in for the base class of the ad service's options, extended by app.options.FlagSizeOptionsA..E.
package base;

public abstract class OptionsBase {
}
