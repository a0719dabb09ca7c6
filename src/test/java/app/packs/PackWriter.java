package app.packs;

import app.boggle.PuzzleController;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import model.Board;
import model.PuzzleKey;

import proto.settings.SavedBoard;
import proto.settings.Setting;
import proto.settings.SettingsList;

import protolite.GeneratedMessageLite;

/**
 * Makes a puzzles asset (puzzles.dat, {@code <code>_puzzles.dat}) from boards of the game's own
 * generator (PuzzleController, PuzzleGenerator) on the word list {@code <code>_words.txt}: one
 * Setting a pack, one SavedBoard a level, the board kept as PlayScreen saves one. Arguments: the
 * language code, the output file, then {@code name:difficulty:levels} for each pack. The README
 * has the command.
 */
public final class PackWriter {
    public static void main(String[] args) throws Exception {
        String language = args[0];
        // Assets are read from the class path; the boards are handed over on this thread.
        Gdx.files = new HeadlessFiles();
        final BlockingQueue<Runnable> posted = new LinkedBlockingQueue<Runnable>();
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[] {Application.class}, (proxy, method, arguments) -> {
                    if (method.getName().equals("postRunnable")) {
                        posted.add((Runnable) arguments[0]);
                    }
                    return null;
                });
        PuzzleController generator = new PuzzleController();
        generator.loadWordList(language);

        SettingsList.Builder list = SettingsList.newBuilder();
        list.copyOnWrite();
        list.instance.settings = GeneratedMessageLite.mutableCopy(list.instance.settings);
        for (int p = 2; p < args.length; p++) {
            String[] options = args[p].split(":");
            Setting.Builder pack = Setting.newBuilder();
            pack.copyOnWrite();
            pack.instance.bitField0 |= 1;
            pack.instance.name = options[0];
            pack.instance.entries = GeneratedMessageLite.mutableCopy(pack.instance.entries);
            PuzzleKey key = new PuzzleKey(Integer.parseInt(options[1]), 1, 1);
            for (int level = 1; level <= Integer.parseInt(options[2]); level++) {
                while (generator.gridCache.indexOf(key) < 0) {
                    posted.take().run();
                }
                // The board taken out of the cache is made again for the next level.
                int index = generator.gridCache.indexOf(key);
                Board board = generator.gridCache.getValueAt(index);
                generator.gridCache.removeIndex(index);
                generator.startGeneration();
                pack.instance.entries.add(save(language + "-" + (p - 1) + "-" + level, board));
            }
            list.instance.settings.add(pack.build());
        }
        try (OutputStream output = new FileOutputStream(args[1])) {
            output.write(list.build().toByteArray());
        }
        // The generator's threads are still filling the cache.
        System.exit(0);
    }

    /** The board as PlayScreen saves one: one string a row, each word by its first cell. */
    private static SavedBoard save(String id, Board board) {
        SavedBoard.Builder saved = SavedBoard.newBuilder();
        saved.copyOnWrite();
        SavedBoard message = saved.instance;
        char[][] grid = (char[][]) board.value;
        message.bitField |= 1 | 4 | 8;
        message.puzzleId = id;
        message.width = board.columnCount();
        message.height = grid.length;
        message.rows = GeneratedMessageLite.mutableCopy(message.rows);
        for (char[] row : grid) {
            message.rows.add(new String(row));
        }
        message.words = GeneratedMessageLite.mutableCopy(message.words);
        for (Board.PlacedWord placed : board.words) {
            SavedBoard.Word.Builder word = SavedBoard.Word.newBuilder();
            word.copyOnWrite();
            word.instance.bitField |= 1 | 2 | 4 | 8;
            word.instance.x = placed.x;
            word.instance.y = placed.y;
            word.instance.letters = new String(placed.letters);
            word.instance.word = placed.word;
            message.words.add(word.build());
        }
        return saved.build();
    }
}
