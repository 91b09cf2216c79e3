// Stand-in for the support library's action bar: its container holds the toolbar.
package compat;

import android.app.ActionBar;
import android.content.Context;
import android.view.View;
import android.widget.Toolbar;

import widget.ToolbarWrapper;

public final class CompatActionBar {

	public boolean hiddenByApp;
	public boolean displayHomeAsUpSet;
	public final Context themedContext;
	public final ActionBarContainer container;
	public final ToolbarWrapper decorToolbar;

	public CompatActionBar(Toolbar toolbar, ActionBar platformBar) {
		themedContext = toolbar.getContext();
		container = new ActionBarContainer(themedContext);
		container.addView(toolbar);
		decorToolbar = new ToolbarWrapper(toolbar, platformBar);
	}

	/**
	 * Shows the bar unless the app hid it.
	 */
	public void updateVisibility(boolean fromSystem) {
		// Ignores fromSystem, unlike the support library.
		container.setVisibility(hiddenByApp ? View.GONE : View.VISIBLE);
	}
}
