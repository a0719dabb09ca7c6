package proto.settings;

import java.io.IOException;

import u6.c_2;
import u6.i_2;
import u6.l_2;
import u6.m_2;
import u6.n_2;
import u6.o_2;
import u6.w_2;
import u6.z_2;

// Fields: 1 puzzleId (string), 2 time (float), 3 board (SavedBoard), 4 wordIndexes (packed int32), 5 snakes (repeated Snake).
public final class SavedGame extends l_2<SavedGame, SavedGame.Builder> implements w_2 {
    public static final SavedGame DEFAULT_INSTANCE;
    public static volatile l_2.b_2 PARSER;
    public int bitField;
    public String puzzleId;
    public float time;
    public SavedBoard board;
    public n_2.c_2 wordIndexes;
    public n_2.e_2<Snake> snakes;

    public static final class Builder extends l_2.a_2<SavedGame, Builder> implements w_2 {
        public Builder() {
            super(SavedGame.DEFAULT_INSTANCE);
        }
    }

    // Fields: 1 color (int32), 2 xs, 3 ys (packed int32).
    public static final class Snake extends l_2<Snake, Snake.Builder> implements w_2 {
        public static final Snake DEFAULT_INSTANCE;
        public static volatile l_2.b_2 PARSER;
        public int bitField;
        public int color;
        public n_2.c_2 xs;
        public n_2.c_2 ys;

        public static final class Builder extends l_2.a_2<Snake, Builder> implements w_2 {
            public Builder() {
                super(Snake.DEFAULT_INSTANCE);
            }
        }

        static {
            Snake snake = new Snake();
            DEFAULT_INSTANCE = snake;
            snake.makeImmutable();
        }

        public Snake() {
            this.xs = m_2.EMPTY;
            this.ys = m_2.EMPTY;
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
                size += u6.g_2.computeInt32Size(1, this.color);
            }
            size += u6.g_2.computePackedInt32Size(2, xs);
            size += u6.g_2.computePackedInt32Size(3, ys);
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final void writeTo(u6.g_2 output) throws IOException {
            if ((this.bitField & 1) == 1) {
                output.writeInt32(1, this.color);
            }
            output.writePackedInt32(2, xs);
            output.writePackedInt32(3, ys);
            unknownFields.writeTo(output);
        }

        // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
        // 4 new instance, 5 new builder, 6 default instance, 7 parser.
        @Override
        public final Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (method - 1) {
                case 1: {
                    l_2.h_2 visitor = (l_2.h_2) arg0;
                    Snake other = (Snake) arg1;
                    this.color = visitor.visitInt((this.bitField & 1) == 1, this.color, (other.bitField & 1) == 1, other.color);
                    this.xs = visitor.visitIntList(this.xs, other.xs);
                    this.ys = visitor.visitIntList(this.ys, other.ys);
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
                                    this.color = input.readInt32();
                                    break;
                                case 16:
                                    if (!((c_2) this.xs).isMutable) {
                                        this.xs = mutableCopy(this.xs);
                                    }
                                    ((m_2) this.xs).addInt(input.readInt32());
                                    break;
                                case 18:
                                    this.xs = input.readPackedInt32(this.xs);
                                    break;
                                case 24:
                                    if (!((c_2) this.ys).isMutable) {
                                        this.ys = mutableCopy(this.ys);
                                    }
                                    ((m_2) this.ys).addInt(input.readInt32());
                                    break;
                                case 26:
                                    this.ys = input.readPackedInt32(this.ys);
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
                    ((c_2) this.xs).isMutable = false;
                    ((c_2) this.ys).isMutable = false;
                    return null;
                case 4:
                    return new Snake();
                case 5:
                    return new Builder();
                case 7:
                    if (PARSER == null) {
                        synchronized (Snake.class) {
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
        SavedGame savedGame = new SavedGame();
        DEFAULT_INSTANCE = savedGame;
        savedGame.makeImmutable();
    }

    public SavedGame() {
        this.puzzleId = "";
        this.wordIndexes = m_2.EMPTY;
        this.snakes = (n_2.e_2<Snake>) (n_2.e_2) z_2.EMPTY_LIST;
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
        if ((this.bitField & 2) == 2) {
            size += u6.g_2.computeFloatSize(2, this.time);
        }
        if ((this.bitField & 4) == 4) {
            size += u6.g_2.computeMessageSize(3, this.board);
        }
        size += u6.g_2.computePackedInt32Size(4, wordIndexes);
        for (int i = 0; i < snakes.size(); i++) {
            size += u6.g_2.computeMessageSize(5, snakes.get(i));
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
        if ((this.bitField & 2) == 2) {
            output.writeFloat(2, this.time);
        }
        if ((this.bitField & 4) == 4) {
            output.writeMessage(3, this.board);
        }
        output.writePackedInt32(4, wordIndexes);
        for (int i = 0; i < snakes.size(); i++) {
            output.writeMessage(5, snakes.get(i));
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
                SavedGame other = (SavedGame) arg1;
                this.puzzleId = visitor.visitString((this.bitField & 1) == 1, this.puzzleId, (other.bitField & 1) == 1, other.puzzleId);
                this.time = visitor.visitFloat((this.bitField & 2) == 2, this.time, (other.bitField & 2) == 2, other.time);
                this.board = visitor.visitMessage(this.board, other.board);
                this.wordIndexes = visitor.visitIntList(this.wordIndexes, other.wordIndexes);
                this.snakes = visitor.visitList(this.snakes, other.snakes);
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
                            case 21:
                                this.bitField |= 2;
                                this.time = input.readFloat();
                                break;
                            case 26:
                                this.board = l_2.g_2.INSTANCE.visitMessage(this.board, input.readMessage(SavedBoard.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                this.bitField |= 4;
                                break;
                            case 32:
                                if (!((c_2) this.wordIndexes).isMutable) {
                                    this.wordIndexes = mutableCopy(this.wordIndexes);
                                }
                                ((m_2) this.wordIndexes).addInt(input.readInt32());
                                break;
                            case 34:
                                this.wordIndexes = input.readPackedInt32(this.wordIndexes);
                                break;
                            case 42:
                                if (!((c_2) this.snakes).isMutable) {
                                    this.snakes = mutableCopy(this.snakes);
                                }
                                this.snakes.add(input.readMessage(Snake.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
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
                ((c_2) this.wordIndexes).isMutable = false;
                ((c_2) this.snakes).isMutable = false;
                return null;
            case 4:
                return new SavedGame();
            case 5:
                return new Builder();
            case 7:
                if (PARSER == null) {
                    synchronized (SavedGame.class) {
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
