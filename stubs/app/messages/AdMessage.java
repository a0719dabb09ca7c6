// Stand-in for the ad SDK's ad request message: the ad type and the ad location asked for.
package app.messages;

import app.protobuf.ProtoMessage;

public final class AdMessage extends ProtoMessage<AdMessage> {
    private static final Object[] FIELDS = {"bitField0_", 1, "type", INT, 2, "location", INT};
    public int bitField0_;
    public int type;
    public int location;

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ProtoMessage.Builder<AdMessage> {
        Builder() {
            super(new AdMessage());
        }

        public Builder setType(AdTypeCode type) {
            copyOnWrite();
            instance.type = type.number;
            instance.bitField0_ |= 1;
            return this;
        }

        public Builder setLocation(int location) {
            copyOnWrite();
            instance.location = location;
            instance.bitField0_ |= 2;
            return this;
        }
    }
}
