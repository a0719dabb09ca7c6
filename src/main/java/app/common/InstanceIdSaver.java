/*
 * Background task that writes a given instance id into the SDK preferences, under the key the id
 * holder reads.
 */
package app.common;

public final class InstanceIdSaver implements Runnable {

	public final String value;

	public InstanceIdSaver(String value) {
		this.value = value;
	}

	@Override
	public final void run() {
		PrefsStore prefsStore = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs);
		PrefsEditor edit = new PrefsEditor(prefsStore);
		edit.putString("prefixed_instance_id_key", this.value);
		AppBrainPrefs.applyEdits(edit);
	}

}
