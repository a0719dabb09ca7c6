/*
 * Holds a repeated list of SnapshotValueProto messages as a protocol-buffer lite message and
 * converts it to and from the wire format. Each element is written as its own field 1 record, and
 * parsing appends one element per record. With no singular fields there are no presence bits, so
 * the merge case combines lists only. A default instance frozen in the static block seeds builders
 * and the lazily created parser.
 */
package snapshots;

import java.io.IOException;

import app.proto.SnapshotValueProto;

import protolite.AbstractProtobufList;
import protolite.ExtensionRegistryLite;
import protolite.GeneratedMessageLite;
import protolite.Internal;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLiteOrBuilder;
import protolite.ProtobufArrayList;

// Fields: 1 values (repeated SnapshotValueProto).
public final class SnapshotListProto extends GeneratedMessageLite<SnapshotListProto, SnapshotListProto.Builder> implements MessageLiteOrBuilder {
    /**
     * Empty instance frozen in the static block; builders start from it, and the parse case
     * returns it.
     */
    public static final SnapshotListProto DEFAULT_INSTANCE;
    /**
     * Built on first request under a class lock; volatile, so a reader that sees it as non-null
     * sees it fully built.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public Internal.ProtobufList<SnapshotValueProto> values;

    public static final class Builder extends GeneratedMessageLite.Builder<SnapshotListProto, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SnapshotListProto.DEFAULT_INSTANCE);
        }
    }

    static {
        // Freezing marks the empty list immutable, so parsing copies it before the first add.
        SnapshotListProto snapshotListProto = new SnapshotListProto();
        DEFAULT_INSTANCE = snapshotListProto;
        snapshotListProto.makeImmutable();
    }

    public SnapshotListProto() {
        this.values = (Internal.ProtobufList<SnapshotValueProto>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        // Cached size; -1 means not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Example: two values cost two field 1 records, each a tag, a length and the message body.
        for (int i = 0; i < values.size(); i++) {
            size += protolite.CodedOutputStream.computeMessageSize(1, values.get(i));
        }
        // Unknown fields kept from parsing are counted, so a round trip keeps them.
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(protolite.CodedOutputStream output) throws IOException {
        for (int i = 0; i < values.size(); i++) {
            output.writeMessage(1, values.get(i));
        }
        unknownFields.writeTo(output);
    }

    // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
    // 4 new instance, 5 new builder, 6 default instance, 7 parser.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are keyed by method minus one.
        switch (method - 1) {
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SnapshotListProto other = (SnapshotListProto) arg1;
                // There is no bitField, so the merge combines only the lists.
                this.values = visitor.visitList(this.values, other.values);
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
                            // 10 = 1<<3 | 2, a length-delimited message; each record appends one
                            // value.
                            case 10:
                                // Copy-on-write: a frozen list is copied before adding.
                                if (!((AbstractProtobufList) this.values).isMutable) {
                                    this.values = mutableCopy(this.values);
                                }
                                this.values.add(input.readMessage(SnapshotValueProto.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            default:
                                // parseUnknownField keeps the unrecognised field; a false result
                                // stops the loop.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException parseException) {
                    // Checked exceptions are wrapped, since dynamicMethod cannot throw them.
                    throw new RuntimeException(parseException);
                } catch (IOException ioException) {
                    throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()));
                }
                // The values stay in this instance; the default instance is returned.
                return DEFAULT_INSTANCE;
            }
            case 3:
                ((AbstractProtobufList) this.values).isMutable = false;
                return null;
            case 4:
                return new SnapshotListProto();
            case 5:
                return new Builder();
            // Double-checked locking around the lazy parser.
            case 7:
                if (PARSER == null) {
                    synchronized (SnapshotListProto.class) {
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
