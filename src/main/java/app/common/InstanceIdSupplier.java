/*
 * Builds a pair of ids from two numbers kept in the SDK preferences. When both numbers are still
 * zero, it derives them from the device's Android ID, or from a random string, and stores them.
 * The int is encoded as four big-endian bytes and the long as eight little-endian bytes, each in
 * unpadded URL-safe Base64.
 */
package app.common;

import android.provider.Settings;
import android.util.Base64;

import java.util.Random;

import util.Hashes;

public final class InstanceIdSupplier implements Supplier {


	@Override
	public final Object get() {
		PrefsStore prefsStore = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs);
		int targetScmId = 0;
		try {
			// A failed read leaves the value at zero, which counts as absent.
			targetScmId = (int) prefsStore.getLong("scmid", 0);
		} catch (Exception e) {
			// Ignore
		}
		prefsStore = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs);
		long targetNewScmId = 0;
		try {
			targetNewScmId = prefsStore.getLong("newscmid", 0);
		} catch (Exception e) {
			// Ignore
		}
		if (targetScmId != 0 || targetNewScmId != 0) {
			// No need to recalculate it.
		} else {

			String androidId = Settings.Secure
				.getString(AppContext.get().getContentResolver(), Settings.Secure.ANDROID_ID);
			// A missing ID, or either of these two listed values, is replaced by a random string,
			// so none of them seeds the ids.
			if (androidId == null || androidId.equals("9774d56d682e549c") || androidId.equals("67ef2b122f51423f")) {
				androidId = "";
			}
			if (androidId.length() == 0) {
				Random r = new Random();
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < 16; ++i) {
					sb.append(r.nextInt(16) + 97);
				}
				androidId = sb.toString();
			}
			targetScmId = androidId.hashCode();
			targetNewScmId = Hashes.hashToLong(androidId);
			prefsStore = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs);
			PrefsEditor edit = new PrefsEditor(prefsStore);
			edit.putInt("scmid", targetScmId);
			edit.putLong("newscmid", targetNewScmId);
			AppBrainPrefs.applyEdits(edit);
		}

		// Example: 0x01020304 becomes the bytes 01 02 03 04, which encode to "AQIDBA".
		String scmid = Base64.encodeToString(new byte[]{
			(byte) (targetScmId >> 24 & 255),
			(byte) (targetScmId >> 16 & 255),
			(byte) (targetScmId >> 8 & 255),
			(byte) (targetScmId & 255),
		}, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

		byte[] scmid2Input = new byte[8];
		for (int i = 0; i < 8; ++i) {
			scmid2Input[i] = (byte) ((targetNewScmId >> (i * 8)) & 255);
		}
		String scmid2 = Base64.encodeToString(scmid2Input, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

		return new AppProperties.ScmInfo(scmid, scmid2);
	}

}
