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
    private final HashMap<String, Record> entries = new HashMap<>();
    private int requests;

    public static AdStateStore getInstance() {
        return INSTANCE;
    }

    /** One ad request: its status (4: nothing could be shown) and events. */
    public static final class Record {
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

    /** Starts the record of a new request for the ad id and type, and returns its key. */
    public synchronized String setAdState(AdLocation location, int adType) {
        String key = adType + "/" + location.id + "/" + ++requests;
        entries.put(key, new Record(key));
        return key;
    }

    public synchronized Record findRecord(String key) {
        return entries.get(key);
    }

    public synchronized void saveRecord(Record record) {
        entries.put(record.key, record);
    }

    public synchronized void recordResponse(String key, String requestKey) {
        Record entry = entries.get(key);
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
        Record entry = entries.get(key);
        if (entry != null) {
            entry.clicks++;
        }
    }

    public synchronized void recordShown(String key) {
        Record entry = entries.get(key);
        if (entry != null) {
            entry.shown++;
        }
    }

    public synchronized void recordClose(String key) {
        Record entry = entries.get(key);
        if (entry != null) {
            entry.closed++;
        }
    }

    private void event(String key, Attribution attribution, int event) {
        Record entry = entries.get(key);
        if (entry != null) {
            entry.addEvent(attribution, event);
        }
    }
}
