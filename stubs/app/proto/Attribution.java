// Stand-in for the ad SDK's attribution of a mediated ad: an opaque token from the server that the
// ad's events and stats carry.
package app.proto;

import app.protobuf.ProtoMessage;

public final class Attribution extends ProtoMessage<Attribution> {
    private static final Object[] FIELDS = {"bitField0_", 1, "data", STRING};
    public int bitField0_;
    public String data = "";

    @Override
    protected Object[] fields() {
        return FIELDS;
    }
}
