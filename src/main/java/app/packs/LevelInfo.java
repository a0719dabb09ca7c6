package app.packs;

import proto.settings.SavedBoard;

/** One level of a pack: its board from the puzzles asset, and its best time's key (id). */
public final class LevelInfo {
    public final String id;
    public final String name;
    public final SavedBoard board;

    public LevelInfo(SavedBoard board, String name) {
        this.id = board.puzzleId;
        this.name = name;
        this.board = board;
    }
}
