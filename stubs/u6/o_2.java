// Stands in for protobuf-lite's InvalidProtocolBufferException (obfuscated u6.o_2): bytes that do not
// form a valid message.
package u6;

import java.io.IOException;

public class o_2 extends IOException {
    public o_2(String message) {
        super(message);
    }
}
