// Stand-in for the support library's action bar activity: a platform Toolbar, set with
// setActionBar, is the bar, so it works in a tab's child activity too. Use a theme without the
// window's own action bar.
package compat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toolbar;

public class CompatActivity extends Activity {

	private CompatActionBar compatActionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toolbar toolbar = new Toolbar(this);
		setActionBar(toolbar);
		compatActionBar = new CompatActionBar(toolbar, getActionBar());
	}

	public CompatActionBar getCompatActionBar() {
		return compatActionBar;
	}

	/**
	 * Puts the bar above the layout.
	 */
	@Override
	public void setContentView(int layoutResID) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(compatActionBar.container);
		getLayoutInflater().inflate(layoutResID, root);
		super.setContentView(root);
	}
}
