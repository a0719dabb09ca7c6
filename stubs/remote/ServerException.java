// Stand-in for the ad SDK's error for a server that answers a call with an error status.
package remote;

public final class ServerException extends Exception {
    public ServerException(int status) {
        super("Server answered " + status);
    }
}
