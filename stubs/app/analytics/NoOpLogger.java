// Stand-in for the ad SDK's analytics log when analytics are off: it drops every event.
package app.analytics;

import cmn.Analytics;

public final class NoOpLogger implements Analytics.Logger {
    @Override
    public void log(int level, String event) {
    }
}
