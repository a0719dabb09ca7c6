// Stand-in for the ad SDK's error for bytes that are no valid message.
package app.errors;

public final class ProtoException extends Exception {
    public ProtoException(String message) {
        super(message);
    }
}
