/*
 * A protobuf-lite message for one pending record: a string key, a 64-bit update time and four
 * 32-bit ints, each present only when its bit in bitField0 is set. Sizing, writing and merging all
 * skip fields whose bit is clear. Instances are built from the immutable default instance through
 * newBuilder, and dynamicMethod answers the runtime's requests to merge, parse, create instances
 * or builders, and hand out the parser.
 */
package pending;

import java.io.IOException;

import protolite.ExtensionRegistryLite;
import protolite.GeneratedMessageLite;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLiteOrBuilder;

// Fields: 1 key (string), 2 updatedAt (int64), 3 revision, 4 rank, 5 subRank, 6 time (int32).
public final class PendingEntry extends GeneratedMessageLite<PendingEntry, PendingEntry.Builder> implements MessageLiteOrBuilder {
    public static final PendingEntry DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod; volatile so other threads see the finished
     * parser.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits: 1 key, 2 updatedAt, 4 revision, 8 rank, 16 subRank, 32 time; a field holding
     * a value but with its bit clear is neither sized nor written.
     */
    public int bitField0;
    public String key;
    public long updatedAt;
    public int revision;
    public int rank;
    public int subRank;
    public int time;

    public static final class Builder extends GeneratedMessageLite.Builder<PendingEntry, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PendingEntry.DEFAULT_INSTANCE);
        }
    }

    static {
        PendingEntry pendingEntry = new PendingEntry();
        DEFAULT_INSTANCE = pendingEntry;
        pendingEntry.makeImmutable();
    }

    public PendingEntry() {
        // Key starts non-null, so sizing or writing it with bit 1 set never meets null.
        this.key = "";
    }

    public static Builder newBuilder() {
        // Each call gives a fresh builder over the default instance; GameState.finish sets fields,
        // marks their bits and builds.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; otherwise the cached sum is returned without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // For GameState's entry, with bits 1, 8 and 32 set, the size covers key, rank and time
        // plus unknown fields.
        if ((this.bitField0 & 1) == 1) {
            size += protolite.CodedOutputStream.computeStringSize(1, this.key);
        }
        if ((this.bitField0 & 2) == 2) {
            size += protolite.CodedOutputStream.computeInt64Size(2, this.updatedAt);
        }
        if ((this.bitField0 & 4) == 4) {
            size += protolite.CodedOutputStream.computeInt32Size(3, this.revision);
        }
        if ((this.bitField0 & 8) == 8) {
            size += protolite.CodedOutputStream.computeInt32Size(4, this.rank);
        }
        if ((this.bitField0 & 16) == 16) {
            size += protolite.CodedOutputStream.computeInt32Size(5, this.subRank);
        }
        if ((this.bitField0 & 32) == 32) {
            size += protolite.CodedOutputStream.computeInt32Size(6, this.time);
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(protolite.CodedOutputStream output) throws IOException {
        // Same field order and presence tests as getSerializedSize, so the written length matches
        // the computed size.
        if ((this.bitField0 & 1) == 1) {
            output.writeString(1, this.key);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeInt64(2, this.updatedAt);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeInt32(3, this.revision);
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeInt32(4, this.rank);
        }
        if ((this.bitField0 & 16) == 16) {
            output.writeInt32(5, this.subRank);
        }
        if ((this.bitField0 & 32) == 32) {
            output.writeInt32(6, this.time);
        }
        unknownFields.writeTo(output);
    }

    // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
    // 4 new instance, 5 new builder, 6 default instance, 7 parser.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Matching is on method minus one: method 2 merges, 3 parses, 4 gives null, 5 a new
        // instance, 6 a new builder, 8 the parser, 1 or 7 the default instance; any other value
        // throws UnsupportedOperationException.
        switch (method - 1) {
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PendingEntry other = (PendingEntry) arg1;
                // Each visit gets both presence flags and both values, so the visitor alone
                // decides per field which value is kept.
                this.key = visitor.visitString((this.bitField0 & 1) == 1, this.key, (other.bitField0 & 1) == 1, other.key);
                this.updatedAt = visitor.visitLong((this.bitField0 & 2) == 2, this.updatedAt, (other.bitField0 & 2) == 2, other.updatedAt);
                this.revision = visitor.visitInt((this.bitField0 & 4) == 4, this.revision, (other.bitField0 & 4) == 4, other.revision);
                this.rank = visitor.visitInt((this.bitField0 & 8) == 8, this.rank, (other.bitField0 & 8) == 8, other.rank);
                this.subRank = visitor.visitInt((this.bitField0 & 16) == 16, this.subRank, (other.bitField0 & 16) == 16, other.subRank);
                this.time = visitor.visitInt((this.bitField0 & 32) == 32, this.time, (other.bitField0 & 32) == 32, other.time);
                // Only a plain merge unions the presence bits; any other visitor leaves bitField0
                // unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
                        // A tag is field number times 8 plus wire type: 10 is field 1
                        // length-delimited, 16 to 48 are fields 2 to 6 as varints, and 0 ends the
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
                                this.updatedAt = input.readInt64();
                                break;
                            case 24:
                                this.bitField0 |= 4;
                                this.revision = input.readInt32();
                                break;
                            case 32:
                                this.bitField0 |= 8;
                                this.rank = input.readInt32();
                                break;
                            case 40:
                                this.bitField0 |= 16;
                                this.subRank = input.readInt32();
                                break;
                            case 48:
                                this.bitField0 |= 32;
                                this.time = input.readInt32();
                                break;
                            default:
                                // Unrecognised tags are kept as unknown fields; a false return
                                // stops parsing.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException parseException) {
                    // Parse errors leave wrapped in RuntimeException; an I/O failure is first
                    // turned into InvalidProtocolBufferException carrying its message.
                    throw new RuntimeException(parseException);
                } catch (IOException ioException) {
                    throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()));
                }
                return DEFAULT_INSTANCE;
            }
            case 3:
                return null;
            case 4:
                return new PendingEntry();
            case 5:
                return new Builder();
            case 7:
                // The unlocked check skips locking once the parser exists; the locked recheck
                // keeps two threads from both creating it.
                if (PARSER == null) {
                    synchronized (PendingEntry.class) {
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
