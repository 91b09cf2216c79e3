// Stand-in for the ad service's initialisation listener type.
package sdk;

public interface InitializationListener {
	void onInitializationComplete();
}
