// Stand-in for AndroidX core's content builder from SDK 31, over the platform's ContentInfo.
package viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class PlatformContentBuilder implements ContentBuilder {

	private final ContentInfo.Builder builder;

	public PlatformContentBuilder(ClipData clip, int source) {
		builder = new ContentInfo.Builder(clip, source);
	}

	@Override
	public void setLinkUri(Uri linkUri) {
		builder.setLinkUri(linkUri);
	}

	@Override
	public void setExtras(Bundle extras) {
		builder.setExtras(extras);
	}

	@Override
	public Object build() {
		return builder.build();
	}
}
