// Stand-in for Play Games' player stats API (Stats): its result type.
package com.google.android.gms.games.stats;

import com.google.android.gms.common.api.Result;

public interface PlayerStatsApi {
    interface LoadPlayerStatsResult extends Result {
        PlayerStats getPlayerStats();
    }
}
