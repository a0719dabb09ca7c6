package model;

import app.board.ContinueDialog;
import app.packs.LevelInfo;
import app.packs.LevelPack;

import game.GameContext;

import proto.settings.Setting;
import proto.settings.SettingsList;

/** A level of a puzzle pack (category): its board is the one in the puzzles asset. */
public final class PackPuzzle extends Puzzle {
    public final LevelPack category;
    /** The 0-based position in the pack's levels. */
    public final int index;

    public PackPuzzle(LevelPack category, int index) {
        this.category = category;
        this.index = index;
    }

    /** The level with this id in the parsed puzzles asset, or null when there is none. */
    public static PackPuzzle find(SettingsList puzzles, String id) {
        for (Setting setting : puzzles.settings) {
            LevelPack pack = new LevelPack(setting);
            for (int i = 0; i < pack.levels.size; i++) {
                if (pack.levels.get(i).id.equals(id)) {
                    return new PackPuzzle(pack, i);
                }
            }
        }
        return null;
    }

    public LevelInfo getLevel() {
        return category.levels.get(index);
    }

    @Override
    public String getId() {
        return getLevel().id;
    }

    @Override
    public String getTitle(GameContext game) {
        return getLevel().name;
    }

    /** The pack's next level; the last level has none. */
    @Override
    public Puzzle getNext() {
        return isFinal() ? null : new PackPuzzle(category, index + 1);
    }

    @Override
    public boolean isFinal() {
        return index == category.levels.size - 1;
    }

    /** The pack's last level completes the pack. */
    @Override
    public boolean isCategory() {
        return isFinal();
    }

    @Override
    public Board getBoard() {
        return ContinueDialog.toBoard(getLevel().board);
    }
}
