// Stand-in for a type of the ad service that l11 uses.
package base;

public interface BaseInterface {
}
