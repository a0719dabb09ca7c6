// Stand-in for a Play Games game-data result type (compile only).
package app.playgames.gamedata;

public interface GameData {
    interface LoadResult {
    }
}
