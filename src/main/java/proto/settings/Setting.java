/*
 * Holds a settings message with a name, a value and a repeated list of SavedBoard entries, stored
 * and parsed in protobuf lite wire format. Presence of name and value is tracked in bits 1 and 2
 * of bitField0; getSerializedSize and writeTo emit only fields whose bit is set, then every entry,
 * then unknown fields. dynamicMethod dispatches the base class's operations: parse, merge, freeze,
 * create and lazily build the shared parser.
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

public final class Setting extends GeneratedMessageLite<Setting, Setting.Builder> implements MessageLiteOrBuilder {
    public static final Setting DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public int bitField0;
    public Internal.ProtobufList<SavedBoard> entries;
    public String name;
    public String value;

    public static final class Builder extends GeneratedMessageLite.Builder<Setting, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Setting.DEFAULT_INSTANCE);
        }
    }

    static {
        Setting setting = new Setting();
        DEFAULT_INSTANCE = setting;
        // The shared default is frozen at class load; builders start from it, so it must never be
        // changed.
        setting.makeImmutable();
    }

    public Setting() {
        this.name = "";
        this.value = "";
        // Entries start as the shared empty list, which parsing replaces with a mutable copy
        // before the first add.
        this.entries = (Internal.ProtobufList<SavedBoard>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        // -1 means not yet computed; the total is cached, so fields must not change after the
        // first call.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((this.bitField0 & 1) == 1) {
            // For name "ab" this adds 4 bytes: one tag byte, one length byte and two characters.
            size = 0 + protolite.CodedOutputStream.computeStringSize(1, this.name);
        }
        if ((this.bitField0 & 2) == 2) {
            size += protolite.CodedOutputStream.computeStringSize(2, this.value);
        }
        // Entries are counted whether or not any presence bit is set; a repeated field has no
        // presence bit.
        for (int i = 0; i < entries.size(); i++) {
            size += protolite.CodedOutputStream.computeMessageSize(3, entries.get(i));
        }
        int total = unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(protolite.CodedOutputStream output) throws IOException {
        if ((this.bitField0 & 1) == 1) {
            output.writeString(1, this.name);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeString(2, this.value);
        }
        for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(3, entries.get(i));
        }
        unknownFields.writeTo(output);
    }

    // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
    // 4 new instance, 5 new builder, 6 default instance, 7 parser.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        if (method == 0) {
            // Throwing null raises a NullPointerException, so method 0 is rejected.
            throw null;
        }
        int operation = method - 1;
        boolean present = true;
        if (operation != 0) {
            int done = 0;
            if (operation == 2) {
                protolite.CodedInputStream input = (protolite.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (true) {
                    try {
                        if (done == 0) {
                            // Tags combine field number and wire type: 10, 18 and 26 are fields 1,
                            // 2 and 3 with length-delimited wire type, and 0 means end of input.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = 1;
                            } else if (tag == 10) {
                                String readName = input.readString();
                                this.bitField0 |= 1;
                                this.name = readName;
                            } else if (tag == 18) {
                                String readValue = input.readString();
                                this.bitField0 |= 2;
                                this.value = readValue;
                            } else if (tag == 26) {
                                // The list may be frozen or the shared empty one, so it is copied
                                // before the first add.
                                if (!((AbstractProtobufList) this.entries).isMutable) {
                                    this.entries = mutableCopy(this.entries);
                                }
                                this.entries.add(input.readMessage(SavedBoard.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                            } else if (!parseUnknownField(tag, input)) {
                                done = 1;
                            }
                        } else {
                            break;
                        }
                    } catch (InvalidProtocolBufferException parseException) {
                        // Parse errors are rethrown unchecked. An IOException is wrapped in InvalidProtocolBufferException
                        // first, so the cause is always an InvalidProtocolBufferException.
                        throw new RuntimeException(parseException);
                    } catch (IOException ioException) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()));
                    } catch (Throwable throwable) {
                        // Any other throwable passes through unchanged.
                        throw throwable;
                    }
                }
            } else if (operation == 3) {
                ((AbstractProtobufList) this.entries).isMutable = false;
                // Only the list needs freezing, since name and value are immutable strings.
                return null;
            } else if (operation == 4) {
                return new Setting();
            } else {
                if (operation == 5) {
                    return new Builder();
                }
                if (operation == 1) {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Setting other = (Setting) arg1;
                    // Because present is always true, the other message's argument equals its
                    // presence bit; a name set only in other is taken over.
                    this.name = visitor.visitString((this.bitField0 & 1) == 1, this.name, (other.bitField0 & 1) != 1 ? false : present, other.name);
                    this.value = visitor.visitString((this.bitField0 & 2) != 2 ? false : present, this.value, (other.bitField0 & 2) != 2 ? false : present, other.value);
                    this.entries = visitor.visitList(this.entries, other.entries);
                    // Presence bits are OR-ed only for the MergeFromVisitor.INSTANCE visitor. Other visitors
                    // leave bitField0 unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                } else if (operation == 7) {
                    // Double-checked locking on the volatile field builds the parser once, even
                    // when threads race.
                    if (PARSER == null) {
                        synchronized (Setting.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                } else if (operation != 6) {
                    // Operation 0 and 6 fall through to return DEFAULT_INSTANCE, as does parsing
                    // once its loop ends.
                    throw new UnsupportedOperationException();
                }
            }
        }
        return DEFAULT_INSTANCE;
    }
}
