package proto.settings;

import java.io.IOException;

import u6.c_2;
import u6.i_2;
import u6.l_2;
import u6.n_2;
import u6.o_2;
import u6.w_2;
import u6.z_2;

// Fields: 1 puzzleId (string), 2 width, 3 height (int32), 4 rows (repeated string), 5 words (repeated Word).
public final class SavedBoard extends l_2<SavedBoard, SavedBoard.Builder> implements w_2 {
    public static final SavedBoard DEFAULT_INSTANCE;
    public static volatile l_2.b_2 PARSER;
    public int bitField;
    public String puzzleId;
    public int width;
    public int height;
    public n_2.e_2<String> rows;
    public n_2.e_2<Word> words;

    public static final class Builder extends l_2.a_2<SavedBoard, Builder> implements w_2 {
        public Builder() {
            super(SavedBoard.DEFAULT_INSTANCE);
        }
    }

    // Fields: 1 x, 2 y (int32), 3 letters, 4 word (string).
    public static final class Word extends l_2<Word, Word.Builder> implements w_2 {
        public static final Word DEFAULT_INSTANCE;
        public static volatile l_2.b_2 PARSER;
        public int bitField;
        public int x;
        public int y;
        public String letters;
        public String word;

        public static final class Builder extends l_2.a_2<Word, Builder> implements w_2 {
            public Builder() {
                super(Word.DEFAULT_INSTANCE);
            }
        }

        static {
            Word word = new Word();
            DEFAULT_INSTANCE = word;
            word.n();
        }

        public Word() {
            this.letters = "";
            this.word = "";
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.w();
        }

        @Override
        public final int a() {
            int size = this.f;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size += u6.g_2.computeInt32Size(1, this.x);
            }
            if ((this.bitField & 2) == 2) {
                size += u6.g_2.computeInt32Size(2, this.y);
            }
            if ((this.bitField & 4) == 4) {
                size += u6.g_2.z(3, this.letters);
            }
            if ((this.bitField & 8) == 8) {
                size += u6.g_2.z(4, this.word);
            }
            size += e.a();
            this.f = size;
            return size;
        }

        @Override
        public final void d(u6.g_2 output) throws IOException {
            if ((this.bitField & 1) == 1) {
                output.writeInt32(1, this.x);
            }
            if ((this.bitField & 2) == 2) {
                output.writeInt32(2, this.y);
            }
            if ((this.bitField & 4) == 4) {
                output.S(3, this.letters);
            }
            if ((this.bitField & 8) == 8) {
                output.S(4, this.word);
            }
            e.d(output);
        }

        // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
        // 4 new instance, 5 new builder, 6 default instance, 7 parser.
        @Override
        public final Object j(int method, Object arg0, Object arg1) {
            switch (method - 1) {
                case 1: {
                    l_2.h_2 visitor = (l_2.h_2) arg0;
                    Word other = (Word) arg1;
                    this.x = visitor.a((this.bitField & 1) == 1, this.x, (other.bitField & 1) == 1, other.x);
                    this.y = visitor.a((this.bitField & 2) == 2, this.y, (other.bitField & 2) == 2, other.y);
                    this.letters = visitor.a((this.bitField & 4) == 4, this.letters, (other.bitField & 4) == 4, other.letters);
                    this.word = visitor.a((this.bitField & 8) == 8, this.word, (other.bitField & 8) == 8, other.word);
                    if (visitor == l_2.g_2.a) {
                        this.bitField |= other.bitField;
                    }
                    return this;
                }
                case 2: {
                    u6.f_2 input = (u6.f_2) arg0;
                    i_2 extensionRegistry = (i_2) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.u();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.bitField |= 1;
                                    this.x = input.readInt32();
                                    break;
                                case 16:
                                    this.bitField |= 2;
                                    this.y = input.readInt32();
                                    break;
                                case 26:
                                    this.bitField |= 4;
                                    this.letters = input.t();
                                    break;
                                case 34:
                                    this.bitField |= 8;
                                    this.word = input.t();
                                    break;
                                default:
                                    if (!v(tag, input)) {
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
                    return new Word();
                case 5:
                    return new Builder();
                case 7:
                    if (PARSER == null) {
                        synchronized (Word.class) {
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

    static {
        SavedBoard savedBoard = new SavedBoard();
        DEFAULT_INSTANCE = savedBoard;
        savedBoard.n();
    }

    public SavedBoard() {
        this.puzzleId = "";
        this.rows = (n_2.e_2<String>) (n_2.e_2) z_2.f;
        this.words = (n_2.e_2<Word>) (n_2.e_2) z_2.f;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    @Override
    public final int a() {
        int size = this.f;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size += u6.g_2.z(1, this.puzzleId);
        }
        if ((this.bitField & 4) == 4) {
            size += u6.g_2.computeInt32Size(2, this.width);
        }
        if ((this.bitField & 8) == 8) {
            size += u6.g_2.computeInt32Size(3, this.height);
        }
        for (int i = 0; i < rows.size(); i++) {
            size += u6.g_2.z(4, rows.get(i));
        }
        for (int i = 0; i < words.size(); i++) {
            size += u6.g_2.y(5, words.get(i));
        }
        size += e.a();
        this.f = size;
        return size;
    }

    @Override
    public final void d(u6.g_2 output) throws IOException {
        if ((this.bitField & 1) == 1) {
            output.S(1, this.puzzleId);
        }
        if ((this.bitField & 4) == 4) {
            output.writeInt32(2, this.width);
        }
        if ((this.bitField & 8) == 8) {
            output.writeInt32(3, this.height);
        }
        for (int i = 0; i < rows.size(); i++) {
            output.S(4, rows.get(i));
        }
        for (int i = 0; i < words.size(); i++) {
            output.Q(5, words.get(i));
        }
        e.d(output);
    }

    // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
    // 4 new instance, 5 new builder, 6 default instance, 7 parser.
    @Override
    public final Object j(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 1: {
                l_2.h_2 visitor = (l_2.h_2) arg0;
                SavedBoard other = (SavedBoard) arg1;
                this.puzzleId = visitor.a((this.bitField & 1) == 1, this.puzzleId, (other.bitField & 1) == 1, other.puzzleId);
                this.width = visitor.a((this.bitField & 4) == 4, this.width, (other.bitField & 4) == 4, other.width);
                this.height = visitor.a((this.bitField & 8) == 8, this.height, (other.bitField & 8) == 8, other.height);
                this.rows = visitor.c(this.rows, other.rows);
                this.words = visitor.c(this.words, other.words);
                if (visitor == l_2.g_2.a) {
                    this.bitField |= other.bitField;
                }
                return this;
            }
            case 2: {
                u6.f_2 input = (u6.f_2) arg0;
                i_2 extensionRegistry = (i_2) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.u();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.bitField |= 1;
                                this.puzzleId = input.t();
                                break;
                            case 16:
                                this.bitField |= 4;
                                this.width = input.readInt32();
                                break;
                            case 24:
                                this.bitField |= 8;
                                this.height = input.readInt32();
                                break;
                            case 34:
                                if (!((c_2) this.rows).d) {
                                    this.rows = q(this.rows);
                                }
                                this.rows.add(input.t());
                                break;
                            case 42:
                                if (!((c_2) this.words).d) {
                                    this.words = q(this.words);
                                }
                                this.words.add(input.m(Word.DEFAULT_INSTANCE.l(), extensionRegistry));
                                break;
                            default:
                                if (!v(tag, input)) {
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
                ((c_2) this.rows).d = false;
                ((c_2) this.words).d = false;
                return null;
            case 4:
                return new SavedBoard();
            case 5:
                return new Builder();
            case 7:
                if (PARSER == null) {
                    synchronized (SavedBoard.class) {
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
