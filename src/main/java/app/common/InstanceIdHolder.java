/*
 * Supplies the instance id: the stored value if there is one, otherwise a new random value
 * prefixed with "2:". The new value is saved by a background task and returned before that write
 * completes.
 */
package app.common;

import android.util.Base64;

import java.security.SecureRandom;

public final class InstanceIdHolder {

	public static final LazyValue<String> instanceId =
		new LazyValue<>((Supplier) () -> {
			PrefsStore prefsStore = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs);
			String s = prefsStore.getString("prefixed_instance_id_key", null);
			if (s == null) {
				final byte[] bytes = new byte[9]; // Instance id should be 12 bytes long if encoded in BASE64
				new SecureRandom().nextBytes(bytes);
				s = "2:" + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
				BackgroundTask.execute(new InstanceIdSaver(s));
			}
			return s;
		}
		);

}
