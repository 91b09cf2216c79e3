/*
 * Wraps an InputConnection so that content committed by an input method is first offered to an
 * InputContentHelper. The call goes on to the wrapped connection only when that helper returns
 * false.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {

	public final InputContentHelper committer;

	public ContentInputConnection(InputConnection target, InputContentHelper contentCommitter) {
		// The false passed here is InputConnectionWrapper's mutable flag, so setTarget cannot swap
		// the target later.
		super(target, false);
		committer = contentCommitter;
	}

	@Override
	public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {

		// The platform info is wrapped so the helper reaches it only through the
		// InputContentSource methods.
		holder.ValueHolder contentInfo = inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 
				? new holder.ValueHolder(8, new InputContentInfoWrapper(inputContentInfo))
				: null;

		if (committer.insertContent(contentInfo, flags, opts))
			return true;

		return super.commitContent(inputContentInfo, flags, opts);
	}
}
