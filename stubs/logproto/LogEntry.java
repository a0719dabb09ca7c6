// Stand-in for the ad SDK's debug log entry message: wall and elapsed time, level, type and
// message. Its counts and strings stay in memory and are not written.
package logproto;

import app.protobuf.ProtoMessage;

import u6.LongArrayList;
import u6.n_2;
import u6.u_2;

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
    public u_2<Integer, Integer> counts = (u_2<Integer, Integer>) (u_2<?, ?>) u_2.EMPTY;
    public n_2.d_2 strings = LongArrayList.EMPTY;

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
