/*
 * Result type carrying one SessionInfo, fixed at construction.
 */
package app.playgames.callbacks;

public final class ResultWrapper extends ResultBase {
    public final SessionInfo session;

    public ResultWrapper(SessionInfo session) {
        this.session = session;
    }
}
