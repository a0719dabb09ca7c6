/*
 * Two-role notifier: notifySimple calls onConnectedToRoom on a RoomStatusListener and accept calls
 * onMessageSent on a MessageSentCallback; no Room or status data reaches either target.
 */
package app.playgames.callbacks;

import app.playgames.realtime.MessageSentCallback;
import app.playgames.realtime.Room;
import app.playgames.realtime.RoomStatusListener;

public final class ReportScoreUpdater implements GamesCallbacks.ValueNotifier, GamesCallbacks.SimpleNotifier {
    public static final ReportScoreUpdater INSTANCE = new ReportScoreUpdater();

    public ReportScoreUpdater() {
    }

    /**
     * The three-argument constructor stores none of its values.
     */
    public ReportScoreUpdater(int statusCode, int code, String id) {
    }

    @Override
    public void notifySimple(Room holder, Object target) {
        ((RoomStatusListener) target).onConnectedToRoom();
    }

    @Override
    public void accept(Object target) {
        ((MessageSentCallback) target).onMessageSent();
    }
}
