// Stand-in for Play Games' player stats API (Stats): its result type.
package com.google.android.gms.games.stats;

import com.google.android.gms.common.api.i_2;

public interface PlayerStatsApi {
    interface LoadPlayerStatsResult extends i_2 {
        PlayerStats getPlayerStats();
    }
}
