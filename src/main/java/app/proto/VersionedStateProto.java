package app.proto;

import java.io.IOException;

import u6.i_2;
import u6.l_2;
import u6.o_2;
import u6.w_2;

// Fields: 101 version_ (int32), 102 data_ (bytes: a serialized PendingState). The numbers stay apart from
// PendingState's, so a bare PendingState parses as a VersionedStateProto with no version and only unknown fields.
public final class VersionedStateProto extends l_2<VersionedStateProto, VersionedStateProto.Builder> implements w_2 {
    public static final VersionedStateProto DEFAULT_INSTANCE;
    public static volatile l_2.b_2 PARSER;
    public int bitField0_;
    public int version_;
    public u6.e_2 data_;

    public static final class Builder extends l_2.a_2<VersionedStateProto, Builder> implements w_2 {
        public Builder() {
            super(VersionedStateProto.DEFAULT_INSTANCE);
        }
    }

    static {
        VersionedStateProto versionedStateProto = new VersionedStateProto();
        DEFAULT_INSTANCE = versionedStateProto;
        versionedStateProto.makeImmutable();
    }

    public VersionedStateProto() {
        this.data_ = u6.e_2.EMPTY;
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
        if ((this.bitField0_ & 1) == 1) {
            size += u6.g_2.computeInt32Size(101, this.version_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += u6.g_2.computeBytesSize(102, this.data_);
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(u6.g_2 output) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(101, this.version_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(102, this.data_);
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
                VersionedStateProto other = (VersionedStateProto) arg1;
                this.version_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.version_, (other.bitField0_ & 1) == 1, other.version_);
                this.data_ = visitor.visitByteString((this.bitField0_ & 2) == 2, this.data_, (other.bitField0_ & 2) == 2, other.data_);
                if (visitor == l_2.g_2.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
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
                            case 808:
                                this.bitField0_ |= 1;
                                this.version_ = input.readInt32();
                                break;
                            case 818:
                                this.bitField0_ |= 2;
                                this.data_ = input.readBytes();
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
                return new VersionedStateProto();
            case 5:
                return new Builder();
            case 7:
                if (PARSER == null) {
                    synchronized (VersionedStateProto.class) {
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
