/*
 * Holds a saved puzzle board message, an id, a width and height, a repeated list of row strings
 * and a repeated list of nested Word messages, and converts it to and from the protobuf wire
 * format. The nested Word message holds two int32 coordinates and two strings and follows the same
 * pattern on its own: presence bits, a cached size, a matching writeTo and a numbered
 * dynamicMethod. The outer parse loop hands each field 5 entry to Word's parser and appends the
 * result to words. Lists start as the shared empty list, are copied before the first parsed
 * element, and are frozen by the make-immutable operation.
 */
package proto.settings;

import java.io.IOException;

import protolite.AbstractProtobufList;
import protolite.ExtensionRegistryLite;
import protolite.GeneratedMessageLite;
import protolite.Internal;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLiteOrBuilder;
import protolite.ProtobufArrayList;

// Fields: 1 puzzleId (string), 2 width, 3 height (int32), 4 rows (repeated string), 5 words (repeated Word).
public final class SavedBoard extends GeneratedMessageLite<SavedBoard, SavedBoard.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared frozen empty board; builders start from it and the parse branch returns it.
     */
    public static final SavedBoard DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits: 1 for puzzleId, 4 for width, 8 for height; bit 2 is not tested anywhere here,
     * and the lists have no bit.
     */
    public int bitField;
    public String puzzleId;
    public int width;
    public int height;
    /**
     * Each row is written as a separate field 4 string in list order, and parsing appends rows
     * back in the order read.
     */
    public Internal.ProtobufList<String> rows;
    /**
     * Starts as the shared empty list; filled only by parsing or merging.
     */
    public Internal.ProtobufList<Word> words;

    public static final class Builder extends GeneratedMessageLite.Builder<SavedBoard, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SavedBoard.DEFAULT_INSTANCE);
        }
    }

    // Fields: 1 x, 2 y (int32), 3 letters, 4 word (string).
    public static final class Word extends GeneratedMessageLite<Word, Word.Builder> implements MessageLiteOrBuilder {
        /**
         * Shared frozen empty Word; its builder copies from it and its parser is built from it.
         */
        public static final Word DEFAULT_INSTANCE;
        public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
        /**
         * Presence bits: 1 for x, 2 for y, 4 for letters, 8 for word.
         */
        public int bitField;
        public int x;
        public int y;
        public String letters;
        public String word;

        public static final class Builder extends GeneratedMessageLite.Builder<Word, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(Word.DEFAULT_INSTANCE);
            }
        }

        static {
            Word word = new Word();
            DEFAULT_INSTANCE = word;
            // Frozen so builders and parsers starting from it cannot change the shared instance.
            word.makeImmutable();
        }

        public Word() {
            // Unset strings read as empty rather than null.
            this.letters = "";
            this.word = "";
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int getSerializedSize() {
            // -1 marks a size not yet computed; the stored value is reused by the outer board when
            // it sizes its words.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Example: x 3, y 4 and letters "ab" set give 2 + 2 + 4 = 8 bytes.
            size = 0;
            if ((this.bitField & 1) == 1) {
                size += protolite.CodedOutputStream.computeInt32Size(1, this.x);
            }
            if ((this.bitField & 2) == 2) {
                size += protolite.CodedOutputStream.computeInt32Size(2, this.y);
            }
            if ((this.bitField & 4) == 4) {
                size += protolite.CodedOutputStream.computeStringSize(3, this.letters);
            }
            if ((this.bitField & 8) == 8) {
                size += protolite.CodedOutputStream.computeStringSize(4, this.word);
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final void writeTo(protolite.CodedOutputStream output) throws IOException {
            // Tests the same bits in the same order as getSerializedSize, because the board writes
            // that size as this Word's length prefix.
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
            // Subtracting one makes the case labels match the operation numbers above; case 0 is
            // answered like case 6.
            switch (method - 1) {
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Word other = (Word) arg1;
                    this.x = visitor.visitInt((this.bitField & 1) == 1, this.x, (other.bitField & 1) == 1, other.x);
                    this.y = visitor.visitInt((this.bitField & 2) == 2, this.y, (other.bitField & 2) == 2, other.y);
                    this.letters = visitor.visitString((this.bitField & 4) == 4, this.letters, (other.bitField & 4) == 4, other.letters);
                    this.word = visitor.visitString((this.bitField & 8) == 8, this.word, (other.bitField & 8) == 8, other.word);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // Presence bits are combined only for the merge visitor; other visitors
                        // leave bitField as it was.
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
                            // Tags 8 and 16 are x and y as varints; 26 and 34 are letters and word
                            // length-delimited; 0 ends the input.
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
                                    // Unrecognised tags are kept in unknownFields; a false return
                                    // stops the loop.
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
                    // The fields were filled into this Word; the returned default instance is not
                    // the parsed result.
                    return DEFAULT_INSTANCE;
                }
                case 3:
                    // Word has no lists, so there is nothing to freeze.
                    return null;
                case 4:
                    return new Word();
                case 5:
                    return new Builder();
                case 7:
                    // Double-checked under Word's class lock so only one parser is stored even
                    // when threads race here.
                    if (PARSER == null) {
                        synchronized (Word.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                // Both labels return the same shared default Word.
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
        // Frozen before any builder copies from it, so the shared empty board never changes.
        savedBoard.makeImmutable();
    }

    public SavedBoard() {
        this.puzzleId = "";
        // Both lists start as one shared empty list that parsing copies before adding.
        this.rows = (Internal.ProtobufList<String>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
        this.words = (Internal.ProtobufList<Word>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; any other value is returned as cached.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: puzzleId "p1", width 5, height 5 and one row "abcde" give 4 + 2 + 2 + 7 = 15
        // bytes.
        size = 0;
        if ((this.bitField & 1) == 1) {
            size += protolite.CodedOutputStream.computeStringSize(1, this.puzzleId);
        }
        if ((this.bitField & 4) == 4) {
            size += protolite.CodedOutputStream.computeInt32Size(2, this.width);
        }
        if ((this.bitField & 8) == 8) {
            size += protolite.CodedOutputStream.computeInt32Size(3, this.height);
        }
        // Each row costs a tag byte, a length varint and its UTF-8 bytes; an empty row still takes
        // 2 bytes.
        for (int i = 0; i < rows.size(); i++) {
            size += protolite.CodedOutputStream.computeStringSize(4, rows.get(i));
        }
        // Each word adds a tag, its length varint and its own size, which caches that size inside
        // the Word.
        for (int i = 0; i < words.size(); i++) {
            size += protolite.CodedOutputStream.computeMessageSize(5, words.get(i));
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(protolite.CodedOutputStream output) throws IOException {
        // Follows exactly the bits and order used in getSerializedSize so the written length
        // matches the bytes.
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
        // Subtracting one makes the case labels match the operation numbers above; case 0 is
        // answered like case 6.
        switch (method - 1) {
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SavedBoard other = (SavedBoard) arg1;
                this.puzzleId = visitor.visitString((this.bitField & 1) == 1, this.puzzleId, (other.bitField & 1) == 1, other.puzzleId);
                this.width = visitor.visitInt((this.bitField & 4) == 4, this.width, (other.bitField & 4) == 4, other.width);
                this.height = visitor.visitInt((this.bitField & 8) == 8, this.height, (other.bitField & 8) == 8, other.height);
                // With the merge visitor, rows and words from other are appended after this
                // board's own.
                this.rows = visitor.visitList(this.rows, other.rows);
                this.words = visitor.visitList(this.words, other.words);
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
                        // Tag 10 is field 1 string, 16 and 24 are fields 2 and 3 varints, 34 is
                        // field 4 string and 42 is field 5 Word; 0 ends the input.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.bitField |= 1;
                                this.puzzleId = input.readString();
                                break;
                            case 16:
                                // Width sets bit 4, not 2, matching the tests in sizing, writing
                                // and merging.
                                this.bitField |= 4;
                                this.width = input.readInt32();
                                break;
                            case 24:
                                this.bitField |= 8;
                                this.height = input.readInt32();
                                break;
                            case 34:
                                // The list may still be the shared empty list or a frozen one, so
                                // it is copied before the first add.
                                if (!((AbstractProtobufList) this.rows).isMutable) {
                                    this.rows = mutableCopy(this.rows);
                                }
                                this.rows.add(input.readString());
                                break;
                            case 42:
                                if (!((AbstractProtobufList) this.words).isMutable) {
                                    this.words = mutableCopy(this.words);
                                }
                                // Each Word is read by Word's own parser, limited to the length
                                // given before it.
                                this.words.add(input.readMessage(Word.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            default:
                                // Unrecognised tags are kept in unknownFields; a false return
                                // stops the loop.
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
                // The fields were filled into this board; the returned default instance is not the
                // parsed result.
                return DEFAULT_INSTANCE;
            }
            // Freezing both lists makes a later parse into this board copy them before adding.
            case 3:
                ((AbstractProtobufList) this.rows).isMutable = false;
                ((AbstractProtobufList) this.words).isMutable = false;
                return null;
            case 4:
                return new SavedBoard();
            case 5:
                return new Builder();
            case 7:
                // Double-checked under the class lock so only one parser is stored even when
                // threads race here.
                if (PARSER == null) {
                    synchronized (SavedBoard.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Both labels return the same shared default board.
            case 0:
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
