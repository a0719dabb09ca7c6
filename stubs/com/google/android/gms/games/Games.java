// Stand-in for Play Games' Games API, run in memory on this device: the signed-in player (player,
// set by a sign-in through common.api.internal.GoogleApiClientImpl), the count of sign-ins
// (sessions), achievements, leaderboard scores, player stats and the cloud snapshots (Snapshots). The
// achievements and leaderboards screens are plain intents.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshots;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.PlayerStatsApi;

/**
 * Keeps the player, achievements and scores in static in-process fields instead of Google's
 * servers, so nothing is shared across devices or kept past the process.
 */
public final class Games {
    public static final Api<Options> API = new Api<>("Games.API");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    public static Player player;
    public static int sessions;
    public static Snapshots Snapshots = new Snapshots();

    public static final class Options {
    }

    public static final class Stats {
        public static PendingResult<PlayerStatsApi.LoadPlayerStatsResult> loadPlayerStats(GoogleApiClient client, boolean forceReload) {
            final PlayerStats stats = client.isConnected() ? new PlayerStats(sessions) : null;
            return new PendingResult<PlayerStatsApi.LoadPlayerStatsResult>(new PlayerStatsApi.LoadPlayerStatsResult() {
                @Override
                public Status getStatus() {
                    return new Status(stats == null ? 4 : 0, null);
                }

                @Override
                public PlayerStats getPlayerStats() {
                    return stats;
                }
            });
        }
    }

    public static final class Achievements {
        /** Steps reached per achievement id; an unlocked one holds Integer.MAX_VALUE. */
        public static final Map<String, Integer> steps = new HashMap<>();

        public static void unlock(GoogleApiClient client, String id) {
            steps.put(id, Integer.MAX_VALUE);
        }

        public static void setSteps(GoogleApiClient client, String id, int count) {
            Integer old = steps.get(id);
            steps.put(id, old == null ? count : Math.max(old, count));
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }
    }

    public static final class Leaderboards {
        /** Best score per leaderboard id. */
        public static final Map<String, Long> scores = new HashMap<>();

        public static void submitScore(GoogleApiClient client, String id, long score) {
            Long old = scores.get(id);
            // Keeps the larger score, whereas a Play Games leaderboard may rank smaller scores as
            // better.
            scores.put(id, old == null ? score : Math.max(old, score));
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }
    }

    public static final class Players {
        public static Player getCurrentPlayer(GoogleApiClient client) {
            return client.isConnected() ? player : null;
        }
    }
}
