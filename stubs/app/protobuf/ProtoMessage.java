// Stand-in for the ad SDK's message base: its messages (written by hand here) list their fields as
// {number, Java field, kind} and this class does their wire format on the protolite runtime. An
// optional field's presence bit is 1 << (number - 1) in the field that the table names first.
package app.protobuf;

import app.errors.ProtoException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import protolite.CodedInputStream;
import protolite.ExtensionRegistryLite;
import protolite.GeneratedMessageLite;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLite;
import protolite.MessageLiteOrBuilder;
import protolite.Parser;

public abstract class ProtoMessage<M extends ProtoMessage<M>> extends GeneratedMessageLite<M, ProtoMessage.Builder<M>>
        implements MessageLiteOrBuilder {
    public static final int INT = 0;
    public static final int LONG = 1;
    public static final int BOOL = 2;
    public static final int DOUBLE = 3;
    public static final int STRING = 4;
    public static final int MESSAGE = 5;
    /** A repeated message field (a List). */
    public static final int MESSAGES = 6;
    /** A packed repeated float field (a FloatList). */
    public static final int FLOATS = 7;
    /** A bytes field (a protolite.ByteString). */
    public static final int BYTES = 8;
    private static final int[] WIRE = {0, 0, 0, 1, 2, 2, 2, 2, 2};
    private static final Map<Class<?>, Spec> SPECS = new ConcurrentHashMap<>();

    /** The presence field's name, then number, Java field name and kind of each field. */
    protected abstract Object[] fields();

    public static class Builder<M extends ProtoMessage<M>> extends GeneratedMessageLite.Builder<M, Builder<M>> {
        public Builder(M defaultInstance) {
            super(defaultInstance);
        }
    }

    public static <T> T parseFrom(Parser<T> parser, byte[] data) throws ProtoException {
        try {
            return parser.parseFrom(new ByteArrayInputStream(data));
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoException(e.getMessage());
        }
    }

    private static final class Spec {
        Field bits;
        int[] numbers;
        Field[] fields;
        int[] kinds;
    }

    private Spec spec() {
        return SPECS.computeIfAbsent(getClass(), type -> {
            Object[] table = fields();
            Spec spec = new Spec();
            int n = table.length / 3;
            spec.numbers = new int[n];
            spec.fields = new Field[n];
            spec.kinds = new int[n];
            try {
                spec.bits = type.getField((String) table[0]);
                for (int i = 0; i < n; i++) {
                    spec.numbers[i] = (Integer) table[1 + 3 * i];
                    spec.fields[i] = type.getField((String) table[2 + 3 * i]);
                    spec.kinds[i] = (Integer) table[3 + 3 * i];
                }
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
            return spec;
        });
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean repeated(int kind) {
        return kind == MESSAGES || kind == FLOATS;
    }

    private int bits(Spec spec) {
        return (Integer) get(spec.bits, this);
    }

    private boolean has(Spec spec, int i) {
        Object value = get(spec.fields[i], this);
        if (spec.kinds[i] == MESSAGES) {
            return !((List<?>) value).isEmpty();
        }
        if (spec.kinds[i] == FLOATS) {
            return ((FloatList) value).size > 0;
        }
        return (bits(spec) & 1 << spec.numbers[i] - 1) != 0;
    }

    private void mark(Spec spec, int i) {
        if (!repeated(spec.kinds[i])) {
            set(spec.bits, this, bits(spec) | 1 << spec.numbers[i] - 1);
        }
    }

    private static List<Object> newList(Field field) {
        try {
            Class<?> type = field.getType();
            return type.isInterface() ? new ArrayList<>()
                    : (List<Object>) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static GeneratedMessageLite.DefaultInstanceBasedParser parserOf(Class<?> type) {
        try {
            return new GeneratedMessageLite.DefaultInstanceBasedParser((GeneratedMessageLite) type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int getSerializedSize() {
        Spec spec = spec();
        int size = 0;
        for (int i = 0; i < spec.numbers.length; i++) {
            if (!has(spec, i)) {
                continue;
            }
            int n = spec.numbers[i];
            Object v = get(spec.fields[i], this);
            switch (spec.kinds[i]) {
                case INT: size += protolite.CodedOutputStream.computeInt32Size(n, (Integer) v); break;
                case LONG: size += protolite.CodedOutputStream.computeInt64Size(n, (Long) v); break;
                case BOOL: size += protolite.CodedOutputStream.computeBoolSize(n, (Boolean) v); break;
                case DOUBLE: size += protolite.CodedOutputStream.computeDoubleSize(n, (Double) v); break;
                case STRING: size += protolite.CodedOutputStream.computeStringSize(n, (String) v); break;
                case MESSAGE: size += protolite.CodedOutputStream.computeMessageSize(n, (MessageLite) v); break;
                case BYTES: size += protolite.CodedOutputStream.computeBytesSize(n, (protolite.ByteString) v); break;
                case MESSAGES:
                    for (Object item : (List<?>) v) {
                        size += protolite.CodedOutputStream.computeMessageSize(n, (MessageLite) item);
                    }
                    break;
                default: size += protolite.CodedOutputStream.tagSize(n) + protolite.CodedOutputStream.lengthSize(4 * ((FloatList) v).size);
            }
        }
        return size + unknownFields.getSerializedSize();
    }

    @Override
    public final void writeTo(protolite.CodedOutputStream output) throws IOException {
        Spec spec = spec();
        for (int i = 0; i < spec.numbers.length; i++) {
            if (!has(spec, i)) {
                continue;
            }
            int n = spec.numbers[i];
            Object v = get(spec.fields[i], this);
            switch (spec.kinds[i]) {
                case INT: output.writeInt32(n, (Integer) v); break;
                case LONG: output.writeInt64(n, (Long) v); break;
                case BOOL: output.writeBool(n, (Boolean) v); break;
                case DOUBLE: output.writeDouble(n, (Double) v); break;
                case STRING: output.writeString(n, (String) v); break;
                case MESSAGE: output.writeMessage(n, (MessageLite) v); break;
                case BYTES: output.writeBytes(n, (protolite.ByteString) v); break;
                case MESSAGES:
                    for (Object item : (List<?>) v) {
                        output.writeMessage(n, (MessageLite) item);
                    }
                    break;
                default:
                    FloatList floats = (FloatList) v;
                    output.writeTag(n, 2);
                    output.writeUInt64NoTag(4L * floats.size);
                    for (int k = 0; k < floats.size; k++) {
                        output.writeFixed32NoTag(Float.floatToIntBits(floats.values[k]));
                    }
            }
        }
        unknownFields.writeTo(output);
    }

    /** Set fields of other replace mine, lists append (into new lists), messages merge. */
    private void merge(ProtoMessage<?> other) {
        Spec spec = spec();
        for (int i = 0; i < spec.numbers.length; i++) {
            if (!other.has(spec, i)) {
                continue;
            }
            Field field = spec.fields[i];
            Object mine = get(field, this);
            Object theirs = get(field, other);
            switch (spec.kinds[i]) {
                case MESSAGES:
                    List<Object> list = newList(field);
                    list.addAll((List<?>) mine);
                    list.addAll((List<?>) theirs);
                    set(field, this, list);
                    break;
                case FLOATS:
                    FloatList floats = new FloatList();
                    floats.addAll((FloatList) mine);
                    floats.addAll((FloatList) theirs);
                    set(field, this, floats);
                    break;
                case MESSAGE:
                    set(field, this, has(spec, i)
                            ? ((GeneratedMessageLite) mine).toBuilder().mergeFrom((GeneratedMessageLite) theirs).build() : theirs);
                    break;
                default:
                    set(field, this, theirs);
            }
            mark(spec, i);
        }
    }

    private void parse(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        Spec spec = spec();
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return;
            }
            int i = spec.numbers.length - 1;
            while (i >= 0 && spec.numbers[i] != tag >>> 3) {
                i--;
            }
            int wire = tag & 7;
            if (i < 0 || wire != WIRE[spec.kinds[i]] && !(spec.kinds[i] == FLOATS && wire == 5)) {
                if (!parseUnknownField(tag, input)) {
                    return;
                }
                continue;
            }
            Field field = spec.fields[i];
            switch (spec.kinds[i]) {
                case INT: set(field, this, input.readInt32()); break;
                case LONG: set(field, this, input.readInt64()); break;
                case BOOL: set(field, this, input.readBool()); break;
                case DOUBLE: set(field, this, input.readDouble()); break;
                case STRING: set(field, this, input.readString()); break;
                // If the same message field appears twice in the input, this stub keeps only the
                // second occurrence. Parsers generated by protobuf-lite would instead merge the
                // second into the first when the field is already set.
                case MESSAGE: set(field, this, input.readMessage(parserOf(field.getType()), registry)); break;
                case BYTES: set(field, this, input.readBytes()); break;
                case MESSAGES:
                    Class<?> item = (Class<?>) ((ParameterizedType) field.getGenericType())
                            .getActualTypeArguments()[0];
                    ((List<Object>) get(field, this)).add(input.readMessage(parserOf(item), registry));
                    break;
                default:
                    FloatList floats = (FloatList) get(field, this);
                    if (wire == 5) {
                        floats.add(input.readFloat());
                    } else {
                        int limit = input.pushLimit(input.readRawVarint32());
                        while (input.getBytesUntilLimit() > 0) {
                            floats.add(input.readFloat());
                        }
                        input.popLimit(limit);
                    }
            }
            mark(spec, i);
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 1:
                merge((ProtoMessage<?>) arg1);
                return this;
            case 2:
                try {
                    parse((CodedInputStream) arg0, (ExtensionRegistryLite) arg1);
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                return this;
            case 3:
                return null;
            case 4:
                try {
                    return getClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case 5:
                return new Builder<>((M) this);
            case 7:
                return new GeneratedMessageLite.DefaultInstanceBasedParser<>(this);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
