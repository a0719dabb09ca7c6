/*
 * Decides whether a banner is sampled. doInBackground reads the version code, and onPostExecute
 * sends true to the callback only when that code is at least 5000 and a random draw falls below a
 * remote rate.
 */
package app.ads3;

import app.common.BackgroundTask;
import app.common.PlatformSupport;
import app.common.ValueCallback;

public final class SampleDecisionTask extends BackgroundTask {
	public final BannerController banner;
	public final ValueCallback<Boolean> callback;

	public SampleDecisionTask(BannerController banner, ValueCallback<Boolean> callback) {
		this.banner = banner;
		this.callback = callback;
	}

	@Override
	public Object doInBackground(Object[] params) {
		return PlatformSupport.getInstance().getVersionCode();
	}

	@Override
	public void onPostExecute(Object result) {
		Integer versionCode = (Integer) result;
		boolean sampleDecision;
		if (versionCode >= 5000) {
			double random = Math.random();
			String key;
			if (banner.config.mediation) {
				key = "bmedsample";
			} else {
				key = "bsample";
			}
			// The remote rate defaults to 1.0 and is clamped to 0..1, so a rate of 1.0 or more
			// always samples. The mediation flag chooses which key is read.
			if (random < Math.max(0.0, Math.min(1.0, RemoteSettings.getDouble(key, 1.0)))) {
				sampleDecision = true;
			} else {
				sampleDecision = false;
			}
		} else {
			sampleDecision = false;
		}
		callback.accept(sampleDecision);
	}
}
