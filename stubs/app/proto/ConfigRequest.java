// Stand-in for the ad SDK's request for a mediation config: the ad asked for, and the id of the
// config the app holds already.
package app.proto;

import app.messages.AdMessage;
import app.protobuf.ProtoMessage;

public final class ConfigRequest extends ProtoMessage<ConfigRequest> {
    private static final Object[] FIELDS = {"bitField0_", 1, "request", MESSAGE, 2, "configId", STRING};
    public int bitField0_;
    public AdMessage request = new AdMessage();
    public String configId = "";

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ProtoMessage.Builder<ConfigRequest> {
        Builder() {
            super(new ConfigRequest());
        }

        public Builder setRequest(AdMessage request) {
            copyOnWrite();
            instance.request = request;
            instance.bitField0_ |= 1;
            return this;
        }

        public Builder setConfigId(String configId) {
            copyOnWrite();
            instance.configId = configId;
            instance.bitField0_ |= 2;
            return this;
        }
    }
}
