// Stand-in for Play Games' PlayerStats API result type.
package stats;

import com.google.android.gms.common.api.i_2;

public interface PlayerStatsApi {
    interface LoadPlayerStatsResult extends i_2 {
        PlayerStats getPlayerStats();
    }
}
