// Stand-in for the ad SDK's remote setting message: a key with its value, or its removal.
package proto;

import app.protobuf.ProtoMessage;

public final class PrefEntry extends ProtoMessage<PrefEntry> {
    private static final Object[] FIELDS =
            {"bitField0_", 1, "key_", STRING, 2, "value_", STRING, 3, "deleted_", BOOL};
    public int bitField0_;
    public String key_ = "";
    public String value_ = "";
    public boolean deleted_;

    @Override
    protected Object[] fields() {
        return FIELDS;
    }
}
