/*
 * Abstracts the input-method content that InputContentHelper reads: its URIs, its description, a
 * permission request and the underlying platform object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
	Uri getContentUri();
	Uri getLinkUri();
	ClipDescription getDescription();
	void requestPermission();
	Object unwrap();
}
