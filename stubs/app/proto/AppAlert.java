// Stand-in for the ad SDK's app alert message: its id, text, colour theme, link, whether it sticks
// at the bottom of the screen and whether it may be discarded for good.
package app.proto;

import app.protobuf.ProtoMessage;

public final class AppAlert extends ProtoMessage<AppAlert> {
    private static final Object[] FIELDS = {"bitField0_", 1, "id", INT, 2, "text", STRING,
            3, "theme", INT, 4, "sticky", BOOL, 5, "link_", STRING, 6, "discardable", BOOL};
    public int bitField0_;
    public int id;
    public String text = "";
    public int theme;
    public boolean sticky;
    public String link_ = "";
    public boolean discardable;

    public boolean canDiscard() {
        return discardable;
    }

    public boolean hasLink() {
        return (bitField0_ & 0x10) != 0;
    }

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static ProtoMessage.Builder<AppAlert> newBuilder() {
        return new ProtoMessage.Builder<>(new AppAlert());
    }
}
