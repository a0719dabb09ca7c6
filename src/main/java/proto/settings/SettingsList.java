/*
 * Holds a repeated list of Setting messages as protobuf lite field 1, with parsing, merging,
 * sizing and writing handled through the base class's dispatch. Setting entries are sized and
 * written in list order, followed by unknown fields. Parsing appends each field-1 message to a
 * mutable copy of the list, and the shared default instance is frozen at class load so builders
 * can start from it.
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

public final class SettingsList extends GeneratedMessageLite<SettingsList, SettingsList.Builder> implements MessageLiteOrBuilder {
    public static final SettingsList DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public Internal.ProtobufList<Setting> settings;

    public static final class Builder extends GeneratedMessageLite.Builder<SettingsList, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SettingsList.DEFAULT_INSTANCE);
        }
    }

    static {
        SettingsList settingsList = new SettingsList();
        DEFAULT_INSTANCE = settingsList;
        // Freezing marks the default's list immutable, so later parses copy it instead of changing
        // the shared instance.
        settingsList.makeImmutable();
    }

    public SettingsList() {
        // The list starts as the shared empty list; an instance with no entries serializes to only
        // its unknown fields.
        this.settings = (Internal.ProtobufList<Setting>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        // A cached size of -1 means not computed yet; once stored, later changes to the list are
        // not reflected.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        for (int i = 0; i < settings.size(); i++) {
            // Each entry costs a tag byte, its length as a varint and its own size; an entry of 3
            // bytes adds 5.
            size += protolite.CodedOutputStream.computeMessageSize(1, settings.get(i));
        }
        int total = unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(protolite.CodedOutputStream output) throws IOException {
        for (int i = 0; i < settings.size(); i++) {
            // Entries are written in list order after their sizes are computed by the library, so
            // the order read back matches.
            output.writeMessage(1, settings.get(i));
        }
        unknownFields.writeTo(output);
    }

    // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
    // 4 new instance, 5 new builder, 6 default instance, 7 parser.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        if (method == 0) {
            throw null;
        }
        int operation = method - 1;
        if (operation != 0) {
            int done = 0;
            if (operation == 2) {
                protolite.CodedInputStream input = (protolite.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (true) {
                    try {
                        if (done == 0) {
                            // Tag 10 is field 1 with length-delimited wire type; tag 0 ends the
                            // input and stops the loop on the next pass.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = 1;
                            } else if (tag == 10) {
                                // Copying before the first add keeps the frozen or shared empty
                                // list untouched.
                                if (!((AbstractProtobufList) this.settings).isMutable) {
                                    this.settings = mutableCopy(this.settings);
                                }
                                // Nested entries are parsed with the Setting parser and the same
                                // extension registry.
                                this.settings.add(input.readMessage(Setting.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                            } else if (!parseUnknownField(tag, input)) {
                                // When parseUnknownField returns false the loop stops; unknown
                                // fields it keeps are written back by writeTo.
                                done = 1;
                            }
                        } else {
                            break;
                        }
                    } catch (InvalidProtocolBufferException parseException) {
                        // Parse failures leave as unchecked exceptions. An IOException is first
                        // wrapped in InvalidProtocolBufferException, so the cause is always an InvalidProtocolBufferException.
                        throw new RuntimeException(parseException);
                    } catch (IOException ioException) {
                        // An IOException is rethrown unchecked, wrapped so its cause is an
                        // InvalidProtocolBufferException with the same message.
                        throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()));
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
            } else if (operation == 3) {
                ((AbstractProtobufList) this.settings).isMutable = false;
                // Freezing needs no return value, so null is returned.
                return null;
            } else if (operation == 4) {
                return new SettingsList();
            } else {
                if (operation == 5) {
                    return new Builder();
                }
                if (operation == 1) {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    SettingsList other = (SettingsList) arg1;
                    // No presence bits exist here; the visitor decides how the two lists are
                    // combined.
                    this.settings = visitor.visitList(this.settings, other.settings);
                    return this;
                } else if (operation == 7) {
                    if (PARSER == null) {
                        synchronized (SettingsList.class) {
                            if (PARSER == null) {
                                // The volatile field with a second null check under the class lock
                                // makes sure only one parser is created.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                } else if (operation != 6) {
                    // Any operation number outside the handled ones is rejected here.
                    throw new UnsupportedOperationException();
                }
            }
        }
        return DEFAULT_INSTANCE;
    }
}
