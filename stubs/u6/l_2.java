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
    public UnknownFieldSetLite e = UnknownFieldSetLite.DEFAULT;
    /** The memoized serialized size, -1 until a() computes it. */
    public int f = -1;

    public abstract Object j(int method, Object arg0, Object arg1);

    /** Freezes the message's lists. */
    public final void n() {
        j(OP_MAKE_IMMUTABLE, null, null);
    }

    /** A builder holding a copy of this message. */
    public final B w() {
        B builder = (B) j(OP_NEW_BUILDER, null, null);
        builder.mergeFrom((M) this);
        return builder;
    }

    public final y<M> l() {
        return (y<M>) j(OP_PARSER, null, null);
    }

    /** Keeps a field that the message does not know; false ends the message (an end-group tag). */
    public boolean v(int tag, f_2 input) throws IOException {
        if ((tag & 7) == 4) {
            return false;
        }
        if (e == UnknownFieldSetLite.DEFAULT) {
            e = new UnknownFieldSetLite();
        }
        return e.mergeFieldFrom(tag, input);
    }

    final void visit(h_2 visitor, M other) {
        j(OP_VISIT, visitor, other);
        e = UnknownFieldSetLite.concat(e, other.e);
    }

    /** A changeable copy of a repeated message or string field. */
    public static <E> n_2.e_2<E> q(n_2.e_2<E> list) {
        return new z_2<>(list);
    }

    /** A changeable copy of a repeated int field. */
    public static n_2.c_2 p(n_2.c_2 list) {
        return new m_2(list);
    }

    /** A changeable copy of a repeated long field. */
    public static n_2.d_2 r(n_2.d_2 list) {
        return new LongArrayList(list);
    }

    public static <T extends l_2> T t(T defaultInstance, byte[] data) throws o_2 {
        return parseFully(defaultInstance, new f_2(data));
    }

    public static <T extends l_2> T s(T defaultInstance, InputStream input) throws o_2 {
        return parseFully(defaultInstance, new f_2(input));
    }

    static <T extends l_2> T parseFully(T defaultInstance, f_2 input) throws o_2 {
        T message = parsePartial(defaultInstance, input, i_2.EMPTY);
        input.checkLastTagWas(0);
        return message;
    }

    static <T extends l_2> T parsePartial(T defaultInstance, f_2 input, i_2 registry) throws o_2 {
        T message = (T) defaultInstance.j(OP_NEW_INSTANCE, null, null);
        try {
            // The message's parse loop throws its parse errors wrapped in a RuntimeException.
            message.j(OP_MERGE_FROM_STREAM, input, registry);
            message.n();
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
        public M e;
        private boolean built;

        protected a_2(M defaultInstance) {
            e = (M) defaultInstance.j(OP_NEW_INSTANCE, null, null);
        }

        /** Copies the message before an edit if it was built. */
        public final void k() {
            if (built) {
                M copy = (M) e.j(OP_NEW_INSTANCE, null, null);
                copy.visit(g_2.a, e);
                e = copy;
                built = false;
            }
        }

        /** Builds the message; later edits go to a copy. */
        public final M i() {
            if (!built) {
                e.n();
                built = true;
            }
            return e;
        }

        public final B mergeFrom(M other) {
            k();
            e.visit(g_2.a, other);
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
        public T c(e_2 data) throws o_2 {
            return parseFully(defaultInstance, new f_2(data.toByteArray()));
        }

        @Override
        public T d(InputStream input) throws o_2 {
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
        boolean a(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

        int a(boolean minePresent, int mine, boolean otherPresent, int other);

        long a(boolean minePresent, long mine, boolean otherPresent, long other);

        float a(boolean minePresent, float mine, boolean otherPresent, float other);

        double a(boolean minePresent, double mine, boolean otherPresent, double other);

        String a(boolean minePresent, String mine, boolean otherPresent, String other);

        e_2 a(boolean minePresent, e_2 mine, boolean otherPresent, e_2 other);

        <T extends v_2> T b(T mine, T other);

        <T> n_2.e_2<T> c(n_2.e_2<T> mine, n_2.e_2<T> other);

        n_2.c_2 c(n_2.c_2 mine, n_2.c_2 other);

        n_2.d_2 c(n_2.d_2 mine, n_2.d_2 other);

        <K, V> u_2<K, V> d(u_2<K, V> mine, u_2<K, V> other);
    }

    /** Merges the other message into this one: set fields replace, lists append, messages merge. */
    public static final class g_2 implements h_2 {
        public static final g_2 a = new g_2();

        @Override
        public boolean a(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            return otherPresent ? other : mine;
        }

        @Override
        public int a(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long a(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }

        @Override
        public float a(boolean minePresent, float mine, boolean otherPresent, float other) {
            return otherPresent ? other : mine;
        }

        @Override
        public double a(boolean minePresent, double mine, boolean otherPresent, double other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String a(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public e_2 a(boolean minePresent, e_2 mine, boolean otherPresent, e_2 other) {
            return otherPresent ? other : mine;
        }

        @Override
        public <T extends v_2> T b(T mine, T other) {
            if (mine != null && other != null) {
                return (T) ((l_2) mine).w().mergeFrom((l_2) other).i();
            }
            return mine != null ? mine : other;
        }

        // A list merge shares other's frozen list while mine is empty, and copies a frozen mine.
        @Override
        public <T> n_2.e_2<T> c(n_2.e_2<T> mine, n_2.e_2<T> other) {
            if (mine.isEmpty() || other.isEmpty()) {
                return mine.isEmpty() ? other : mine;
            }
            n_2.e_2<T> list = ((u6.c_2) mine).d ? mine : q(mine);
            list.addAll(other);
            return list;
        }

        @Override
        public n_2.c_2 c(n_2.c_2 mine, n_2.c_2 other) {
            if (mine.isEmpty() || other.isEmpty()) {
                return mine.isEmpty() ? other : mine;
            }
            n_2.c_2 list = ((u6.c_2) mine).d ? mine : p(mine);
            list.addAll(other);
            return list;
        }

        @Override
        public n_2.d_2 c(n_2.d_2 mine, n_2.d_2 other) {
            if (mine.isEmpty() || other.isEmpty()) {
                return mine.isEmpty() ? other : mine;
            }
            n_2.d_2 list = ((u6.c_2) mine).d ? mine : r(mine);
            list.addAll(other);
            return list;
        }

        @Override
        public <K, V> u_2<K, V> d(u_2<K, V> mine, u_2<K, V> other) {
            if (!other.isEmpty()) {
                if (!mine.d) {
                    mine = mine.c();
                }
                mine.putAll(other);
            }
            return mine;
        }
    }
}
