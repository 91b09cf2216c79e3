/*
 * Checks under Robolectric where ContentInputConnection sends content that a keyboard commits. The
 * connection wraps a BaseInputConnection whose commitContent only records what reaches it and
 * returns false, and it gets an InputContentHelper for the same view. Each test registers an image
 * receiver on the view through receiver, commits the shared image info, and then checks what the
 * receiver got, whether the wrapped connection was called, and the boolean result. A delivered
 * payload carries the content URI as its clip item, the link URI, the caller's extras and the
 * original info, stored in the extras under a key.
 */
package app.inputcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Content that a keyboard commits reaches the view's receiver, or the wrapped connection. */
@RunWith(RobolectricTestRunner.class)
public class InputContentTest {

	private final Uri content = Uri.parse("content://images/1");
	private final Uri link = Uri.parse("https://example.com/1");
	private final InputContentInfo info = new InputContentInfo(content, new ClipDescription("image", new String[] {"image/png"}), link);
	private final View view = new View(RuntimeEnvironment.getApplication());
	private final List<ContentInfo> received = new ArrayList<>();
	private final List<InputContentInfo> passedOn = new ArrayList<>();
	/**
	 * The wrapped connection records every commit and refuses it, so an entry in passedOn shows
	 * that the commit fell through the view to it.
	 */
	private final ContentInputConnection connection = new ContentInputConnection(new BaseInputConnection(view, false) {
		@Override
		public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
			passedOn.add(inputContentInfo);
			return false;
		}
	}, new InputContentHelper(view));

	private void receiver(boolean takes) {
		view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
			received.add(payload);
			return takes ? null : payload;
		});
	}

	@Test
	public void viewReceivesCommittedContent() {
		receiver(true);
		Bundle extras = new Bundle();
		extras.putString("key", "value");
		assertTrue(connection.commitContent(info, InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, extras));
		ContentInfo payload = received.get(0);
		assertEquals(content, payload.getClip().getItemAt(0).getUri());
		assertEquals(link, payload.getLinkUri());
		assertEquals("value", payload.getExtras().getString("key"));
		// The info passed in must come back as a parcelable under this key, so a receiver can
		// reach the original object.
		assertEquals(info, payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
		assertTrue(passedOn.isEmpty());
	}

	@Test
	public void contentLeftByTheViewGoesOnToTheWrappedConnection() {
		receiver(false);
		assertFalse(connection.commitContent(info, 0, null));
		assertEquals(1, received.size());
		assertEquals(info, passedOn.get(0));
	}

	@Test
	public void nothingInsertedWhenThePermissionRequestFails() {
		receiver(true);
		// Every getter of this source matches info, so its only difference from a working commit
		// is that requestPermission throws.
		InputContentSource refused = new InputContentSource() {
			@Override
			public void requestPermission() {
				throw new SecurityException("refused");
			}

			@Override
			public Uri getContentUri() {
				return content;
			}

			@Override
			public Uri getLinkUri() {
				return link;
			}

			@Override
			public ClipDescription getDescription() {
				return info.getDescription();
			}

			@Override
			public Object unwrap() {
				return info;
			}
		};
		// Calls the committer directly with the source wrapped in a ValueHolder and with the grant
		// flag set, so the permission request is made; its failure must give false and keep the
		// payload from the receiver.
		assertFalse(connection.committer.insertContent(new holder.ValueHolder(8, refused),
				InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null));
		assertTrue(received.isEmpty());
	}
}
