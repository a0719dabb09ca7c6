package proto.settings;

import java.io.IOException;

import u6.c_2;
import u6.i_2;
import u6.l_2;
import u6.n_2;
import u6.o_2;
import u6.w_2;
import u6.z_2;

public final class SettingsList extends l_2<SettingsList, SettingsList.SettingsListBuilder> implements w_2 {
    public static final SettingsList DEFAULT_INSTANCE;
    public static volatile l_2.b_2 PARSER;
    public n_2.e_2<Setting> settings;

    public static final class SettingsListBuilder extends l_2.a_2<SettingsList, SettingsListBuilder> implements w_2 {
        public SettingsListBuilder() {
            super(SettingsList.DEFAULT_INSTANCE);
        }
    }

    static {
        SettingsList settingsList = new SettingsList();
        DEFAULT_INSTANCE = settingsList;
        settingsList.makeImmutable();
    }

    public SettingsList() {
        this.settings = (n_2.e_2<Setting>) (n_2.e_2) z_2.EMPTY_LIST;
    }

    public static SettingsListBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        // Any value other than -1 is returned unchanged. The list must not change after the first
        // call, or the cached size goes stale.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        for (int i = 0; i < settings.size(); i++) {
            size += u6.g_2.computeMessageSize(1, settings.get(i));
        }
        int total = unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(u6.g_2 output) throws IOException {
        for (int i = 0; i < settings.size(); i++) {
            // Each element is written as its own field 1 record, in list order.
            output.writeMessage(1, settings.get(i));
        }
        unknownFields.writeTo(output);
    }

    // Operations: 1 merge with a visitor, 2 parse, 3 make immutable,
    // 4 new instance, 5 new builder, 6 default instance, 7 parser.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // throw null throws a NullPointerException, so method 0 is rejected.
        if (method == 0) {
            throw null;
        }
        int operation = method - 1;
        if (operation != 0) {
            int done = 0;
            if (operation == 2) {
                u6.f_2 input = (u6.f_2) arg0;
                i_2 extensionRegistry = (i_2) arg1;
                while (true) {
                    try {
                        if (done == 0) {
                            int tag = input.readTag();
                            // Tag 0 marks the end of input. Tag 10 is field 1 with the
                            // length-delimited wire type: (1 << 3) | 2.
                            if (tag == 0) {
                                done = 1;
                            } else if (tag == 10) {
                                if (!((c_2) this.settings).isMutable) {
                                    this.settings = mutableCopy(this.settings);
                                }
                                // Elements are appended in wire order, and duplicates are kept.
                                this.settings.add(input.readMessage(Setting.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                            } else if (!parseUnknownField(tag, input)) {
                                done = 1;
                            }
                        } else {
                            break;
                        }
                    } catch (o_2 parseException) {
                        // Parse failures leave as unchecked exceptions. An IOException is first
                        // wrapped in o_2, so the cause is always an o_2.
                        throw new RuntimeException(parseException);
                    } catch (IOException ioException) {
                        throw new RuntimeException(new o_2(ioException.getMessage()));
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
            } else if (operation == 3) {
                ((c_2) this.settings).isMutable = false;
                return null;
            } else if (operation == 4) {
                return new SettingsList();
            } else {
                if (operation == 5) {
                    return new SettingsListBuilder();
                }
                if (operation == 1) {
                    l_2.h_2 visitor = (l_2.h_2) arg0;
                    SettingsList other = (SettingsList) arg1;
                    this.settings = visitor.visitList(this.settings, other.settings);
                    return this;
                } else if (operation == 7) {
                    // PARSER is volatile and checked again under the class lock, so only one
                    // parser instance is ever built.
                    if (PARSER == null) {
                        synchronized (SettingsList.class) {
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
        // Also reached at the end of parsing. The parsed fields are in this, not in the returned
        // value.
        return DEFAULT_INSTANCE;
    }
}
