// Stand-in for the support library's action bar container: the frame around the toolbar.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public final class ActionBarContainer extends FrameLayout {

	public ActionBarContainer(Context context) {
		super(context);
	}

	public void setPrimaryBackground(Drawable background) {
		setBackground(background);
	}
}
