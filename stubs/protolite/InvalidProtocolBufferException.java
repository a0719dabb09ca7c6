// Stands in for protobuf-lite's InvalidProtocolBufferException: bytes that do not
// form a valid message.
package protolite;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
