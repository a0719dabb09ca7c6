package proto.settings;

import java.io.IOException;

import u6.c_2;
import u6.i_2;
import u6.l_2;
import u6.n_2;
import u6.o_2;
import u6.w_2;
import u6.z_2;

public final class Setting extends l_2<Setting, Setting.SettingBuilder> implements w_2 {
    public static final Setting DEFAULT_INSTANCE;
    public static volatile l_2.b_2 PARSER;
    public int bitField0;
    public n_2.e_2<SavedBoard> entries;
    public String name;
    public String value;

    public static final class SettingBuilder extends l_2.a_2<Setting, SettingBuilder> implements w_2 {
        public SettingBuilder() {
            super(Setting.DEFAULT_INSTANCE);
        }
    }

    static {
        Setting setting = new Setting();
        DEFAULT_INSTANCE = setting;
        setting.makeImmutable();
    }

    public Setting() {
        this.name = "";
        this.value = "";
        this.entries = (n_2.e_2<SavedBoard>) (n_2.e_2) z_2.EMPTY_LIST;
    }

    public static SettingBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        // Bit 1 of bitField0 marks name as present and bit 2 marks value. Only fields with their
        // bit set are counted, so bitField0 = 3 counts both.
        if ((this.bitField0 & 1) == 1) {
            size = 0 + u6.g_2.computeStringSize(1, this.name);
        }
        if ((this.bitField0 & 2) == 2) {
            size += u6.g_2.computeStringSize(2, this.value);
        }
        for (int i = 0; i < entries.size(); i++) {
            size += u6.g_2.computeMessageSize(3, entries.get(i));
        }
        int total = unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(u6.g_2 output) throws IOException {
        // Presence bits, not string contents, decide what is written, so an explicitly set empty
        // string is still written.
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
            throw null;
        }
        int operation = method - 1;
        boolean present = true;
        if (operation != 0) {
            int done = 0;
            if (operation == 2) {
                u6.f_2 input = (u6.f_2) arg0;
                i_2 extensionRegistry = (i_2) arg1;
                while (true) {
                    try {
                        if (done == 0) {
                            int tag = input.readTag();
                            // Tags are (field << 3) | 2 for length-delimited fields: 10 is field
                            // 1, 18 is field 2 and 26 is field 3. Tag 0 ends the input.
                            if (tag == 0) {
                                done = 1;
                            } else if (tag == 10) {
                                String readName = input.readString();
                                // The presence bit is set with the value, so a parsed field is
                                // written back out even when it is empty.
                                this.bitField0 |= 1;
                                this.name = readName;
                            } else if (tag == 18) {
                                String readValue = input.readString();
                                this.bitField0 |= 2;
                                this.value = readValue;
                            } else if (tag == 26) {
                                if (!((c_2) this.entries).isMutable) {
                                    this.entries = mutableCopy(this.entries);
                                }
                                // Entries are appended in wire order, and duplicates are kept.
                                this.entries.add(input.readMessage(SavedBoard.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                            } else if (!parseUnknownField(tag, input)) {
                                done = 1;
                            }
                        } else {
                            break;
                        }
                    } catch (o_2 parseException) {
                        // Parse errors are rethrown unchecked. An IOException is wrapped in o_2
                        // first, so the cause is always an o_2.
                        throw new RuntimeException(parseException);
                    } catch (IOException ioException) {
                        throw new RuntimeException(new o_2(ioException.getMessage()));
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
            } else if (operation == 3) {
                ((c_2) this.entries).isMutable = false;
                return null;
            } else if (operation == 4) {
                return new Setting();
            } else {
                if (operation == 5) {
                    return new SettingBuilder();
                }
                if (operation == 1) {
                    l_2.h_2 visitor = (l_2.h_2) arg0;
                    Setting other = (Setting) arg1;
                    // present is always true here, so each flag passed to the visitor is just the
                    // presence bit of that side.
                    this.name = visitor.visitString((this.bitField0 & 1) == 1, this.name, (other.bitField0 & 1) != 1 ? false : present, other.name);
                    this.value = visitor.visitString((this.bitField0 & 2) != 2 ? false : present, this.value, (other.bitField0 & 2) != 2 ? false : present, other.value);
                    this.entries = visitor.visitList(this.entries, other.entries);
                    // Presence bits are OR-ed only for the l_2.g_2.a visitor. Other visitors leave
                    // bitField0 unchanged.
                    if (visitor == l_2.g_2.INSTANCE) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                } else if (operation == 7) {
                    // PARSER is volatile and checked again under the class lock, so only one
                    // parser instance is created.
                    if (PARSER == null) {
                        synchronized (Setting.class) {
                            if (PARSER == null) {
                                PARSER = new l_2.b_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                } else if (operation != 6) {
                    throw new UnsupportedOperationException();
                }
            }
        }
        // Also reached after parsing completes. The parsed data is in this, not in the returned
        // value.
        return DEFAULT_INSTANCE;
    }
}
