// Stand-in for the ad SDK's debug log upload message: the log file's bytes and the environment.
package logproto;

import app.protobuf.ProtoMessage;

import proto.RequestInfo;

import protolite.ByteString;

public final class LogUpload extends ProtoMessage<LogUpload> {
    private static final Object[] FIELDS = {"bitField", 1, "logData", BYTES, 2, "info", MESSAGE};
    public int bitField;
    public ByteString logData = ByteString.EMPTY;
    public RequestInfo info;

    public static ProtoMessage.Builder<LogUpload> newBuilder() {
        return new ProtoMessage.Builder<>(new LogUpload());
    }

    @Override
    protected Object[] fields() {
        return FIELDS;
    }
}
