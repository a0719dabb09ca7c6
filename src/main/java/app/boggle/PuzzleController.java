package app.boggle;

import app.util.IntEnums;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.Gdx;

import model.Board;
import model.Difficulty;
import model.PuzzleKey;

import util.GridCache;
import util.OpenHashSet;

import words.WordComparator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * Owns the word list and the boards made from it. Boards are keyed by PuzzleKey, and inProgress
 * holds keys with a running generator. pending together with requestedKey describes a request
 * that is waiting for one key.
 */
public final class PuzzleController {
    public final GridCache<PuzzleKey, Board> gridCache = new GridCache<>();
    public final OpenHashSet<PuzzleKey> inProgress = new OpenHashSet<>();
    public PendingRequest pending;
    public String language;
    public PuzzleKey requestedKey;
    public BoggleSolver solver;

    public interface PendingRequest {}

    /**
     * Loading the name that is already loaded does nothing. Otherwise every cached board, running
     * key and pending request tied to the old list is dropped before the new file is read.
     */
    public final void loadWordList(String name) {
        if (name.equals(this.language)) {
            return;
        }
        this.language = name;
        this.gridCache.clear();
        OpenHashSet<PuzzleKey> running = this.inProgress;
        if (running.size != 0) {
            running.size = 0;
            Arrays.fill(running.table, null);
        }
        this.pending = null;
        this.requestedKey = null;

        BoggleSolver boggleSolver = new BoggleSolver();
        this.solver = boggleSolver;
        FileHandle file = Gdx.files.internal(name.concat("_words.txt"));
        InputStreamReader inputStreamReader = new InputStreamReader(file.read());
        ArrayList<String> found = new ArrayList<>();
        HashMap<String, String> children = new HashMap<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                StringBuilder properWordBuilder = new StringBuilder();
                boolean hasNumber = false;
                // Only letters are kept, so ICE-CREAM becomes ICECREAM, and any digit drops the
                // whole line.
                for (char ch : line.toCharArray()) {
                    if (Character.isLetter(ch)) {
                        properWordBuilder.append(ch);
                    }
                    if (Character.isDigit(ch)) {
                        hasNumber = true;
                    }
                }
                if (hasNumber) {
                    continue;
                }
                String upperWord = properWordBuilder.toString().toUpperCase(Locale.US);
                // Words must have 4 to 12 letters after stripping. shownWords maps the stripped word
                // to the full line in upper case, and a repeated word keeps its last line.
                if (upperWord.length() >= 4 && upperWord.length() <= 12) {
                    found.add(upperWord);
                    children.put(upperWord, line.toUpperCase(Locale.US));
                }
            }
        } catch (Exception e) {
            System.out.println("error while reading");
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    System.out.println("error while closing");
                }
            }
        }

        // PuzzleGenerator stops scanning at words shorter than it needs, so it depends on this
        // order.
        Collections.sort(found, new WordComparator());
        boggleSolver.sortedWords = found;
        boggleSolver.shownWords = children;

        boggleSolver.prefixes = new HashSet<>();
        for (String word : boggleSolver.sortedWords) {
            for (int length = 1; length <= word.length(); length++) {
                // Every prefix from one letter up to the whole word is added; for example, CAT
                // adds C, CA and CAT.
                boggleSolver.prefixes.add(word.substring(0, length));
            }
        }

        boggleSolver.wordSet = new HashSet<>(boggleSolver.sortedWords);
        boggleSolver.groups = new java.util.HashMap<>();
        // words are spread over four groups in turn
        int bucket = 0;
        for (String word : boggleSolver.sortedWords) {
            boggleSolver.groups.put(word, bucket);
            // For example, the first, fifth and ninth words get 0.
            bucket = (bucket + 1) % 4;
        }
        startGeneration();
    }

    /**
     * Starts at most one generator per call. A request for requestedKey takes precedence over
     * filling the cache.
     */
    public final void startGeneration() {
        if (this.language == null) {
            return;
        }
        PuzzleKey origin = this.requestedKey;
        OpenHashSet<PuzzleKey> running = this.inProgress;
        if (origin != null) {
            if (!running.contains(origin)) {
                // The key is added before start, so a repeat call does not start a second
                // generator for the same key.
                running.add(origin);
                new PuzzleGenerator(this, origin, this.language).start();
            }
            return;
        }
        // start one generator for the first key that has no cached board yet
        for (int snakeType : IntEnums.values(3)) {
            for (int k = 0; k < 4; k++) {
                int difficulty = Difficulty.VALUES[k];
                final PuzzleKey puzzleKey = new PuzzleKey(difficulty, snakeType, 1);
                // A key that is uncached but already running also ends the search, so keys further
                // on wait until that board is done.
                if (this.gridCache.indexOf(puzzleKey) < 0) {
                    if (!running.contains(puzzleKey)) {
                        running.add(puzzleKey);
                        new PuzzleGenerator(this, puzzleKey, this.language).start();
                    }
                    return;
                }
            }
        }
    }
}
