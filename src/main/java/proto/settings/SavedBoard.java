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
            word.makeImmutable();
        }

        public Word() {
            this.letters = "";
            this.word = "";
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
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
                size += u6.g_2.computeStringSize(3, this.letters);
            }
            if ((this.bitField & 8) == 8) {
                size += u6.g_2.computeStringSize(4, this.word);
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final void writeTo(u6.g_2 output) throws IOException {
            if ((this.bitField & 1) == 1) {
                output.writeInt32(1, this.x);
            }
            if ((this.bitField & 2) == 2) {
                output.writeInt32(2, this.y);
            }
            if ((this.bitField & 4) == 4) {
                output.writeString(3, this.letters);
            }
            if ((this.bitField & 8) == 8) {
                output.writeString(4, this.word);
            }
            unknownFields.writeTo(output);
        }

        // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
        // 4 new instance, 5 new builder, 6 default instance, 7 parser.
        @Override
        public final Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (method - 1) {
                case 1: {
                    l_2.h_2 visitor = (l_2.h_2) arg0;
                    Word other = (Word) arg1;
                    this.x = visitor.visitInt((this.bitField & 1) == 1, this.x, (other.bitField & 1) == 1, other.x);
                    this.y = visitor.visitInt((this.bitField & 2) == 2, this.y, (other.bitField & 2) == 2, other.y);
                    this.letters = visitor.visitString((this.bitField & 4) == 4, this.letters, (other.bitField & 4) == 4, other.letters);
                    this.word = visitor.visitString((this.bitField & 8) == 8, this.word, (other.bitField & 8) == 8, other.word);
                    if (visitor == l_2.g_2.INSTANCE) {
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
                            int tag = input.readTag();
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
                                    this.letters = input.readString();
                                    break;
                                case 34:
                                    this.bitField |= 8;
                                    this.word = input.readString();
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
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
        savedBoard.makeImmutable();
    }

    public SavedBoard() {
        this.puzzleId = "";
        this.rows = (n_2.e_2<String>) (n_2.e_2) z_2.EMPTY_LIST;
        this.words = (n_2.e_2<Word>) (n_2.e_2) z_2.EMPTY_LIST;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size += u6.g_2.computeStringSize(1, this.puzzleId);
        }
        if ((this.bitField & 4) == 4) {
            size += u6.g_2.computeInt32Size(2, this.width);
        }
        if ((this.bitField & 8) == 8) {
            size += u6.g_2.computeInt32Size(3, this.height);
        }
        for (int i = 0; i < rows.size(); i++) {
            size += u6.g_2.computeStringSize(4, rows.get(i));
        }
        for (int i = 0; i < words.size(); i++) {
            size += u6.g_2.computeMessageSize(5, words.get(i));
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(u6.g_2 output) throws IOException {
        if ((this.bitField & 1) == 1) {
            output.writeString(1, this.puzzleId);
        }
        if ((this.bitField & 4) == 4) {
            output.writeInt32(2, this.width);
        }
        if ((this.bitField & 8) == 8) {
            output.writeInt32(3, this.height);
        }
        for (int i = 0; i < rows.size(); i++) {
            output.writeString(4, rows.get(i));
        }
        for (int i = 0; i < words.size(); i++) {
            output.writeMessage(5, words.get(i));
        }
        unknownFields.writeTo(output);
    }

    // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
    // 4 new instance, 5 new builder, 6 default instance, 7 parser.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 1: {
                l_2.h_2 visitor = (l_2.h_2) arg0;
                SavedBoard other = (SavedBoard) arg1;
                this.puzzleId = visitor.visitString((this.bitField & 1) == 1, this.puzzleId, (other.bitField & 1) == 1, other.puzzleId);
                this.width = visitor.visitInt((this.bitField & 4) == 4, this.width, (other.bitField & 4) == 4, other.width);
                this.height = visitor.visitInt((this.bitField & 8) == 8, this.height, (other.bitField & 8) == 8, other.height);
                this.rows = visitor.visitList(this.rows, other.rows);
                this.words = visitor.visitList(this.words, other.words);
                if (visitor == l_2.g_2.INSTANCE) {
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
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.bitField |= 1;
                                this.puzzleId = input.readString();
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
                                if (!((c_2) this.rows).isMutable) {
                                    this.rows = mutableCopy(this.rows);
                                }
                                this.rows.add(input.readString());
                                break;
                            case 42:
                                if (!((c_2) this.words).isMutable) {
                                    this.words = mutableCopy(this.words);
                                }
                                this.words.add(input.readMessage(Word.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            default:
                                if (!parseUnknownField(tag, input)) {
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
                ((c_2) this.rows).isMutable = false;
                ((c_2) this.words).isMutable = false;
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
