/*
 * Holds two client facts for the SDK. userAgent is a day-long cached user agent, first seeded from
 * the http.agent system property. vendingCheck is a four-hour value with the Play Store's version
 * code.
 */
package app.common;

import java.util.concurrent.TimeUnit;

public final class ClientInfo {
    public static final UserAgentCache userAgent = new UserAgentCache(System.getProperty("http.agent") + " (deferred init)") {
        @Override
        public final void fetch(ValueWriter valueWriter) {
            // Posts the load to the main thread five seconds later, where PostRunnable moves
            // UserAgentLoader onto a background thread.
            PostRunnable postRunnable =
                    new PostRunnable(new UserAgentLoader(valueWriter));
            UiUtils.postToMainDelayed(postRunnable, 5000);
        }
    };
    public static final ExpiringValue<Integer> vendingCheck =
            new ExpiringValue<>(TimeUnit.HOURS.toMillis(4L), new Supplier<Integer>() {
                @Override
                public Integer get() {
                    // Gives -1 when MarketUtils reports no market package; otherwise it gives the
                    // com.android.vending version code.
                    return MarketUtils.getMarketPackageName(0L) != null ?
                                                           PackageUtils.getVersionCode("com.android.vending") : -1;
                }
            });
}
