/*
 * Holds a protobuf-lite wrapper with two optional fields: a version number and an opaque byte
 * payload. Their presence bits in bitField0_ are 1 and 2. Serialization writes only fields whose
 * bit is set, followed by the unknown fields kept during parsing. dynamicMethod is the library's
 * single entry for merging, parsing, creating instances and builders, and handing out the lazily
 * made parser. The Builder has no setters, so values reach an instance here only through parsing
 * or merging.
 */
package app.proto;

import java.io.IOException;

import protolite.ExtensionRegistryLite;
import protolite.GeneratedMessageLite;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLiteOrBuilder;

// Fields: 101 version_ (int32), 102 data_ (bytes: a serialized PendingState). The numbers stay apart from
// PendingState's, so a bare PendingState parses as a VersionedStateProto with no version and only unknown fields.
public final class VersionedStateProto extends GeneratedMessageLite<VersionedStateProto, VersionedStateProto.Builder> implements MessageLiteOrBuilder {
    public static final VersionedStateProto DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public int bitField0_;
    public int version_;
    /**
     * Starts as ByteString.EMPTY; only bit 2 tells whether a payload was actually present.
     */
    public protolite.ByteString data_;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedStateProto, Builder> implements MessageLiteOrBuilder {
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
        this.data_ = protolite.ByteString.EMPTY;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; the size is memoized after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Field numbers above 15 need a two-byte tag, so version 3 takes 2 + 1 = 3 bytes.
            size += protolite.CodedOutputStream.computeInt32Size(101, this.version_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // Bytes are a tag, a length varint, then the payload: a 10-byte payload takes 2 + 1 +
            // 10 = 13 bytes.
            size += protolite.CodedOutputStream.computeBytesSize(102, this.data_);
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(protolite.CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(101, this.version_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // The payload is copied out as raw bytes and is not parsed or checked here.
            output.writeBytes(102, this.data_);
        }
        unknownFields.writeTo(output);
    }

    // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
    // 4 new instance, 5 new builder, 6 default instance, 7 parser.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Case numbers are one below the method value passed in.
        switch (method - 1) {
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                VersionedStateProto other = (VersionedStateProto) arg1;
                this.version_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.version_, (other.bitField0_ & 1) == 1, other.version_);
                this.data_ = visitor.visitByteString((this.bitField0_ & 2) == 2, this.data_, (other.bitField0_ & 2) == 2, other.data_);
                // Only a merge ORs in the other message's presence bits.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                protolite.CodedInputStream input = (protolite.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 808 is field 101 shifted left three bits with varint type 0; 818
                            // below is field 102 with length-delimited type 2.
                            case 808:
                                this.bitField0_ |= 1;
                                this.version_ = input.readInt32();
                                break;
                            case 818:
                                this.bitField0_ |= 2;
                                this.data_ = input.readBytes();
                                break;
                            default:
                                // Unrecognized tags are stored as unknown fields and emitted again
                                // by writeTo; a false result ends the loop.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException parseException) {
                    // Both kinds of failure become RuntimeException; an I/O error is first
                    // rewrapped as InvalidProtocolBufferException with its message.
                    throw new RuntimeException(parseException);
                } catch (IOException ioException) {
                    throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()));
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
                // Double-checked locking on the volatile field, so at most one parser is created
                // even under concurrent first calls.
                if (PARSER == null) {
                    synchronized (VersionedStateProto.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
