/*
 * Adapts the platform InputContentInfo to InputContentSource by passing every call on to one held
 * instance. That instance is either built from a content URI, description and link URI, or taken
 * as an existing object. unwrap returns the same instance, which InputContentHelper puts into the
 * extras bundle.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentSource {

	public final InputContentInfo info;

	public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
		info = new InputContentInfo(contentUri, description, linkUri);
	}

	public InputContentInfoWrapper(Object inputContentInfo) {
		// A wrong type fails here at construction with ClassCastException, not at first use.
		info = ((InputContentInfo) inputContentInfo);
	}

	@Override
	public final void requestPermission() {
		info.requestPermission();
	}

	@Override
	public final Uri getLinkUri() {
		return info.getLinkUri();
	}

	@Override
	public final ClipDescription getDescription() {
		return info.getDescription();
	}

	@Override
	public final Object unwrap() {
		return info;
	}

	@Override
	public final Uri getContentUri() {
		return info.getContentUri();
	}
}
