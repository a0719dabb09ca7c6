// Stand-in for the ad SDK's reply to a debug log upload (no fields).
package logproto;

import app.protobuf.ProtoMessage;

public final class LogUploadResponse extends ProtoMessage<LogUploadResponse> {
    private static final Object[] FIELDS = {"bitField"};
    public static final LogUploadResponse DEFAULT_INSTANCE = new LogUploadResponse();
    public int bitField;

    @Override
    protected Object[] fields() {
        return FIELDS;
    }
}
