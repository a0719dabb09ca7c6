// Stand-in for the ad SDK's enum of what led to an ad being shown.
package app.proto;

public enum EventSource {
    BANNER(1), DIRECT(2), SKIPPED_INTERSTITIAL(3), USER_COMEBACK_INTERSTITIAL_EVENT(4),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(5), NO_PLAY_STORE(6);

    public final int value;

    EventSource(int value) {
        this.value = value;
    }

    public static EventSource forNumber(int value) {
        for (EventSource source : values()) {
            if (source.value == value) {
                return source;
            }
        }
        return null;
    }
}
