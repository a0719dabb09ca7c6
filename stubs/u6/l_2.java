// Stands in for protobuf-lite 3.0's GeneratedMessageLite (obfuscated u6.l_2): the base of generated
// messages, with their builder, parser and merge visitor. A message's j(method, arg0, arg1) does the
// per-message work; method is 1 + the operation:
// 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable, 4 new instance, 5 new builder,
// 6 default instance, 7 parser.
package u6;

import java.io.IOException;
import java.io.InputStream;

public abstract class l_2<M extends l_2<M, B>, B extends l_2.a_2<M, B>> extends u6.a_2 {
    static final int OP_VISIT = 2;
    static final int OP_MERGE_FROM_STREAM = 3;
    static final int OP_MAKE_IMMUTABLE = 4;
    static final int OP_NEW_INSTANCE = 5;
    static final int OP_NEW_BUILDER = 6;
    static final int OP_PARSER = 8;

    /** The fields this message does not know. */
    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT;
    /** The memoized serialized size, -1 until a() computes it. */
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

    public final y<M> getParserForType() {
        return (y<M>) dynamicMethod(OP_PARSER, null, null);
    }

    /** Keeps a field that the message does not know; false ends the message (an end-group tag). */
    public boolean parseUnknownField(int tag, f_2 input) throws IOException {
        if ((tag & 7) == 4) {
            return false;
        }
        if (unknownFields == UnknownFieldSetLite.DEFAULT) {
            unknownFields = new UnknownFieldSetLite();
        }
        return unknownFields.mergeFieldFrom(tag, input);
    }

    final void visit(h_2 visitor, M other) {
        dynamicMethod(OP_VISIT, visitor, other);
        unknownFields = UnknownFieldSetLite.concat(unknownFields, other.unknownFields);
    }

    /** A changeable copy of a repeated message or string field. */
    public static <E> n_2.e_2<E> mutableCopy(n_2.e_2<E> list) {
        return new z_2<>(list);
    }

    /** A changeable copy of a repeated int field. */
    public static n_2.c_2 mutableCopy(n_2.c_2 list) {
        return new m_2(list);
    }

    /** A changeable copy of a repeated long field. */
    public static n_2.d_2 mutableCopy(n_2.d_2 list) {
        return new LongArrayList(list);
    }

    public static <T extends l_2> T parseFrom(T defaultInstance, byte[] data) throws o_2 {
        return parseFully(defaultInstance, new f_2(data));
    }

    public static <T extends l_2> T parseFrom(T defaultInstance, InputStream input) throws o_2 {
        return parseFully(defaultInstance, new f_2(input));
    }

    static <T extends l_2> T parseFully(T defaultInstance, f_2 input) throws o_2 {
        T message = parsePartial(defaultInstance, input, i_2.EMPTY);
        input.checkLastTagWas(0);
        return message;
    }

    static <T extends l_2> T parsePartial(T defaultInstance, f_2 input, i_2 registry) throws o_2 {
        T message = (T) defaultInstance.dynamicMethod(OP_NEW_INSTANCE, null, null);
        try {
            // The message's parse loop throws its parse errors wrapped in a RuntimeException.
            message.dynamicMethod(OP_MERGE_FROM_STREAM, input, registry);
            message.makeImmutable();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof o_2) {
                throw (o_2) e.getCause();
            }
            throw e;
        }
        return message;
    }

    /** The builder: it edits its own copy of the message, and copies again on an edit after i(). */
    public abstract static class a_2<M extends l_2<M, B>, B extends a_2<M, B>> implements w_2 {
        /** The message being built. */
        public M instance;
        private boolean isBuilt;

        protected a_2(M defaultInstance) {
            instance = (M) defaultInstance.dynamicMethod(OP_NEW_INSTANCE, null, null);
        }

        /** Copies the message before an edit if it was built. */
        public final void copyOnWrite() {
            if (isBuilt) {
                M copy = (M) instance.dynamicMethod(OP_NEW_INSTANCE, null, null);
                copy.visit(g_2.INSTANCE, instance);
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
            instance.visit(g_2.INSTANCE, other);
            return (B) this;
        }
    }

    /** Parses messages of one type. */
    public static final class b_2<T extends l_2> implements y<T> {
        private final T defaultInstance;

        public b_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parseFrom(e_2 data) throws o_2 {
            return parseFully(defaultInstance, new f_2(data.toByteArray()));
        }

        @Override
        public T parseFrom(InputStream input) throws o_2 {
            return parseFully(defaultInstance, new f_2(input));
        }

        @Override
        public T parsePartialFrom(f_2 input, i_2 registry) throws o_2 {
            return parsePartial(defaultInstance, input, registry);
        }
    }

    /**
     * Visits each field of two messages; a message's visit stores the result in its own field. Scalars
     * come with their presence.
     */
    public interface h_2 {
        boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

        int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);

        long visitLong(boolean minePresent, long mine, boolean otherPresent, long other);

        float visitFloat(boolean minePresent, float mine, boolean otherPresent, float other);

        double visitDouble(boolean minePresent, double mine, boolean otherPresent, double other);

        String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

        e_2 visitByteString(boolean minePresent, e_2 mine, boolean otherPresent, e_2 other);

        <T extends v_2> T visitMessage(T mine, T other);

        <T> n_2.e_2<T> visitList(n_2.e_2<T> mine, n_2.e_2<T> other);

        n_2.c_2 visitIntList(n_2.c_2 mine, n_2.c_2 other);

        n_2.d_2 visitLongList(n_2.d_2 mine, n_2.d_2 other);

        <K, V> u_2<K, V> visitMap(u_2<K, V> mine, u_2<K, V> other);
    }

    /** Merges the other message into this one: set fields replace, lists append, messages merge. */
    public static final class g_2 implements h_2 {
        public static final g_2 INSTANCE = new g_2();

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
        public e_2 visitByteString(boolean minePresent, e_2 mine, boolean otherPresent, e_2 other) {
            return otherPresent ? other : mine;
        }

        @Override
        public <T extends v_2> T visitMessage(T mine, T other) {
            if (mine != null && other != null) {
                return (T) ((l_2) mine).toBuilder().mergeFrom((l_2) other).build();
            }
            return mine != null ? mine : other;
        }

        // A list merge shares other's frozen list while mine is empty, and copies a frozen mine.
        @Override
        public <T> n_2.e_2<T> visitList(n_2.e_2<T> mine, n_2.e_2<T> other) {
            if (mine.isEmpty() || other.isEmpty()) {
                return mine.isEmpty() ? other : mine;
            }
            n_2.e_2<T> list = ((u6.c_2) mine).isMutable ? mine : mutableCopy(mine);
            list.addAll(other);
            return list;
        }

        @Override
        public n_2.c_2 visitIntList(n_2.c_2 mine, n_2.c_2 other) {
            if (mine.isEmpty() || other.isEmpty()) {
                return mine.isEmpty() ? other : mine;
            }
            n_2.c_2 list = ((u6.c_2) mine).isMutable ? mine : mutableCopy(mine);
            list.addAll(other);
            return list;
        }

        @Override
        public n_2.d_2 visitLongList(n_2.d_2 mine, n_2.d_2 other) {
            if (mine.isEmpty() || other.isEmpty()) {
                return mine.isEmpty() ? other : mine;
            }
            n_2.d_2 list = ((u6.c_2) mine).isMutable ? mine : mutableCopy(mine);
            list.addAll(other);
            return list;
        }

        @Override
        public <K, V> u_2<K, V> visitMap(u_2<K, V> mine, u_2<K, V> other) {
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
