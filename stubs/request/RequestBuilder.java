// Stand-in for the ad service's request builder.
package request;

public final class RequestBuilder {

	public final int variant;

	public RequestBuilder(int variant) {
		this.variant = variant;
	}
}
