/*
 * Two-role notifier: as a SimpleNotifier it calls onRoomAutoMatching on a RoomStatusListener, and
 * as a ValueNotifier it calls onAchievementUnlocked on an AchievementListener.
 */
package app.playgames.callbacks;

import app.playgames.achievements.AchievementListener;
import app.playgames.realtime.Room;
import app.playgames.realtime.RoomStatusListener;

public final class ConsumeAchievementUpdater implements GamesCallbacks.SimpleNotifier, GamesCallbacks.ValueNotifier {
    public static final ConsumeAchievementUpdater INSTANCE = new ConsumeAchievementUpdater();

    public ConsumeAchievementUpdater() {
    }

    /**
     * AchievementCallback builds one of these per reply, passing its status code; neither
     * constructor keeps any state, so every instance behaves like INSTANCE.
     */
    public ConsumeAchievementUpdater(int statusCode) {
    }

    @Override
    public void notifySimple(Room holder, Object target) {
        ((RoomStatusListener) target).onRoomAutoMatching();
    }

    @Override
    public void accept(Object target) {
        ((AchievementListener) target).onAchievementUnlocked();
    }
}
