/*
 * Holds a two-field message, a string key and an int32 order, and converts it to and from the
 * protobuf wire format. Presence of each field is kept in bitField0, and getSerializedSize,
 * writeTo, the merge branch and the parse branch all test or set the same two bits. A field is
 * therefore written only after it was set by a merge or read by a parse. The remaining operations
 * (merge, parse, new instance, builder, parser) are dispatched by number through dynamicMethod.
 */
package pending;

import java.io.IOException;

import protolite.ExtensionRegistryLite;
import protolite.GeneratedMessageLite;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLiteOrBuilder;

// Fields: 1 key (string), 2 order (int32).
public final class PendingRecord extends GeneratedMessageLite<PendingRecord, PendingRecord.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared frozen empty message: builders start from it, and the parse branch returns it while
     * filling in the receiving instance.
     */
    public static final PendingRecord DEFAULT_INSTANCE;
    /**
     * Created lazily under the class lock in the parser branch; volatile so a thread that sees it
     * non-null also sees a finished object.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits: 1 marks key, 2 marks order; an unset field is skipped when sizing and
     * writing.
     */
    public int bitField0;
    public String key;
    public int order;

    public static final class Builder extends GeneratedMessageLite.Builder<PendingRecord, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PendingRecord.DEFAULT_INSTANCE);
        }
    }

    static {
        PendingRecord pendingRecord = new PendingRecord();
        DEFAULT_INSTANCE = pendingRecord;
        // Frozen before anything can use it, so builders copying from it never change the shared
        // instance.
        pendingRecord.makeImmutable();
    }

    public PendingRecord() {
        // An unset key reads as the empty string rather than null.
        this.key = "";
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet; any other value is returned as cached.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: key "ab" and order 5 both set give 1 tag + 1 length + 2 chars = 4, plus 1 tag +
        // 1 varint = 2, so 6 bytes.
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size += protolite.CodedOutputStream.computeStringSize(1, this.key);
        }
        if ((this.bitField0 & 2) == 2) {
            size += protolite.CodedOutputStream.computeInt32Size(2, this.order);
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(protolite.CodedOutputStream output) throws IOException {
        // Tests the same bits in the same order as getSerializedSize, since a parent embedding
        // this message writes that size as the length prefix.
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
        // Subtracting one makes the case labels match the operation numbers above; case 0 is
        // answered like case 6.
        switch (method - 1) {
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PendingRecord other = (PendingRecord) arg1;
                this.key = visitor.visitString((this.bitField0 & 1) == 1, this.key, (other.bitField0 & 1) == 1, other.key);
                this.order = visitor.visitInt((this.bitField0 & 2) == 2, this.order, (other.bitField0 & 2) == 2, other.order);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // Presence bits are combined only for the merge visitor; any other visitor
                    // leaves bitField0 as it was.
                    this.bitField0 |= other.bitField0;
                }
                return this;
            }
            case 2: {
                protolite.CodedInputStream input = (protolite.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is the field number shifted left three bits plus the wire type: 10
                        // is field 1 length-delimited, 16 is field 2 varint, and 0 means end of
                        // input.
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
                                // Unrecognised tags are kept in unknownFields and written back
                                // out; a false return stops the loop.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException parseException) {
                    // Both failure paths surface as an unchecked exception whose cause is an
                    // InvalidProtocolBufferException.
                    throw new RuntimeException(parseException);
                } catch (IOException ioException) {
                    throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()));
                }
                // The fields were filled into this instance; the returned default instance is not
                // the parsed result.
                return DEFAULT_INSTANCE;
            }
            case 3:
                // No repeated fields, so there is nothing to freeze.
                return null;
            case 4:
                return new PendingRecord();
            case 5:
                return new Builder();
            case 7:
                if (PARSER == null) {
                    synchronized (PendingRecord.class) {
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
