// Stands in for protobuf-lite 3.0's GeneratedMessageLite: the base of generated messages, with their
// builder, parser and merge visitor. A message's dynamicMethod(method, arg0, arg1) does the per-message
// work; method is 1 + the operation:
// 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable, 4 new instance, 5 new builder,
// 6 default instance, 7 parser.
package protolite;

import java.io.IOException;
import java.io.InputStream;

public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        extends AbstractMessageLite {
    static final int OP_VISIT = 2;
    static final int OP_MERGE_FROM_STREAM = 3;
    static final int OP_MAKE_IMMUTABLE = 4;
    static final int OP_NEW_INSTANCE = 5;
    static final int OP_NEW_BUILDER = 6;
    static final int OP_PARSER = 8;

    /** The fields this message does not know. */
    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT;
    /** The memoized serialized size, -1 until getSerializedSize() computes it. */
    public int memoizedSerializedSize = -1;

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /** Freezes the message's lists. */
    public final void makeImmutable() {
        dynamicMethod(OP_MAKE_IMMUTABLE, null, null);
    }

    /** A builder holding a copy of this message. */
    public final B toBuilder() {
        B builder = (B) dynamicMethod(OP_NEW_BUILDER, null, null);
        builder.mergeFrom((M) this);
        return builder;
    }

    public final Parser<M> getParserForType() {
        return (Parser<M>) dynamicMethod(OP_PARSER, null, null);
    }

    /** Keeps a field that the message does not know; false ends the message (an end-group tag). */
    public boolean parseUnknownField(int tag, CodedInputStream input) throws IOException {
        if ((tag & 7) == 4) {
            return false;
        }
        if (unknownFields == UnknownFieldSetLite.DEFAULT) {
            unknownFields = new UnknownFieldSetLite();
        }
        return unknownFields.mergeFieldFrom(tag, input);
    }

    final void visit(Visitor visitor, M other) {
        dynamicMethod(OP_VISIT, visitor, other);
        unknownFields = UnknownFieldSetLite.concat(unknownFields, other.unknownFields);
    }

    /** A changeable copy of a repeated message or string field. */
    public static <E> Internal.ProtobufList<E> mutableCopy(Internal.ProtobufList<E> list) {
        return new ProtobufArrayList<>(list);
    }

    /** A changeable copy of a repeated int field. */
    public static Internal.IntList mutableCopy(Internal.IntList list) {
        return new IntArrayList(list);
    }

    /** A changeable copy of a repeated long field. */
    public static Internal.LongList mutableCopy(Internal.LongList list) {
        return new LongArrayList(list);
    }

    public static <T extends GeneratedMessageLite> T parseFrom(T defaultInstance, byte[] data) throws InvalidProtocolBufferException {
        return parseFully(defaultInstance, new CodedInputStream(data));
    }

    public static <T extends GeneratedMessageLite> T parseFrom(T defaultInstance, InputStream input) throws InvalidProtocolBufferException {
        return parseFully(defaultInstance, new CodedInputStream(input));
    }

    static <T extends GeneratedMessageLite> T parseFully(T defaultInstance, CodedInputStream input) throws InvalidProtocolBufferException {
        T message = parsePartial(defaultInstance, input, ExtensionRegistryLite.EMPTY);
        input.checkLastTagWas(0);
        return message;
    }

    static <T extends GeneratedMessageLite> T parsePartial(T defaultInstance, CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        T message = (T) defaultInstance.dynamicMethod(OP_NEW_INSTANCE, null, null);
        try {
            // The message's parse loop throws its parse errors wrapped in a RuntimeException.
            message.dynamicMethod(OP_MERGE_FROM_STREAM, input, registry);
            message.makeImmutable();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        }
        return message;
    }

    /** The builder: it edits its own copy of the message, and copies again on an edit after build(). */
    public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> implements MessageLiteOrBuilder {
        /** The message being built. */
        public M instance;
        private boolean isBuilt;

        protected Builder(M defaultInstance) {
            instance = (M) defaultInstance.dynamicMethod(OP_NEW_INSTANCE, null, null);
        }

        /** Copies the message before an edit if it was built. */
        public final void copyOnWrite() {
            if (isBuilt) {
                M copy = (M) instance.dynamicMethod(OP_NEW_INSTANCE, null, null);
                copy.visit(MergeFromVisitor.INSTANCE, instance);
                instance = copy;
                isBuilt = false;
            }
        }

        /** Builds the message; later edits go to a copy. */
        public final M build() {
            if (!isBuilt) {
                instance.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }

        public final B mergeFrom(M other) {
            copyOnWrite();
            instance.visit(MergeFromVisitor.INSTANCE, other);
            return (B) this;
        }
    }

    /** Parses messages of one type. */
    public static final class DefaultInstanceBasedParser<T extends GeneratedMessageLite> implements Parser<T> {
        private final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFully(defaultInstance, new CodedInputStream(data.toByteArray()));
        }

        @Override
        public T parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseFully(defaultInstance, new CodedInputStream(input));
        }

        @Override
        public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return parsePartial(defaultInstance, input, registry);
        }
    }

    /**
     * Visits each field of two messages; a message's visit stores the result in its own field. Scalars
     * come with their presence.
     */
    public interface Visitor {
        boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

        int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);

        long visitLong(boolean minePresent, long mine, boolean otherPresent, long other);

        float visitFloat(boolean minePresent, float mine, boolean otherPresent, float other);

        double visitDouble(boolean minePresent, double mine, boolean otherPresent, double other);

        String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

        ByteString visitByteString(boolean minePresent, ByteString mine, boolean otherPresent, ByteString other);

        <T extends MessageLite> T visitMessage(T mine, T other);

        <T> Internal.ProtobufList<T> visitList(Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other);

        Internal.IntList visitIntList(Internal.IntList mine, Internal.IntList other);

        Internal.LongList visitLongList(Internal.LongList mine, Internal.LongList other);

        <K, V> MapFieldLite<K, V> visitMap(MapFieldLite<K, V> mine, MapFieldLite<K, V> other);
    }

    /** Merges the other message into this one: set fields replace, lists append, messages merge. */
    public static final class MergeFromVisitor implements Visitor {
        public static final MergeFromVisitor INSTANCE = new MergeFromVisitor();

        @Override
        public boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            return otherPresent ? other : mine;
        }

        @Override
        public int visitInt(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long visitLong(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }

        @Override
        public float visitFloat(boolean minePresent, float mine, boolean otherPresent, float other) {
            return otherPresent ? other : mine;
        }

        @Override
        public double visitDouble(boolean minePresent, double mine, boolean otherPresent, double other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String visitString(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public ByteString visitByteString(boolean minePresent, ByteString mine, boolean otherPresent, ByteString other) {
            return otherPresent ? other : mine;
        }

        @Override
        public <T extends MessageLite> T visitMessage(T mine, T other) {
            if (mine != null && other != null) {
                return (T) ((GeneratedMessageLite) mine).toBuilder().mergeFrom((GeneratedMessageLite) other).build();
            }
            return mine != null ? mine : other;
        }

        // A list merge shares other's frozen list while mine is empty, and copies a frozen mine.
        @Override
        public <T> Internal.ProtobufList<T> visitList(Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other) {
            if (mine.isEmpty() || other.isEmpty()) {
                return mine.isEmpty() ? other : mine;
            }
            Internal.ProtobufList<T> list = ((protolite.AbstractProtobufList) mine).isMutable ? mine : mutableCopy(mine);
            list.addAll(other);
            return list;
        }

        @Override
        public Internal.IntList visitIntList(Internal.IntList mine, Internal.IntList other) {
            if (mine.isEmpty() || other.isEmpty()) {
                return mine.isEmpty() ? other : mine;
            }
            Internal.IntList list = ((protolite.AbstractProtobufList) mine).isMutable ? mine : mutableCopy(mine);
            list.addAll(other);
            return list;
        }

        @Override
        public Internal.LongList visitLongList(Internal.LongList mine, Internal.LongList other) {
            if (mine.isEmpty() || other.isEmpty()) {
                return mine.isEmpty() ? other : mine;
            }
            Internal.LongList list = ((protolite.AbstractProtobufList) mine).isMutable ? mine : mutableCopy(mine);
            list.addAll(other);
            return list;
        }

        @Override
        public <K, V> MapFieldLite<K, V> visitMap(MapFieldLite<K, V> mine, MapFieldLite<K, V> other) {
            if (!other.isEmpty()) {
                if (!mine.isMutable) {
                    mine = mine.mutableCopy();
                }
                mine.putAll(other);
            }
            return mine;
        }
    }
}
