package snapshots;

import java.io.IOException;

import app.proto.SnapshotValueProto;

import u6.c_2;
import u6.i_2;
import u6.l_2;
import u6.n_2;
import u6.o_2;
import u6.w_2;
import u6.z_2;

// Fields: 1 values (repeated SnapshotValueProto).
public final class SnapshotListProto extends l_2<SnapshotListProto, SnapshotListProto.Builder> implements w_2 {
    public static final SnapshotListProto DEFAULT_INSTANCE;
    public static volatile l_2.b_2 PARSER;
    public n_2.e_2<SnapshotValueProto> values;

    public static final class Builder extends l_2.a_2<SnapshotListProto, Builder> implements w_2 {
        public Builder() {
            super(SnapshotListProto.DEFAULT_INSTANCE);
        }
    }

    static {
        SnapshotListProto snapshotListProto = new SnapshotListProto();
        DEFAULT_INSTANCE = snapshotListProto;
        snapshotListProto.makeImmutable();
    }

    public SnapshotListProto() {
        this.values = (n_2.e_2<SnapshotValueProto>) (n_2.e_2) z_2.EMPTY_LIST;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < values.size(); i++) {
            size += u6.g_2.computeMessageSize(1, values.get(i));
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(u6.g_2 output) throws IOException {
        for (int i = 0; i < values.size(); i++) {
            output.writeMessage(1, values.get(i));
        }
        unknownFields.writeTo(output);
    }

    // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
    // 4 new instance, 5 new builder, 6 default instance, 7 parser.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 1: {
                l_2.h_2 visitor = (l_2.h_2) arg0;
                SnapshotListProto other = (SnapshotListProto) arg1;
                this.values = visitor.visitList(this.values, other.values);
                return this;
            }
            case 2: {
                u6.f_2 input = (u6.f_2) arg0;
                i_2 extensionRegistry = (i_2) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                if (!((c_2) this.values).isMutable) {
                                    this.values = mutableCopy(this.values);
                                }
                                this.values.add(input.readMessage(SnapshotValueProto.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                        }
                    }
                } catch (o_2 parseException) {
                    throw new RuntimeException(parseException);
                } catch (IOException ioException) {
                    throw new RuntimeException(new o_2(ioException.getMessage()));
                }
                return DEFAULT_INSTANCE;
            }
            case 3:
                ((c_2) this.values).isMutable = false;
                return null;
            case 4:
                return new SnapshotListProto();
            case 5:
                return new Builder();
            case 7:
                if (PARSER == null) {
                    synchronized (SnapshotListProto.class) {
                        if (PARSER == null) {
                            PARSER = new l_2.b_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 0:
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
