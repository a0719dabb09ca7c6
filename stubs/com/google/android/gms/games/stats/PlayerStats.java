// Stand-in for Play Games' PlayerStats for the local player: only the sessions are counted, played
// today, no purchases; the rest is unknown (-1).
package com.google.android.gms.games.stats;

public final class PlayerStats {
    private final int sessions;

    public PlayerStats(int sessions) {
        this.sessions = sessions;
    }

    public float getChurnProbability() {
        return -1;
    }

    public float getAverageSessionLength() {
        return -1;
    }

    public int getDaysSinceLastPlayed() {
        return 0;
    }

    public int getNumberOfPurchases() {
        return 0;
    }

    public int getNumberOfSessions() {
        return sessions;
    }

    public float getSessionPercentile() {
        return -1;
    }

    public float getSpendPercentile() {
        return -1;
    }

    public float getSpendProbability() {
        return -1;
    }
}
