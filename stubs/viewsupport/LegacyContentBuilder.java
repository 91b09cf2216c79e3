// Stand-in for AndroidX core's content builder below SDK 31, where the payload is this object itself.
package viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class LegacyContentBuilder implements ContentBuilder {

	public final ClipData clip;
	public final int source;
	public Uri linkUri;
	public Bundle extras;

	public LegacyContentBuilder(ClipData clip, int source) {
		this.clip = clip;
		this.source = source;
	}

	@Override
	public void setLinkUri(Uri linkUri) {
		this.linkUri = linkUri;
	}

	@Override
	public void setExtras(Bundle extras) {
		this.extras = extras;
	}

	@Override
	public Object build() {
		return this;
	}
}
