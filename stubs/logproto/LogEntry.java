// Stand-in for the ad SDK's debug log entry message: wall and elapsed time, level, type and
// message. Its counts and strings stay in memory and are not written.
package logproto;

import app.protobuf.ProtoMessage;

import protolite.Internal;
import protolite.LongArrayList;
import protolite.MapFieldLite;

public final class LogEntry extends ProtoMessage<LogEntry> {
    private static final Object[] FIELDS = {"bitField", 1, "timestamp", LONG, 2, "elapsedRealtime", LONG,
            3, "level", INT, 5, "type", STRING, 6, "message", STRING};
    public static final LogEntry DEFAULT_INSTANCE = new LogEntry();
    public int bitField;
    public long timestamp;
    public long elapsedRealtime;
    public int level;
    public String type = "";
    public String message = "";
    @SuppressWarnings("unchecked")
    public MapFieldLite<Integer, Integer> counts = (MapFieldLite<Integer, Integer>) (MapFieldLite<?, ?>) MapFieldLite.EMPTY;
    public Internal.LongList strings = LongArrayList.EMPTY;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static final class Builder extends ProtoMessage.Builder<LogEntry> {
        public Builder() {
            super(new LogEntry());
        }
    }
}
