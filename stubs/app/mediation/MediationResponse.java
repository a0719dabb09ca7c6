// Stand-in for the ad SDK's view of a mediation config (app.proto.MediationConfig is the message).
package app.mediation;

import app.proto.MediationAd;

import java.util.List;

public interface MediationResponse {
    List<? extends MediationAd> getAds();

    String getRequestKey();
}
