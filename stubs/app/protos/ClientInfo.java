// Stand-in for the ad SDK's client info message: what the screen that sends a request shows and
// why (source, banner type and options, orientation, ad id, extra parameters).
package app.protos;

import app.protobuf.ProtoMessage;

public final class ClientInfo extends ProtoMessage<ClientInfo> {
    private static final Object[] FIELDS = {"bitField0_", 1, "params_", STRING, 2, "source_", INT,
            3, "bt_", INT, 4, "bo_", BOOL, 6, "orientation_", INT, 7, "adLocation_", INT};
    /** The client info of an offer wall fetched ahead of showing. */
    public static final ClientInfo OFFERWALL = new ClientInfo();
    public int bitField0_;
    public String params_ = "";
    public int source_;
    public int bt_;
    public boolean bo_;
    public int orientation_;
    public int adLocation_;

    public static ClientInfoBuilder newBuilder() {
        return new ClientInfoBuilder();
    }

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    /** Edits go to instance; copyOnWrite comes first, as the builder copies after a build. */
    public static final class ClientInfoBuilder {
        private final ProtoMessage.Builder<ClientInfo> builder = new ProtoMessage.Builder<>(new ClientInfo());
        public ClientInfo instance = builder.instance;

        public void copyOnWrite() {
            builder.copyOnWrite();
            instance = builder.instance;
        }

        public ClientInfoBuilder setParams(String params) {
            copyOnWrite();
            instance.bitField0_ |= 1;
            instance.params_ = params;
            return this;
        }

        public ClientInfo build() {
            return builder.build();
        }
    }
}
