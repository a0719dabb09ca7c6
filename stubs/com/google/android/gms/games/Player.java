// Stand-in for Play Games' Player: the signed-in player.
package com.google.android.gms.games;

/**
 * Unlike Play Games' interface, a plain class.
 */
public final class Player {
    private final String displayName;
    private final String playerId;

    public Player(String displayName, String playerId) {
        this.displayName = displayName;
        this.playerId = playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPlayerId() {
        return playerId;
    }
}
