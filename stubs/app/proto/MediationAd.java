// Stand-in for the ad SDK's mediated ad message: the network and its ad unit ids.
package app.proto;

import app.protobuf.ProtoMessage;

public final class MediationAd extends ProtoMessage<MediationAd> {
    private static final Object[] FIELDS = {"flags", 1, "network", INT, 2, "primaryAdUnitId", STRING,
            3, "adUnitKey", STRING, 4, "fallbackAdUnitId", STRING, 5, "attribution", MESSAGE};
    public int flags;
    public int network;
    public String primaryAdUnitId = "";
    public String adUnitKey = "";
    public String fallbackAdUnitId = "";
    public Attribution attribution = new Attribution();

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public int getNetwork() {
        return network;
    }

    public boolean hasNetwork() {
        return (flags & 1) == 1;
    }

    public String getAdUnitId() {
        return primaryAdUnitId;
    }

    public boolean hasFallbackAdUnitId() {
        return (flags & 8) == 8;
    }

    public String getFallbackAdUnitId() {
        return fallbackAdUnitId;
    }

    public Attribution getAttribution() {
        return attribution;
    }
}
