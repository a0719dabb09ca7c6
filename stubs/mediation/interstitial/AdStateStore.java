// Stand-in for the ad SDK's store of ad requests and their events, which the SDK reports to its
// server: here each request's record is kept in memory.
package mediation.interstitial;

import app.ads.AdLocation;
import app.proto.Attribution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdStateStore {
    private static final AdStateStore INSTANCE = new AdStateStore();
    private final HashMap<String, Entry> entries = new HashMap<>();
    private int requests;

    public static AdStateStore getInstance() {
        return INSTANCE;
    }

    public static AdStateStore get() {
        return INSTANCE;
    }

    /** One ad request: its status (4: nothing could be shown) and events. */
    public static class Record {
        public final String key;
        public int status;
        public String requestKey;
        public int clicks;
        public int shown;
        public int closed;
        public final List<Object[]> events = new ArrayList<>();

        Record(String key) {
            this.key = key;
        }

        /** An event of the ad of that attribution: 1 opened, an error code, 5 open timed out. */
        public void addEvent(Attribution attribution, int event) {
            events.add(new Object[] {attribution, event});
        }
    }

    public static final class Entry extends Record {
        Entry(String key) {
            super(key);
        }
    }

    /** Starts the record of a new request for the ad id and type, and returns its key. */
    public synchronized String setAdState(AdLocation location, int adType) {
        String key = adType + "/" + location.id + "/" + ++requests;
        entries.put(key, new Entry(key));
        return key;
    }

    public synchronized Entry getEntry(String key) {
        return entries.get(key);
    }

    public Record findRecord(String key) {
        return getEntry(key);
    }

    public synchronized void saveEntry(Entry entry) {
        entries.put(entry.key, entry);
    }

    public void saveRecord(Record record) {
        saveEntry((Entry) record);
    }

    public synchronized void recordResponse(String key, String requestKey) {
        Entry entry = entries.get(key);
        if (entry != null) {
            entry.requestKey = requestKey;
        }
    }

    public synchronized void recordLoadSuccess(String key, Attribution attribution) {
        event(key, attribution, 0);
    }

    public synchronized void recordFailure(String key, Attribution attribution, InterstitialError error) {
        event(key, attribution, error.code);
    }

    public synchronized void markFailed(String key, String adUnitKey, InterstitialError error) {
        Attribution attribution = new Attribution();
        attribution.data = adUnitKey;
        event(key, attribution, error.code);
    }

    public synchronized void recordClick(String key) {
        Entry entry = entries.get(key);
        if (entry != null) {
            entry.clicks++;
        }
    }

    public synchronized void recordShown(String key) {
        Entry entry = entries.get(key);
        if (entry != null) {
            entry.shown++;
        }
    }

    public synchronized void recordClose(String key) {
        Entry entry = entries.get(key);
        if (entry != null) {
            entry.closed++;
        }
    }

    private void event(String key, Attribution attribution, int event) {
        Entry entry = entries.get(key);
        if (entry != null) {
            entry.addEvent(attribution, event);
        }
    }
}
