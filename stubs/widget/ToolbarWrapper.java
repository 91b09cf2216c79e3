// Stand-in for the support library's toolbar wrapper: the display options go to the platform
// action bar over the toolbar, which shows the up arrow and sends its clicks as android.R.id.home.
package widget;

import android.app.ActionBar;
import android.content.res.TypedArray;
import android.widget.Toolbar;

public final class ToolbarWrapper {

	public final Toolbar toolbar;
	private final ActionBar platformBar;

	/**
	 * ActionBar.DISPLAY_* bits; the title is shown from the start.
	 */
	public int displayOptions = ActionBar.DISPLAY_SHOW_TITLE;
	public CharSequence subtitle;

	public ToolbarWrapper(Toolbar toolbar, ActionBar platformBar) {
		this.toolbar = toolbar;
		this.platformBar = platformBar;
		TypedArray up = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
		platformBar.setHomeAsUpIndicator(up.getDrawable(0));
		up.recycle();
		platformBar.setDisplayOptions(displayOptions);
	}

	public void setDisplayOptions(int options) {
		displayOptions = options;
		platformBar.setDisplayOptions(options);
	}
}
