/*
 * Holds a pending state message with six scalar fields, an embedded snapshot list and two repeated
 * lists of records and entries, and converts it to and from the protobuf wire format. Presence of
 * the scalars and of the snapshot list is kept in bitField0, with bits 1 to 32 for fields 1 to 6
 * and bit 128 for field 7; the repeated lists carry no bit and are written element by element.
 * Lists start as the shared empty list, are copied before the first element is added during
 * parsing, and are frozen by the make-immutable operation. The builder exposes only createdAt,
 * which it writes through copy-on-write.
 */
package pending;

import java.io.IOException;

import snapshots.SnapshotListProto;

import protolite.AbstractProtobufList;
import protolite.ExtensionRegistryLite;
import protolite.GeneratedMessageLite;
import protolite.Internal;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLiteOrBuilder;
import protolite.Parser;
import protolite.ProtobufArrayList;

// Fields: 1 level, 2 version (int32), 3 updatedAt (int64), 4 stage (int32), 5 completed (bool), 6 createdAt (int64),
// 7 snapshotList (SnapshotListProto), 8 records (repeated PendingRecord), 9 entries (repeated PendingEntry).
// VersionedStateProto keeps to numbers above 100, so a bare state reads as its unknown fields.
public final class PendingState extends GeneratedMessageLite<PendingState, PendingState.Builder> implements MessageLiteOrBuilder {
    /**
     * Frozen empty message; newBuilder, Builder and the parser all start from it.
     */
    public static final PendingState DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark fields 1 to 6 and 128 marks snapshotList; 64 is not tested
     * anywhere here.
     */
    public int bitField0;
    public int level;
    public int version;
    public long updatedAt;
    public int stage;
    public boolean completed;
    public long createdAt;
    /**
     * Null until a merge or parse supplies it; written only when bit 128 is set.
     */
    public SnapshotListProto snapshotList;
    /**
     * Both lists start as one shared empty list that is never added to directly.
     */
    public Internal.ProtobufList<PendingRecord> records;
    public Internal.ProtobufList<PendingEntry> entries;

    public static final class Builder extends GeneratedMessageLite.Builder<PendingState, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PendingState.DEFAULT_INSTANCE);
        }

        public final Builder setCreatedAt(long value) {
            // Copies the message first if the builder still shares it, so the default instance and
            // messages already built stay unchanged.
            copyOnWrite();
            // 0x20 is the same createdAt bit that hasCreatedAt, sizing and writing test.
            instance.bitField0 |= 0x20;
            instance.createdAt = value;
            return this;
        }
    }

    static {
        PendingState pendingState = new PendingState();
        DEFAULT_INSTANCE = pendingState;
        pendingState.makeImmutable();
    }

    public PendingState() {
        // Parsing replaces these shared empty lists with mutable copies before adding any element.
        this.records = (Internal.ProtobufList<PendingRecord>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
        this.entries = (Internal.ProtobufList<PendingEntry>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<PendingState> parser() {
        // Goes through the parser operation of dynamicMethod, which creates the parser on first
        // use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A false result means the field still holds its Java default, so 0 or false cannot be told
     * apart from unset without these checks.
     */
    public final boolean hasStage() {
        return (bitField0 & 0x08) == 0x08;
    }

    public final boolean hasCompleted() {
        return (bitField0 & 0x10) == 0x10;
    }

    public final boolean hasCreatedAt() {
        return (bitField0 & 0x20) == 0x20;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, later calls return it unchanged.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size += protolite.CodedOutputStream.computeInt32Size(1, this.level);
        }
        if ((this.bitField0 & 2) == 2) {
            size += protolite.CodedOutputStream.computeInt32Size(2, this.version);
        }
        if ((this.bitField0 & 4) == 4) {
            // Int64 values are varints too, so a negative updatedAt or createdAt costs ten bytes
            // plus the tag.
            size += protolite.CodedOutputStream.computeInt64Size(3, this.updatedAt);
        }
        if ((this.bitField0 & 8) == 8) {
            size += protolite.CodedOutputStream.computeInt32Size(4, this.stage);
        }
        if ((this.bitField0 & 16) == 16) {
            size += protolite.CodedOutputStream.computeBoolSize(5, this.completed);
        }
        if ((this.bitField0 & 32) == 32) {
            size += protolite.CodedOutputStream.computeInt64Size(6, this.createdAt);
        }
        if ((this.bitField0 & 128) == 128) {
            size += protolite.CodedOutputStream.computeMessageSize(7, this.snapshotList);
        }
        // Each element counts as its own field 8 entry: tag byte, length varint, then the
        // element's size. Example: two records of 4 bytes each add 2 × (1 + 1 + 4) = 12.
        for (int i = 0; i < records.size(); i++) {
            size += protolite.CodedOutputStream.computeMessageSize(8, records.get(i));
        }
        for (int i = 0; i < entries.size(); i++) {
            size += protolite.CodedOutputStream.computeMessageSize(9, entries.get(i));
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(protolite.CodedOutputStream output) throws IOException {
        // Must follow exactly the bits and order used in getSerializedSize, since an enclosing
        // message prefixes this one with that size.
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.level);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.version);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeInt64(3, this.updatedAt);
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeInt32(4, this.stage);
        }
        if ((this.bitField0 & 16) == 16) {
            output.writeBool(5, this.completed);
        }
        if ((this.bitField0 & 32) == 32) {
            output.writeInt64(6, this.createdAt);
        }
        if ((this.bitField0 & 128) == 128) {
            output.writeMessage(7, this.snapshotList);
        }
        for (int i = 0; i < records.size(); i++) {
            output.writeMessage(8, records.get(i));
        }
        for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(9, entries.get(i));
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
                PendingState other = (PendingState) arg1;
                this.level = visitor.visitInt((this.bitField0 & 1) == 1, this.level, (other.bitField0 & 1) == 1, other.level);
                this.version = visitor.visitInt((this.bitField0 & 2) == 2, this.version, (other.bitField0 & 2) == 2, other.version);
                this.updatedAt = visitor.visitLong((this.bitField0 & 4) == 4, this.updatedAt, (other.bitField0 & 4) == 4, other.updatedAt);
                this.stage = visitor.visitInt((this.bitField0 & 8) == 8, this.stage, (other.bitField0 & 8) == 8, other.stage);
                this.completed = visitor.visitBoolean((this.bitField0 & 16) == 16, this.completed, (other.bitField0 & 16) == 16, other.completed);
                this.createdAt = visitor.visitLong((this.bitField0 & 32) == 32, this.createdAt, (other.bitField0 & 32) == 32, other.createdAt);
                // The snapshot list and both lists go to the visitor without presence flags; bit
                // 128 comes across only through the OR below.
                this.snapshotList = visitor.visitMessage(this.snapshotList, other.snapshotList);
                // With the merge visitor, elements from other are appended after this message's
                // own elements.
                this.records = visitor.visitList(this.records, other.records);
                this.entries = visitor.visitList(this.entries, other.entries);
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
                        // Tags 8, 16, 24, 32, 40 and 48 are fields 1 to 6 as varints; 58, 66 and
                        // 74 are fields 7 to 9 length-delimited; 0 ends the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0 |= 1;
                                this.level = input.readInt32();
                                break;
                            case 16:
                                this.bitField0 |= 2;
                                this.version = input.readInt32();
                                break;
                            case 24:
                                this.bitField0 |= 4;
                                this.updatedAt = input.readInt64();
                                break;
                            case 32:
                                this.bitField0 |= 8;
                                this.stage = input.readInt32();
                                break;
                            case 40:
                                this.bitField0 |= 16;
                                this.completed = input.readBool();
                                break;
                            case 48:
                                this.bitField0 |= 32;
                                this.createdAt = input.readInt64();
                                break;
                            case 58:
                                // A repeated field 7 is combined with the earlier value through
                                // the merge visitor instead of overwriting it; the bit is set only
                                // after the read succeeds.
                                this.snapshotList = GeneratedMessageLite.MergeFromVisitor.INSTANCE.visitMessage(this.snapshotList, input.readMessage(SnapshotListProto.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                this.bitField0 |= 128;
                                break;
                            case 66:
                                // The list may still be the shared empty list or a frozen one, so
                                // it is copied before the first add; later elements reuse the
                                // copy.
                                if (!((AbstractProtobufList) this.records).isMutable) {
                                    this.records = mutableCopy(this.records);
                                }
                                this.records.add(input.readMessage(PendingRecord.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            case 74:
                                if (!((AbstractProtobufList) this.entries).isMutable) {
                                    this.entries = mutableCopy(this.entries);
                                }
                                this.entries.add(input.readMessage(PendingEntry.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            default:
                                // Unrecognised tags, including VersionedStateProto's, are kept in
                                // unknownFields; a false return stops the loop.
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
            // Freezing both lists makes a later parse into this instance copy them before adding.
            case 3:
                ((AbstractProtobufList) this.records).isMutable = false;
                ((AbstractProtobufList) this.entries).isMutable = false;
                return null;
            case 4:
                return new PendingState();
            case 5:
                return new Builder();
            case 7:
                // Double-checked under the class lock so only one parser is stored even when
                // threads race here.
                if (PARSER == null) {
                    synchronized (PendingState.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Both labels return the same shared default instance.
            case 0:
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
