// Stand-in for the ad SDK's ad request: the ad id, the engine and any extra query.
package app.ads3;

import app.ads.AdLocation;
import app.ads.AdManager;

import java.io.Serializable;

public class AdRequest implements Serializable {
    public final AdLocation location;
    public final String engine;
    public final String query;

    public AdRequest(AdManager manager) {
        this.location = manager.adId;
        this.engine = manager.engine;
        this.query = null;
    }

    protected AdRequest(AdLocation location, String engine, String query) {
        this.location = location;
        this.engine = engine;
        this.query = query;
    }

    public AdRequest(AdRequest request, String query) {
        this.location = request.location;
        this.engine = request.engine;
        this.query = query;
    }

    /** The ad id a request without one uses. */
    public static AdLocation resolve(AdLocation location) {
        return location == null ? AdLocation.DEFAULT : location;
    }
}
