// Stand-in for the ad service's built ad request.
package shared;

import request.RequestBuilder;

public final class AdRequestData {

	public final RequestBuilder builder;

	public AdRequestData(RequestBuilder builder) {
		this.builder = builder;
	}
}
