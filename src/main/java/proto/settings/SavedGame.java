/*
 * Holds one saved puzzle game as a protocol-buffer lite message and converts it to and from the
 * wire format. SavedGame carries a puzzle id, an elapsed time, a board, a list of word indexes and
 * a list of Snake messages, and each Snake carries a colour and two int lists. Parsing runs
 * through the parse case of dynamicMethod, which fills the receiving instance tag by tag. Writing
 * uses getSerializedSize and writeTo, which visit fields in number order and skip singular fields
 * whose presence bit is clear. Each class freezes a shared default instance in its static block,
 * and builders and parsers start from it.
 */
package proto.settings;

import java.io.IOException;

import protolite.AbstractProtobufList;
import protolite.ExtensionRegistryLite;
import protolite.GeneratedMessageLite;
import protolite.IntArrayList;
import protolite.Internal;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLiteOrBuilder;
import protolite.ProtobufArrayList;

// Fields: 1 puzzleId (string), 2 time (float), 3 board (SavedBoard), 4 wordIndexes (packed int32), 5 snakes (repeated Snake).
public final class SavedGame extends GeneratedMessageLite<SavedGame, SavedGame.Builder> implements MessageLiteOrBuilder {
    /**
     * Empty instance frozen in the static block; builders are seeded from it, and the parse case
     * returns it.
     */
    public static final SavedGame DEFAULT_INSTANCE;
    /**
     * Created lazily by the parser case under a class lock; volatile, so a thread that reads it as
     * non-null sees a fully built parser.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits for the singular fields: 1 for puzzleId, 2 for time, 4 for board. The two
     * lists have no bit and are always handed to the writer.
     */
    public int bitField;
    public String puzzleId;
    public float time;
    public SavedBoard board;
    /**
     * Starts as the shared empty IntArrayList; parsing copies it before the first add.
     */
    public Internal.IntList wordIndexes;
    public Internal.ProtobufList<Snake> snakes;

    public static final class Builder extends GeneratedMessageLite.Builder<SavedGame, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // Every builder starts from the frozen default instance, so no builder can change that
            // instance.
            super(SavedGame.DEFAULT_INSTANCE);
        }
    }

    // Fields: 1 color (int32), 2 xs, 3 ys (packed int32).
    public static final class Snake extends GeneratedMessageLite<Snake, Snake.Builder> implements MessageLiteOrBuilder {
        public static final Snake DEFAULT_INSTANCE;
        public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
        /**
         * Only bit 1 is used; it marks color as set.
         */
        public int bitField;
        public int color;
        public Internal.IntList xs;
        public Internal.IntList ys;

        public static final class Builder extends GeneratedMessageLite.Builder<Snake, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(Snake.DEFAULT_INSTANCE);
            }
        }

        static {
            // Freezing the default marks its empty lists immutable, so the copy-on-write checks in
            // the parse case copy them before any add.
            Snake snake = new Snake();
            DEFAULT_INSTANCE = snake;
            snake.makeImmutable();
        }

        public Snake() {
            this.xs = IntArrayList.EMPTY;
            this.ys = IntArrayList.EMPTY;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int getSerializedSize() {
            // Cached size; -1 means it has not been computed yet.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // color is counted only when its bit is set, so an explicit 0 is written but an unset
            // color is not.
            if ((this.bitField & 1) == 1) {
                size += protolite.CodedOutputStream.computeInt32Size(1, this.color);
            }
            size += protolite.CodedOutputStream.computePackedInt32Size(2, xs);
            size += protolite.CodedOutputStream.computePackedInt32Size(3, ys);
            // Unknown fields kept from parsing are counted, so a round trip keeps them.
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final void writeTo(protolite.CodedOutputStream output) throws IOException {
            // Fields go out in the same order getSerializedSize counts them, so the written length
            // matches the cached size.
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
            // Cases are keyed by method minus one.
            switch (method - 1) {
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Snake other = (Snake) arg1;
                    // Both presence flags go to the visitor, which chooses between the two colors.
                    this.color = visitor.visitInt((this.bitField & 1) == 1, this.color, (other.bitField & 1) == 1, other.color);
                    this.xs = visitor.visitIntList(this.xs, other.xs);
                    this.ys = visitor.visitIntList(this.ys, other.ys);
                    // Only a merge takes other's presence bits; for any other visitor bitField
                    // stays as it is.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField |= other.bitField;
                    }
                    return this;
                }
                case 2: {
                    protolite.CodedInputStream input = (protolite.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag is the field number shifted left three bits plus the wire
                            // type, and readTag returns 0 at the end of input; for example 8 =
                            // 1<<3 | 0 is field 1 as a varint.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 16 = 2<<3 | 0 is a single unpacked value and 18 = 2<<3 | 2 is a
                                // packed run, so both encodings of xs are accepted; 24 and 26 do
                                // the same for ys.
                                case 8:
                                    this.bitField |= 1;
                                    this.color = input.readInt32();
                                    break;
                                case 16:
                                    // Copy-on-write: a list not marked mutable is copied before
                                    // the first add.
                                    if (!((AbstractProtobufList) this.xs).isMutable) {
                                        this.xs = mutableCopy(this.xs);
                                    }
                                    ((IntArrayList) this.xs).addInt(input.readInt32());
                                    break;
                                case 18:
                                    this.xs = input.readPackedInt32(this.xs);
                                    break;
                                case 24:
                                    if (!((AbstractProtobufList) this.ys).isMutable) {
                                        this.ys = mutableCopy(this.ys);
                                    }
                                    ((IntArrayList) this.ys).addInt(input.readInt32());
                                    break;
                                case 26:
                                    this.ys = input.readPackedInt32(this.ys);
                                    break;
                                default:
                                    // parseUnknownField keeps the unrecognised field; a false
                                    // result ends the loop.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException parseException) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors are
                        // wrapped, and an IOException is first turned into an
                        // InvalidProtocolBufferException so callers see one type.
                        throw new RuntimeException(parseException);
                    } catch (IOException ioException) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()));
                    }
                    // The parsed values stay in this instance; the return value is the default
                    // instance.
                    return DEFAULT_INSTANCE;
                }
                // Freezes both lists, so any later parse into this instance copies them first.
                case 3:
                    ((AbstractProtobufList) this.xs).isMutable = false;
                    ((AbstractProtobufList) this.ys).isMutable = false;
                    return null;
                case 4:
                    return new Snake();
                case 5:
                    return new Builder();
                // Double-checked locking: the lock is taken only while PARSER is still null.
                case 7:
                    if (PARSER == null) {
                        synchronized (Snake.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                // Cases 0 and 6 both return the default instance.
                case 0:
                case 6:
                    return DEFAULT_INSTANCE;
                // Any other operation code is rejected.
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
        this.wordIndexes = IntArrayList.EMPTY;
        this.snakes = (Internal.ProtobufList<Snake>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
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
        // Example: puzzleId and board set but time unset gives bitField 5 (1 + 4), so the float is
        // skipped here and in writeTo.
        if ((this.bitField & 1) == 1) {
            size += protolite.CodedOutputStream.computeStringSize(1, this.puzzleId);
        }
        if ((this.bitField & 2) == 2) {
            size += protolite.CodedOutputStream.computeFloatSize(2, this.time);
        }
        if ((this.bitField & 4) == 4) {
            size += protolite.CodedOutputStream.computeMessageSize(3, this.board);
        }
        size += protolite.CodedOutputStream.computePackedInt32Size(4, wordIndexes);
        // Each snake is counted as its own length-delimited field 5 record.
        for (int i = 0; i < snakes.size(); i++) {
            size += protolite.CodedOutputStream.computeMessageSize(5, snakes.get(i));
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(protolite.CodedOutputStream output) throws IOException {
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SavedGame other = (SavedGame) arg1;
                // visitString gets both presence flags, so the visitor decides which puzzleId is
                // kept.
                this.puzzleId = visitor.visitString((this.bitField & 1) == 1, this.puzzleId, (other.bitField & 1) == 1, other.puzzleId);
                this.time = visitor.visitFloat((this.bitField & 2) == 2, this.time, (other.bitField & 2) == 2, other.time);
                // board has no flags passed; the visitor combines the two messages directly.
                this.board = visitor.visitMessage(this.board, other.board);
                this.wordIndexes = visitor.visitIntList(this.wordIndexes, other.wordIndexes);
                this.snakes = visitor.visitList(this.snakes, other.snakes);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }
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
                            // 10 = 1<<3 | 2, a length-delimited string.
                            case 10:
                                this.bitField |= 1;
                                this.puzzleId = input.readString();
                                break;
                            // 21 = 2<<3 | 5, a 32-bit fixed float.
                            case 21:
                                this.bitField |= 2;
                                this.time = input.readFloat();
                                break;
                            // 26 = 3<<3 | 2. The read board goes through the merge visitor, so a
                            // second field 3 is merged into the board read earlier; the bit is set
                            // once the merge is done.
                            case 26:
                                this.board = GeneratedMessageLite.MergeFromVisitor.INSTANCE.visitMessage(this.board, input.readMessage(SavedBoard.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                this.bitField |= 4;
                                break;
                            // 32 is one unpacked value and 34 is a packed run; both are accepted
                            // for wordIndexes.
                            case 32:
                                if (!((AbstractProtobufList) this.wordIndexes).isMutable) {
                                    this.wordIndexes = mutableCopy(this.wordIndexes);
                                }
                                ((IntArrayList) this.wordIndexes).addInt(input.readInt32());
                                break;
                            case 34:
                                this.wordIndexes = input.readPackedInt32(this.wordIndexes);
                                break;
                            // 42 = 5<<3 | 2; each record appends one Snake.
                            case 42:
                                if (!((AbstractProtobufList) this.snakes).isMutable) {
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
                } catch (InvalidProtocolBufferException parseException) {
                    throw new RuntimeException(parseException);
                } catch (IOException ioException) {
                    throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()));
                }
                return DEFAULT_INSTANCE;
            }
            // Freezes both lists; board is left as it is.
            case 3:
                ((AbstractProtobufList) this.wordIndexes).isMutable = false;
                ((AbstractProtobufList) this.snakes).isMutable = false;
                return null;
            case 4:
                return new SavedGame();
            case 5:
                return new Builder();
            case 7:
                if (PARSER == null) {
                    synchronized (SavedGame.class) {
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
