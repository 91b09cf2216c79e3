// Stand-in for the ad service's load error.
package adresult;

public final class LoadError {

	public final String message;

	public LoadError(String message) {
		this.message = message;
	}
}
