// Stand-in for the ad SDK's request environment message: the device's language and Android
// version, with its model when details are asked for, and the debug timings if any.
package proto;

import app.protobuf.ProtoMessage;

public final class RequestInfo extends ProtoMessage<RequestInfo> {
    private static final Object[] FIELDS = {"bitField0_", 1, "language", STRING, 2, "sdkInt", INT,
            3, "model", STRING, 4, "timings", STRING};
    public int bitField0_;
    public String language = "";
    public int sdkInt;
    public String model = "";
    /** Comma-separated elapsed-time marks. */
    public String timings = "";

    @Override
    protected Object[] fields() {
        return FIELDS;
    }
}
