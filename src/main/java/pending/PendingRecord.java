package pending;

import java.io.IOException;

import u6.i_2;
import u6.l_2;
import u6.o_2;
import u6.w_2;

// Fields: 1 key (string), 2 order (int32).
public final class PendingRecord extends l_2<PendingRecord, PendingRecord.Builder> implements w_2 {
    public static final PendingRecord DEFAULT_INSTANCE;
    public static volatile l_2.b_2 PARSER;
    public int bitField0;
    public String key;
    public int order;

    public static final class Builder extends l_2.a_2<PendingRecord, Builder> implements w_2 {
        public Builder() {
            super(PendingRecord.DEFAULT_INSTANCE);
        }
    }

    static {
        PendingRecord pendingRecord = new PendingRecord();
        DEFAULT_INSTANCE = pendingRecord;
        pendingRecord.makeImmutable();
    }

    public PendingRecord() {
        this.key = "";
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
        if ((this.bitField0 & 1) == 1) {
            size += u6.g_2.computeStringSize(1, this.key);
        }
        if ((this.bitField0 & 2) == 2) {
            size += u6.g_2.computeInt32Size(2, this.order);
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(u6.g_2 output) throws IOException {
        if ((this.bitField0 & 1) == 1) {
            output.writeString(1, this.key);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.order);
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
                PendingRecord other = (PendingRecord) arg1;
                this.key = visitor.visitString((this.bitField0 & 1) == 1, this.key, (other.bitField0 & 1) == 1, other.key);
                this.order = visitor.visitInt((this.bitField0 & 2) == 2, this.order, (other.bitField0 & 2) == 2, other.order);
                if (visitor == l_2.g_2.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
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
                                this.bitField0 |= 1;
                                this.key = input.readString();
                                break;
                            case 16:
                                this.bitField0 |= 2;
                                this.order = input.readInt32();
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
                return null;
            case 4:
                return new PendingRecord();
            case 5:
                return new Builder();
            case 7:
                if (PARSER == null) {
                    synchronized (PendingRecord.class) {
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
