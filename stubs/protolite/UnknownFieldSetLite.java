// Stands in for protobuf-lite's UnknownFieldSetLite: the fields a message does not know, kept as their
// wire bytes in the order they were read and written back unchanged.
package protolite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class UnknownFieldSetLite {
    static final UnknownFieldSetLite DEFAULT = new UnknownFieldSetLite();

    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    /** The serialized size. */
    public int getSerializedSize() {
        return data.size();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        output.writeRawBytes(data.toByteArray(), 0, data.size());
    }

    boolean mergeFieldFrom(int tag, CodedInputStream input) throws IOException {
        return input.skipField(tag, data);
    }

    /** first's fields followed by second's. */
    static UnknownFieldSetLite concat(UnknownFieldSetLite first, UnknownFieldSetLite second) {
        if (second.getSerializedSize() == 0) {
            return first;
        }
        UnknownFieldSetLite both = new UnknownFieldSetLite();
        both.data.writeBytes(first.data.toByteArray());
        both.data.writeBytes(second.data.toByteArray());
        return both;
    }
}
