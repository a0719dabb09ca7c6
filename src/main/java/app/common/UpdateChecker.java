/*
 * Performs one update check. It requests an XML document whose URL carries the package key, the
 * last notification id and analytics parameters, then stores the returned settings in the default
 * preferences, runs the registered listeners and picks this app's entry from the returned updates.
 * The outcome goes into the shared check object. A runnable posted to its handler then records the
 * check time, shows an update dialog at most once per popup id, and finally clears the checking
 * flag under the shared lock.
 */
package app.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import util.Hashes;

public final class UpdateChecker implements Runnable {

	public final cmn.UpdateCheck info;

	public UpdateChecker(cmn.UpdateCheck info) {
		this.info = info;
	}

	@Override
	public final void run() {
		cmn.UpdateCheck check = this.info;

		// Starts as failed; it becomes false only when the request succeeded and the response held
		// an entry for this app.
		boolean failed = true;
		boolean updateAvailable = false;
		ArrayList<cmn.UpdateCheck.AppUpdate> updates = new ArrayList<>();
		boolean success = false;
		cmn.UpdateCheck.AppUpdate thisApp = null;
		try {
			XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			cmn.UpdateCheck.ResponseHandler handler = new cmn.UpdateCheck.ResponseHandler();
			reader.setContentHandler(handler);
			String key = AppProperties.get().packageKey;
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(check.context);
			int lastNotification = sharedPreferences.getInt("lastNotification", 0);
			StringBuilder data = new StringBuilder();

			for (Map.Entry<String, String> entry : AnalyticsParams.buildParams().entrySet()) {
				data.append("&");
				data.append(entry.getKey());
				data.append("=");
				data.append(entry.getValue());
			}

			// Example: with nid 5 and one parameter a=b, the URL ends in
			// "/<key>.xml?silent=1&nid=5&a=b".
			String url = String.format(Locale.US, "%s/%s.xml?silent=1&nid=%d%s",
				cmn.UpdateCheck.baseUrl, key, lastNotification, data.toString());
			cmn.HttpClient client = cmn.HttpClient.getInstance();
			cmn.HttpClient.Response response = client.get(null, url, false);
			// Any other status leaves success false. Any exception in this block is swallowed with
			// the same result.
			if (response.statusCode == 200) {
				reader.parse(new InputSource(new ByteArrayInputStream(response.body)));
				updates.addAll(handler.updates);
				boolean scmChanged = false;
				additionalfields:
				{
					SharedPreferences.Editor edit = sharedPreferences.edit();

					for (String settingKey : handler.settings.keySet()) {
						String value = handler.settings.get(settingKey);
						edit.putString(settingKey, value);
						// A change to either of these keys records the current time in
						// Hashes.scmUpdateTime.
						if (settingKey.equals("scmpconf") || settingKey.equals("scmset")) {
							scmChanged = true;
						}
					}
					// The edits are submitted before any listener runs.
					AppBrainPrefs.applyEdits(edit);
					if (scmChanged) {
						Hashes.scmUpdateTime = System.currentTimeMillis();
					}

					ReentrantLock lock = cmn.UpdateCheck.lock;
					try {
						// Listeners run while holding the same lock that guards the checking flag.
						// The loop exits through the labeled break, after which success is set.
						lock.lock();
						Iterator<Runnable> it = cmn.UpdateCheck.listeners.iterator();

						while (true) {
							if (!it.hasNext()) {
								break additionalfields;
							}
							Runnable listener = it.next();
							listener.run();
						}
					} finally {
						lock.unlock();
					}
				}
				success = true;
			}
		} catch (Exception e) {
		}
		boolean checkFailed = !success;

		String packageName = check.context.getPackageName();

		cmn.UpdateCheck.AppUpdate update;
		// If several entries name this package, the last one wins, because the loop does not stop
		// at a match.
		for (Iterator<cmn.UpdateCheck.AppUpdate> iterator = updates.iterator(); iterator.hasNext(); ) {
			update = iterator.next();
			if (update.packageName.equals(packageName)) {
				thisApp = update;
			}
		}

		// Without an entry for this app the check counts as failed.
		if (thisApp != null) {
			// Example: an installed versionCode of 10 against 12 in the response sets
			// updateAvailable.
			if (AppProperties.get().versionCode < thisApp.versionCode) {
				updateAvailable = true;
			}
			failed = checkFailed;
		}

		check.failed = failed;
		check.update = thisApp;
		check.updateAvailable = updateAvailable;
		check.handler.post(new Runnable() {
			@Override
			public final void run() {
				cmn.UpdateCheck check = UpdateChecker.this.info;
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(check.context);

				SharedPreferences.Editor editor = prefs.edit();
				String checkKey;
				// Failed and successful checks keep separate timestamps, so one never overwrites
				// the other.
				if (check.failed) {
					checkKey = "lastFailedCheck";
				} else {
					checkKey = "lastUpdateCheck";
				}

				editor.putLong(checkKey, System.currentTimeMillis());
				AppBrainPrefs.applyEdits(editor);

				if (!check.failed && check.updateAvailable) {
					final cmn.UpdateCheck.AppUpdate appUpdate = check.update;
					int popupId = appUpdate.popupId;
					Context context = check.context;
					SharedPreferences popupPrefs = PreferenceManager.getDefaultSharedPreferences(context);
					// Example: with lastPopup 3 and popupId 4, the dialog shows and 4 is stored; a
					// later response with popupId 4 shows nothing.
					if (popupId > popupPrefs.getInt("lastPopup", 0)) {
						SharedPreferences.Editor popupEditor = popupPrefs.edit();
						popupEditor.putInt("lastPopup", popupId);
						AppBrainPrefs.applyEdits(popupEditor);
						cmn.UpdateDialogClickListener clickListener = new cmn.UpdateDialogClickListener(check, appUpdate.link);
						String positiveText = appUpdate.updateButton;
						// Missing button texts and a missing title fall back to fixed English
						// strings.
						if (positiveText == null) {
							positiveText = "Update";
						}

						String negativeText = appUpdate.cancelButton;
						if (negativeText == null) {
							negativeText = "Cancel";
						}

						String title = appUpdate.title;
						String dialogTitle;
						if (title == null) {
							dialogTitle = "New version available";
						} else {
							dialogTitle = title;
						}

						(new AlertDialog.Builder(context)).setMessage(appUpdate.message).setTitle(dialogTitle).setPositiveButton(positiveText, clickListener).setNegativeButton(negativeText, null).create().show();
					}
				}

				// The checking flag is cleared last, after the timestamp and the dialog.
				ReentrantLock lock = cmn.UpdateCheck.lock;
				try {
					lock.lock();
					cmn.UpdateCheck.checking = false;
				} finally {
					lock.unlock();
				}
			}
		});
	}
}
