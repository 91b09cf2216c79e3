// Stand-in for AndroidX core's view content receiving: from SDK 31 the platform's
// View.performReceiveContent does the work; below it no receiver can be set, so nothing is taken.
package viewsupport;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class ViewContentReceiver {

	/**
	 * @return what the view did not take, null when it took all
	 */
	public static Object receiveContent(View view, Object payload) {
		if (Build.VERSION.SDK_INT >= 31) {
			return view.performReceiveContent((ContentInfo) payload);
		}
		return payload;
	}
}
