// Stand-in for the ad SDK's mediation config message: the ads to try with their weights, and how
// long the config may be kept.
package app.proto;

import app.protobuf.FloatList;
import app.protobuf.ProtoMessage;

import java.util.ArrayList;

import protolite.GeneratedMessageLite;
import protolite.Parser;

public final class MediationConfig extends ProtoMessage<MediationConfig> {
    public static final Parser<MediationConfig> PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(new MediationConfig());
    private static final Object[] FIELDS = {"bitField0_", 1, "configId", STRING, 2, "ttlSeconds", INT,
            3, "networks", MESSAGES, 4, "weights", FLOATS, 5, "requestKey", STRING};
    public int bitField0_;
    public String configId = "";
    public int ttlSeconds;
    public ArrayList<MediationAd> networks = new ArrayList<>();
    public FloatList weights = new FloatList();
    public String requestKey = "";

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public ArrayList<MediationAd> getAds() {
        return networks;
    }

    public String getRequestKey() {
        return requestKey;
    }
}
