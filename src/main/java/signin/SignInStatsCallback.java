/*
 * Receives the player-stats load that GameHelper.onSignInSucceeded starts and forwards each
 * statistic to analytics through GameHelper.sendStat with a scale factor. Nothing is sent when the
 * load fails or returns no stats.
 */
package signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.PlayerStatsApi;

public final class SignInStatsCallback implements ResultCallback {
    public final GameHelper owner;

    public SignInStatsCallback(GameHelper gameHelper) {
        this.owner = gameHelper;
    }

    @Override
    public final void onResult(Result result) {
        PlayerStatsApi.LoadPlayerStatsResult statsResult = (PlayerStatsApi.LoadPlayerStatsResult) result;
        if (statsResult.getStatus().isSuccess()) {
            PlayerStats playerStats = statsResult.getPlayerStats();
            if (playerStats != null) {
                float churn = playerStats.getChurnProbability();
                GameHelper gameHelper = this.owner;
                // Probabilities and percentiles are multiplied by 100 before sendStat truncates
                // them, e.g. a churn of 0.256 becomes 25. A value of exactly -1 is not sent.
                GameHelper.sendStat(gameHelper, "churn", churn, 100.0f);
                // Average session length is multiplied by 60, e.g. 2.5 becomes 150; the counts on
                // the following lines are sent with scale 1.
                GameHelper.sendStat(gameHelper, "session_seconds", playerStats.getAverageSessionLength(), 60.0f);
                GameHelper.sendStat(gameHelper, "last_played_days", playerStats.getDaysSinceLastPlayed(), 1.0f);
                GameHelper.sendStat(gameHelper, "purchases", playerStats.getNumberOfPurchases(), 1.0f);
                GameHelper.sendStat(gameHelper, "sessions", playerStats.getNumberOfSessions(), 1.0f);
                GameHelper.sendStat(gameHelper, "session_percentile", playerStats.getSessionPercentile(), 100.0f);
                GameHelper.sendStat(gameHelper, "spend_percentile", playerStats.getSpendPercentile(), 100.0f);
                GameHelper.sendStat(gameHelper, "spend_probability", playerStats.getSpendProbability(), 100.0f);
            }
        }
    }
}
