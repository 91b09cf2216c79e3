/*
 * Tests the options menu through the toolbar that BaseActivity's compat action bar holds: which
 * entries each screen shows, what each entry starts, the up button and the language dialog. pick
 * performs a menu item as a tap does and then runs the main looper, so posted work has happened
 * before next reads the started intent. The language test walks through all seven languages. It
 * checks that the stored LANG value sets the locale and preselects its radio button, and that
 * choosing another language stores it and restarts the launcher in a cleared task.
 */
package de.elraLix.LiniennetzeM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Toolbar;

import de.elraLix.LibraryAllgemein.BaseActivity;
import de.elraLix.LibraryAllgemein.info;
import de.elraLix.LibraryAllgemein.kontakt;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The options menu of every screen and the language dialog. */
public class MenuTest extends AppTest {

	/**
	 * The menu is read from the toolbar inside the compat action bar's decor, not from the
	 * platform action bar.
	 */
	private static Toolbar toolbar(BaseActivity activity) {
		return activity.getCompatActionBar().decorToolbar.toolbar;
	}

	/** Picks the item from the bar's menu, as a tap does. */
	private static void pick(BaseActivity activity, int itemId) {
		toolbar(activity).getMenu().performIdentifierAction(itemId, 0);
		idle();
	}

	/**
	 * An item counts as shown only when it exists in the menu and is visible.
	 */
	private static boolean shown(BaseActivity activity, int itemId) {
		Menu menu = toolbar(activity).getMenu();
		return menu.findItem(itemId) != null && menu.findItem(itemId).isVisible();
	}

	@Test
	public void menuEntriesOfEachScreen() {
		karten main = start(karten.class);
		assertTrue(shown(main, R.id.action_kontakt) && shown(main, R.id.action_info) && shown(main, R.id.action_teilen)
				&& shown(main, R.id.action_bewerten) && shown(main, R.id.action_change_language));
		assertFalse(shown(main, R.id.action_beispiel) || shown(main, R.id.action_liniennetze));
		// Each screen hides the entry that would open itself: info has no info entry, and contact
		// has no contact entry but keeps info.
		assertFalse(shown(start(info.class), R.id.action_info));
		kontakt contact = start(kontakt.class);
		assertFalse(shown(contact, R.id.action_kontakt));
		assertTrue(shown(contact, R.id.action_info));
	}

	@Test
	public void menuItemsOpenTheirScreens() {
		karten activity = start(karten.class);
		pick(activity, R.id.action_kontakt);
		assertEquals(kontakt.class.getName(), next(activity).getComponent().getClassName());
		pick(activity, R.id.action_info);
		assertEquals(info.class.getName(), next(activity).getComponent().getClassName());

		pick(activity, R.id.action_teilen);
		Intent chooser = next(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent travels inside the chooser as EXTRA_INTENT: plain text with the app
		// name plus " App" as subject and the playstore1 address as text.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals(activity.getString(R.string.app_name) + " App", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.playstore1), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensTheStoreAppElseTheWebPage() {
		karten activity = start(karten.class);
		pick(activity, R.id.action_bewerten);
		// While any app can open it, rating uses the playstore2 address.
		assertEquals(activity.getString(R.string.playstore2), next(activity).getDataString());

		// Once only a browser can open the playstore1 address, rating falls back to that address.
		onlyBrowserFor(activity, activity.getString(R.string.playstore1));
		pick(activity, R.id.action_bewerten);
		assertEquals(activity.getString(R.string.playstore1), next(activity).getDataString());
	}

	@Test
	public void upClosesTheScreen() {
		info activity = start(info.class);
		Toolbar bar = toolbar(activity);
		// The up arrow is the toolbar's ImageButton child, and clicking it must finish the screen.
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof ImageButton) {
				bar.getChildAt(i).performClick();
			}
		}
		assertTrue(activity.isFinishing());
	}

	private static AlertDialog languageDialog(BaseActivity activity) {
		pick(activity, R.id.action_change_language);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void languageDialogMapsEachLanguageBothWaysKeepsItAndRestarts() {
		// Codes and radio buttons are matched by index; the code vi goes with radiobtn_vn.
		String[] codes = {"de", "en", "et", "ru", "es", "tr", "vi"};
		int[] buttons = {R.id.radiobtn_de, R.id.radiobtn_en, R.id.radiobtn_et, R.id.radiobtn_ru, R.id.radiobtn_es,
				R.id.radiobtn_tr, R.id.radiobtn_vn};
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		for (int i = 0; i < codes.length; i++) {
			prefs.edit().putString("LANG", codes[i]).commit();
			karten activity = start(karten.class);
			assertEquals(codes[i], activity.getResources().getConfiguration().locale.getLanguage());
			AlertDialog dialog = languageDialog(activity);
			RadioGroup group = dialog.findViewById(R.id.radiogroup1);
			assertEquals(codes[i], buttons[i], group.getCheckedRadioButtonId());

			// Each round picks the next language and wraps from the last back to the first: (6 +
			// 1) % 7 = 0, so vi is followed by de.
			int chosen = (i + 1) % codes.length;
			group.check(buttons[chosen]);
			click(dialog, DialogInterface.BUTTON_POSITIVE);
			assertEquals(codes[chosen], prefs.getString("LANG", null));
			Intent restart = next(activity);
			assertEquals(karten.class.getName(), restart.getComponent().getClassName());
			// FLAG_ACTIVITY_CLEAR_TASK makes the restarted launcher replace the whole task, so no
			// screen in the old locale stays behind.
			assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
			assertTrue(activity.isFinishing());
		}
		// The title string differs between de and en, which shows that the stored choice reaches
		// the resources on the next start.
		prefs.edit().putString("LANG", "de").commit();
		assertEquals("Netzkarten", start(karten.class).getTitle().toString());
		prefs.edit().putString("LANG", "en").commit();
		assertEquals("Network Maps", start(karten.class).getTitle().toString());
	}

	@Test
	public void sameLanguageDoesNotRestart() {
		// Confirming the dialog without changing the preselected language must start nothing and
		// keep the screen open.
		karten activity = start(karten.class);
		AlertDialog dialog = languageDialog(activity);
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.radiobtn_vn).getVisibility());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertNull(next(activity));
		assertFalse(activity.isFinishing());
	}
}
