package app.packs;

import com.badlogic.gdx.utils.Array;

import proto.settings.SavedBoard;
import proto.settings.Setting;

/**
 * A puzzle pack of the puzzles asset (GameContext.puzzles): a Setting whose name is the pack's and
 * whose entries are its levels, in playing order. A level is named after the pack and its number.
 */
public final class LevelPack {
    public final String name;
    public final Array<LevelInfo> levels = new Array<LevelInfo>();

    public LevelPack(Setting setting) {
        this.name = setting.name;
        for (SavedBoard board : setting.entries) {
            levels.add(new LevelInfo(board, name + " " + (levels.size + 1)));
        }
    }
}
