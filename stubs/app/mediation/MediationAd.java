// Stand-in for the ad SDK's view of one mediated ad (app.proto.AdResponse is the message).
package app.mediation;

import app.proto.Attribution;

public interface MediationAd {
    int networkType();

    boolean hasNetworkType();

    String getAdUnitId();

    boolean hasFallbackAdUnitId();

    String getFallbackAdUnitId();

    Attribution getAttribution();
}
