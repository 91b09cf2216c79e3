package update;

import android.app.AlertDialog;
import android.content.Context;

import de.cketti.library.changelog.ChangeLog;

/**
 * Update notice from res/xml/changelog_master.xml. Its OK button stores the current version, so
 * the next start with the same version shows none.
 */
public final class UpdateNoticeHelper extends ChangeLog {

	/**
	 * versionCode of the manifest.
	 */
	public final int currentVersion;

	/**
	 * Version stored by the last OK, -1 before the very first start.
	 */
	public final int lastVersion;

	public UpdateNoticeHelper(Context context) {
		super(context);
		currentVersion = getCurrentVersionCode();
		lastVersion = getLastVersionCode();
	}

	/**
	 * @param full the whole change log when true, else what is new since lastVersion
	 */
	public final AlertDialog createDialog(boolean full) {
		return getDialog(full);
	}
}
