/*
 * Turns content committed by an input method into a payload and delivers it to a View through
 * ViewContentReceiver. insertContent takes the info inside a ValueHolder and requests read
 * permission when the flags ask for it. It then builds ClipData from the content URI and
 * description, adds the link URI and the extras, and reports success when receiveContent returns
 * null. build picks the builder class by API level.
 */
package app.inputcontent;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import viewsupport.ContentBuilder;
import viewsupport.LegacyContentBuilder;
import viewsupport.PlatformContentBuilder;
import viewsupport.ViewContentReceiver;

public final class InputContentHelper {

	public final View view;

	public InputContentHelper(View v) {
		view = v;
	}

	public final boolean insertContent(holder.ValueHolder contentInfo, int flags, Bundle optsBundle) {
		boolean success = false;

		// Permission is requested only on API 25 and later, and only when
		// INPUT_CONTENT_GRANT_READ_URI_PERMISSION is set. A failure returns false before any
		// content reaches the view.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
			try {
				((InputContentSource) contentInfo.value).requestPermission();
			} catch (Exception ex) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
				return false;
			}
			InputContentInfo contentInfoPlatform = (InputContentInfo) ((InputContentSource) contentInfo.value).unwrap();
			// The bundle is copied rather than changed, so the caller's Bundle stays untouched. A
			// null bundle becomes an empty one so the info can still be attached.
			optsBundle = optsBundle == null ? new Bundle() : new Bundle(optsBundle);
			optsBundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfoPlatform);
		}
		// The ClipData holds one item, the content URI, labelled by the content's description.
		ClipData clip = new ClipData(((InputContentSource) contentInfo.value).getDescription(),
				new ClipData.Item(((InputContentSource) contentInfo.value).getContentUri()));
		ContentBuilder builder = build(clip);
		builder.setLinkUri(((InputContentSource) contentInfo.value).getLinkUri());
		builder.setExtras(optsBundle);

		// success stays false unless receiveContent returns null.
		if (ViewContentReceiver.receiveContent(this.view, builder.build()) == null)
			success = true;
		return success;
	}

	/**
	 * For example, on SDK 31 (S) the platform builder is used and on SDK 30 the legacy one; both
	 * mark the source as the input method.
	 */
	private ContentBuilder build(ClipData clip) {
		ContentBuilder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
			builder = new PlatformContentBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD);
		else
			builder = new LegacyContentBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD);
		return builder;
	}
}
