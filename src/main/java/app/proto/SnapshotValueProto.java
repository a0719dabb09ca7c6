/*
 * Holds a protobuf-lite message with three optional fields. Each field has a presence bit in
 * bitField0_: 1 for key, 2 for intVal and 4 for maxScore. Builders set the bit together with the
 * value, and parsing sets the same bits, so a parsed message writes back exactly the fields it
 * read. getSerializedSize and writeTo emit only fields whose bit is set, then the unknown fields
 * kept from parsing. dynamicMethod is the one entry point the library calls to merge, parse,
 * create instances and builders, and fetch the shared parser.
 */
package app.proto;

import java.io.IOException;

import protolite.ExtensionRegistryLite;
import protolite.GeneratedMessageLite;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLiteOrBuilder;

// Fields: 1 key_ (string), 2 intVal_, 3 maxScore_ (int32).
public final class SnapshotValueProto extends GeneratedMessageLite<SnapshotValueProto, SnapshotValueProto.Builder> implements MessageLiteOrBuilder {
    /**
     * Built and frozen once in the static block; newBuilder and every Builder start from this
     * instance.
     */
    public static final SnapshotValueProto DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked lock there publishes a fully
     * built parser to other threads.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public int bitField0_;
    public String key_;
    public int intVal_;
    public int maxScore_;

    public static final class Builder extends GeneratedMessageLite.Builder<SnapshotValueProto, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SnapshotValueProto.DEFAULT_INSTANCE);
        }

        public final Builder setKey(String value) {
            // copyOnWrite runs before the change so that a message already built from this builder
            // is not altered by later setters.
            copyOnWrite();
            instance.bitField0_ |= 1;
            instance.key_ = value;
            return this;
        }

        public final Builder setIntVal(int value) {
            copyOnWrite();
            instance.bitField0_ |= 2;
            instance.intVal_ = value;
            return this;
        }

        public final Builder setMaxScore(int value) {
            copyOnWrite();
            instance.bitField0_ |= 4;
            instance.maxScore_ = value;
            return this;
        }
    }

    static {
        SnapshotValueProto snapshotValueProto = new SnapshotValueProto();
        DEFAULT_INSTANCE = snapshotValueProto;
        snapshotValueProto.makeImmutable();
    }

    public SnapshotValueProto() {
        this.key_ = "";
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public final boolean hasIntVal() {
        return (bitField0_ & 2) == 2;
    }

    public final boolean hasMaxScore() {
        return (bitField0_ & 4) == 4;
    }

    @Override
    public final int getSerializedSize() {
        // A cached -1 means the size is not yet computed; after the first call the result is
        // memoized, so fields must not change once the size has been asked for.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // A string field counts its tag byte, a length varint and the UTF-8 bytes: key "abc"
            // takes 1 + 1 + 3 = 5 bytes.
            size += protolite.CodedOutputStream.computeStringSize(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // Int32 values are varints: 300 takes 1 tag byte + 2 = 3 bytes, while any negative
            // value is sign-extended to 10 bytes, 11 in all.
            size += protolite.CodedOutputStream.computeInt32Size(2, this.intVal_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += protolite.CodedOutputStream.computeInt32Size(3, this.maxScore_);
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(protolite.CodedOutputStream output) throws IOException {
        // Fields go out in field-number order and under the same bit checks as getSerializedSize,
        // so the memoized size matches the bytes written.
        if ((this.bitField0_ & 1) == 1) {
            output.writeString(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.intVal_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.maxScore_);
        }
        unknownFields.writeTo(output);
    }

    // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
    // 4 new instance, 5 new builder, 6 default instance, 7 parser.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch is on method minus one, so each case number is one below the value passed in.
        switch (method - 1) {
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SnapshotValueProto other = (SnapshotValueProto) arg1;
                // Each visit gets both presence flags with both values and the visitor picks the
                // result.
                this.key_ = visitor.visitString((this.bitField0_ & 1) == 1, this.key_, (other.bitField0_ & 1) == 1, other.key_);
                this.intVal_ = visitor.visitInt((this.bitField0_ & 2) == 2, this.intVal_, (other.bitField0_ & 2) == 2, other.intVal_);
                this.maxScore_ = visitor.visitInt((this.bitField0_ & 4) == 4, this.maxScore_, (other.bitField0_ & 4) == 4, other.maxScore_);
                // Only a merge carries the other message's presence bits over; any other visitor
                // leaves bitField0_ as it was.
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
                        // A tag is the field number shifted left three bits plus the wire type: 10
                        // is field 1 length-delimited, 16 and 24 are fields 2 and 3 as varints,
                        // and 0 marks the end of input.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.bitField0_ |= 1;
                                this.key_ = input.readString();
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.intVal_ = input.readInt32();
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.maxScore_ = input.readInt32();
                                break;
                            default:
                                // Unrecognized tags are stored as unknown fields, which writeTo
                                // emits again; a false result ends the loop.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException parseException) {
                    // Both kinds of failure surface as RuntimeException; an I/O error is first
                    // rewrapped as InvalidProtocolBufferException carrying its message.
                    throw new RuntimeException(parseException);
                } catch (IOException ioException) {
                    throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()));
                }
                return DEFAULT_INSTANCE;
            }
            case 3:
                // Returns null; the message has no repeated or nested fields to freeze.
                return null;
            case 4:
                return new SnapshotValueProto();
            case 5:
                return new Builder();
            case 7:
                // The unsynchronized read skips the lock once PARSER is set; the second check
                // inside the lock keeps two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (SnapshotValueProto.class) {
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
