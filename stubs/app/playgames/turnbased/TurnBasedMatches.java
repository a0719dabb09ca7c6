// Stand-in for Play Games' turn-based matches API result type (compile only).
package app.playgames.turnbased;

public interface TurnBasedMatches {
    interface LoadMatchesResult {
    }
}
