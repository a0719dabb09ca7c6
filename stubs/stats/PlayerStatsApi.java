// Stand-in for Play Games' PlayerStats API result type.
package stats;

import com.google.android.gms.common.api.Result;

public interface PlayerStatsApi {
    interface LoadPlayerStatsResult extends Result {
        PlayerStats getPlayerStats();
    }
}
