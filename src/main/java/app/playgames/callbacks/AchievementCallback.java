/*
 * Turns an achievement-unlocked reply into a ConsumeAchievementUpdater and hands it to the
 * listener delivery of the ListenerCallback base, which was given the ListenerHolder at
 * construction.
 */
package app.playgames.callbacks;

import app.playgames.achievements.AchievementListener;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class AchievementCallback extends GamesCallbacks.ListenerCallback<AchievementListener> {
    public AchievementCallback(ListenerHolder listener) {
        super(listener);
    }

    @Override
    public final void onAchievementUnlocked(int statusCode) {
        deliverResult(new ConsumeAchievementUpdater(statusCode));
    }
}
