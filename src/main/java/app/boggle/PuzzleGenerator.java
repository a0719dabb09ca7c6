/*
 * Builds one letter grid with placed words on a worker thread and hands it to PuzzleController on
 * the main thread. run first places words along random walks over an empty grid for 100 attempts,
 * fills the empty cells with random letters, then uses the solver's search to add further words
 * that the letters happen to spell along paths obeying the same step rules. usedLinks and
 * usedWords are shared by both phases, so no two placed words share a step or contain one another.
 * The board is rebuilt from scratch while any of the first 43 keywords appears in a straight line.
 * Otherwise a posted Runnable clears the key from inProgress, delivers or caches the board, and
 * calls startGeneration so the next generator starts.
 */
package app.boggle;

import app.util.IntEnums;

import app.state.GridHolder;

import com.badlogic.gdx.Gdx;

import model.Board;
import model.GameState;
import model.Level;
import model.PuzzleKey;
import puzzle.PuzzleRequest;

import util.OpenHashSet;

import words.Keywords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Worker thread that builds one board for key from the owner's current word list and hands it
 * back to the owner on the main thread. A board with any keyword in a straight line is thrown away
 * and built again.
 */
public final class PuzzleGenerator extends Thread {
    /**
     * The controller that started this thread. Its solver is read once at the start of run, and
     * its fields are changed only inside the posted Runnable.
     */
    public final PuzzleController owner;
    public final PuzzleKey key;
    /**
     * Word list name captured at start. The Runnable compares it with owner.language and drops the
     * board if loadWordList has since switched lists.
     */
    public final String language;

    public PuzzleGenerator(PuzzleController controller, PuzzleKey puzzleKey, String languageName) {
        owner = controller;
        key = puzzleKey;
        language = languageName;
    }

    @Override
    public final void run() {
        BoggleSolver.BoardSpec bounds;
        BoggleSolver solver = owner.solver;
        PuzzleKey puzzle = key;

        // Difficulty ordinals 0 to 5 map to createSpec arguments 0.0 to 1.0 in steps of 0.2. The
        // spec supplies the rows, columns, pathLength and maxTurns used below.
        switch (IntEnums.ordinal(puzzle.difficulty)) {
            case 0: bounds = BoggleSolver.createSpec(0.0d); break;
            case 1: bounds = BoggleSolver.createSpec(0.2d); break;
            case 2: bounds = BoggleSolver.createSpec(0.4d); break;
            case 3: bounds = BoggleSolver.createSpec(0.6d); break;
            case 4: bounds = BoggleSolver.createSpec(0.8d); break;
            case 5: bounds = BoggleSolver.createSpec(1.0d); break;
            default: bounds = null;
        }
        // snakeType selects the step rules used in both phases: 2 allows only horizontal and
        // vertical steps, 3 forbids going straight, and other values add neither restriction.
        bounds.snakeType = puzzle.snakeType;

        // Each pass of this loop builds a complete board from empty state. The only exit is the
        // return after posting, taken when the board has no keyword in a straight line.
        while (true) {
            int maxTurns;
            // A new grid holds char 0 in every cell, which marks the cell as empty for both the
            // matching test and the final random fill.
            char[][] letters = new char[bounds.rows][bounds.columns];
            ArrayList<Board.PlacedWord> placed = new ArrayList<>();
            HashSet<String> usedWords = new HashSet<>();
            Random random = new Random();
            int cellCount = bounds.rows * bounds.columns;
            // usedLinks[a][b] marks that the step between cells a and b already belongs to a placed word
            boolean[][] usedLinks = new boolean[cellCount][cellCount];
            // Exactly 100 attempts are made. An attempt with no match or with an overlapping word
            // still counts, so this phase always ends.
            int attempt = 0;
            while (true) {
                // maxTurns sets the length of the free-direction prefix of each walk and also the
                // turn limit checked in the second phase.
                maxTurns = bounds.maxTurns;
                if (attempt >= 100) {
                    break;
                }
                String bestWord = null;
                int bestCol = -1;
                int bestRow = -1;
                List<Integer> bestPath = null;
                // Five random walks are tried per attempt, and the one whose randomly chosen match
                // is longest wins. Ties keep the earlier walk because the comparison is strict.
                for (int tryIndex = 0; tryIndex < 5; tryIndex++) {
                    // steps from index maxTurns on keep the current direction when they can
                    ArrayList<Boolean> goStraight = new ArrayList<>();
                    for (int k = 0; k < maxTurns; k++) {
                        goStraight.add(false);
                    }
                    // When maxTurns is no larger than bounds.pathLength, the list has bounds.pathLength
                    // entries, one per path position. The lookup by path.size() then stays in
                    // range while the path is shorter than bounds.pathLength.
                    for (int k = 0; k < bounds.pathLength - maxTurns; k++) {
                        goStraight.add(true);
                    }
                    ArrayList<Integer> path = new ArrayList<>();
                    // The start cell may already hold letters from earlier words. The walk only
                    // avoids used links and its own cells, so a path can cross placed letters
                    // where the letters agree.
                    int startRow = random.nextInt(bounds.rows);
                    int startCol = random.nextInt(bounds.columns);
                    // Cells are numbered row * bounds.columns + col, and / and % by bounds.columns turn a
                    // number back into row and column.
                    path.add(bounds.columns * startRow + startCol);
                    int col = startCol;
                    int row = startRow;
                    // The walk stops early when no neighbour is allowed, so a path can be shorter
                    // than pathLength. Words longer than the path are skipped below.
                    while (path.size() < bounds.pathLength) {
                        int cell = bounds.columns * row + col;
                        ArrayList<Integer> neighbours = new ArrayList<>();
                        for (int dr = -1; dr <= 1; dr++) {
                            for (int dc = -1; dc <= 1; dc++) {
                                int nextRow = row + dr;
                                int nextCol = col + dc;
                                if (nextRow >= 0 && nextRow < bounds.rows && nextCol >= 0 && nextCol < bounds.columns) {
                                    // In cell numbers, the cell straight ahead is cell * 2 -
                                    // previous. For example, with bounds.columns 5, previous 7 and cell
                                    // 12 give 17.
                                    int target = nextRow * bounds.columns + nextCol;
                                    // A neighbour is rejected if the step to it already belongs to
                                    // a placed word or if the walk has already visited it, so a
                                    // path never revisits a cell.
                                    if (!usedLinks[cell][target] && !path.contains(target)) {
                                        // mode 3 never continues in a straight line
                                        if (bounds.snakeType == 3 && path.size() >= 2
                                                && target == cell * 2 - path.get(path.size() - 2)) {
                                            continue;
                                        }
                                        // mode 2 only allows horizontal and vertical steps
                                        if (bounds.snakeType != 2 || dc == 0 || dr == 0) {
                                            neighbours.add(target);
                                        }
                                    }
                                }
                            }
                        }
                        if (neighbours.isEmpty()) {
                            break;
                        }
                        int next;
                        // The size check is needed because a direction exists only once the path
                        // has two cells. If the straight cell is not among the allowed neighbours,
                        // a random neighbour is taken instead.
                        if (path.size() >= 2 && goStraight.get(path.size())) {
                            int straight = cell * 2 - path.get(path.size() - 2);
                            if (neighbours.contains(straight)) {
                                next = straight;
                            } else {
                                next = neighbours.get(random.nextInt(neighbours.size()));
                            }
                        } else {
                            next = neighbours.get(random.nextInt(neighbours.size()));
                        }
                        path.add(next);
                        row = next / bounds.columns;
                        col = next % bounds.columns;
                    }
                    // Empty cells read as 0, which the test below treats as free. A word therefore
                    // fits a path when it agrees with every letter already placed along its first
                    // word.length() cells.
                    char[] pathLetters = new char[path.size()];
                    for (int k = 0; k < path.size(); k++) {
                        pathLetters[k] = letters[path.get(k) / bounds.columns][path.get(k) % bounds.columns];
                    }
                    // the word list is sorted so that the longest words come first
                    ArrayList<String> matches = new ArrayList<>();
                    candidates:
                    for (String word : solver.sortedWords) {
                        if (word.length() > path.size()) {
                            continue;
                        }
                        // Since the list runs longest first, the first match fixes the length, and
                        // any shorter word or any word under five letters ends the scan. So
                        // matches holds words of one length only: with an 8-cell path, if an
                        // 8-letter word fits, no 7-letter word is considered.
                        if (word.length() < 5 || !matches.isEmpty() && word.length() < matches.get(0).length()) {
                            break;
                        }
                        if (usedWords.contains(word)) {
                            continue;
                        }
                        for (int k = 0; k < word.length(); k++) {
                            char existing = pathLetters[k];
                            if (existing != 0 && existing != word.charAt(k)) {
                                continue candidates;
                            }
                        }
                        matches.add(word);
                    }
                    if (!matches.isEmpty()) {
                        // Picks uniformly among the equally long matches.
                        String choice = matches.get(random.nextInt(matches.size()));
                        if (bestWord == null || bestWord.length() < choice.length()) {
                            bestWord = choice;
                            bestPath = path;
                            bestCol = startCol;
                            bestRow = startRow;
                        }
                    }
                }
                if (bestWord != null) {
                    boolean overlaps = false;
                    for (String used : usedWords) {
                        // The substring test stops a word from being placed if it contains, or is
                        // contained in, any placed word, for example TEAM after STEAM.
                        if (used.contains(bestWord) || bestWord.contains(used)) {
                            overlaps = true;
                            break;
                        }
                    }
                    if (!overlaps) {
                        // The word starts at the walk's first cell, which is why bestCol and
                        // bestRow give its position. Only the first bestWord.length() cells of
                        // bestPath are written and linked, and the rest of the walk is discarded.
                        placed.add(new Board.PlacedWord(bestCol, bestRow, bestWord.toCharArray(), solver.shownWords.get(bestWord)));
                        usedWords.add(bestWord);
                        int previous = -1;
                        for (int k = 0; k < bestWord.length(); k++) {
                            int row = bestPath.get(k) / bounds.columns;
                            int col = bestPath.get(k) % bounds.columns;
                            letters[row][col] = bestWord.charAt(k);
                            int cell = bounds.columns * row + col;
                            if (previous != -1) {
                                // Links are stored in both directions, so the lookup
                                // usedLinks[cell][target] blocks the step whichever way a later
                                // path crosses it.
                                usedLinks[cell][previous] = true;
                                usedLinks[previous][cell] = true;
                            }
                            previous = cell;
                        }
                    }
                }
                attempt++;
            }
            // fill the remaining cells with random letters A-Z
            for (int r = 0; r < letters.length; r++) {
                for (int c = 0; c < letters[r].length; c++) {
                    if (letters[r][c] == 0) {
                        letters[r][c] = (char) (new Random().nextInt(26) + 65);
                    }
                }
            }
            // The letter grid is wrapped as a Board with no words so that its charAt(column, row)
            // accessor can fill copy. The solver's search then reads copy from every start cell,
            // and each found entry pairs a word with its list of cell numbers.
            GridHolder grid = new Board(letters, null);
            char[][] copy = new char[letters.length][grid.columnCount()];
            for (int r = 0; r < ((char[][]) grid.value).length; r++) {
                for (int c = 0; c < grid.columnCount(); c++) {
                    copy[r][c] = grid.charAt(c, r);
                }
            }
            ArrayList foundPaths = new ArrayList();
            for (int r = 0; r < ((char[][]) grid.value).length; r++) {
                for (int c = 0; c < grid.columnCount(); c++) {
                    solver.search(r, c, copy, "", new ArrayList<>(), foundPaths);
                }
            }
            // Collections.sort is stable, so shuffling first leaves entries that
            // KeyLengthComparator ranks equal in random order.
            Collections.shuffle(foundPaths);
            Collections.sort(foundPaths, new KeyLengthComparator());
            entries:
            for (Map.Entry entry : (ArrayList<Map.Entry>) foundPaths) {
                String word = (String) entry.getKey();
                if (word.length() < 5) {
                    break;
                }
                if (usedWords.contains(word)) {
                    continue;
                }
                List<Integer> cells = (List<Integer>) entry.getValue();
                int index = 0;
                int turns = 0;
                boolean valid;
                // Walks each step of the word's path. The step must not be a used link, and in
                // mode 2 it must move by 1 or bounds.columns. The number of direction changes so far
                // must also stay within maxTurns.
                while (true) {
                    int nextIndex = index + 1;
                    if (nextIndex >= cells.size()) {
                        valid = true;
                        break;
                    }
                    int from = cells.get(index);
                    int to = cells.get(nextIndex);
                    if (usedLinks[from][to]) {
                        valid = false;
                        break;
                    }
                    // In mode 2 a step must change the cell number by 1 or by bounds.columns. Any
                    // other step ends the walk as invalid.
                    if (bounds.snakeType != 2 || Math.abs(to - from) == 1 || Math.abs(to - from) == bounds.columns) {
                        int afterIndex = index + 2;
                        // A turn is counted where the following step differs from this one in cell
                        // numbers. With bounds.columns 5, 3 to 8 then 8 to 9 counts, but 3 to 8 then 8
                        // to 13 does not.
                        if (afterIndex < cells.size() && cells.get(afterIndex) - to != to - from) {
                            turns++;
                        }
                        // With maxTurns 2, a path that turns three times fails at the step that
                        // raises turns to 3.
                        if (turns <= maxTurns) {
                            index = nextIndex;
                            continue;
                        }
                    }
                    valid = false;
                    break;
                }
                // Mode 3 needs a turn at every interior cell. A word of n letters has n - 2
                // interior cells, so a 6-letter word needs exactly 4 turns. Other modes only need
                // the walk above to finish valid.
                if ((bounds.snakeType != 3 || turns == word.length() - 2) && valid) {
                    for (String used : usedWords) {
                        if (used.contains(word) || word.contains(used)) {
                            continue entries;
                        }
                    }
                    int start = cells.get(0);
                    int row = start / bounds.columns;
                    int col = start % bounds.columns;
                    // Unlike the first phase, no letters are written here because the word already
                    // lies on the grid. Only usedWords and the links change, so later entries
                    // cannot reuse its steps.
                    placed.add(new Board.PlacedWord(col, row, word.toCharArray(), solver.shownWords.get(word)));
                    usedWords.add(word);
                    for (int k = 0; k + 1 < cells.size(); k++) {
                        usedLinks[cells.get(k)][cells.get(k + 1)] = true;
                        usedLinks[cells.get(k + 1)][cells.get(k)] = true;
                    }
                }
            }
            // The final Board carries the letters and every word placed by both phases.
            Board board = new Board(letters, placed.toArray(new Board.PlacedWord[placed.size()]));
            // the board is generated again while any keyword appears on it in a straight line
            String[] keywords = Keywords.words;
            boolean containsKeyword = false;
            // For each keyword, every cell holding its first letter is tried in all eight
            // directions. A direction is checked only when the last letter's cell stays on the
            // grid, and one hit is enough to reject the board.
            for (int k = 0; k < 43; k++) {
                String keyword = keywords[k];
                char[][] rows = (char[][]) board.value;
                int height = rows.length;
                int width = board.columnCount();
                int length = keyword.length();
                char first = keyword.charAt(0);
                int hits = 0;
                for (int r = 0; r < height; r++) {
                    for (int c = 0; c < width; c++) {
                        if (board.charAt(c, r) == first) {
                            for (int dr = -1; dr <= 1; dr++) {
                                for (int dc = -1; dc <= 1; dc++) {
                                    if (dr != 0 || dc != 0) {
                                        // For a 4-letter keyword starting at row 0 and going up
                                        // (dr -1), the end row would be -3, so that direction is
                                        // skipped.
                                        int endRow = (dr * (length - 1)) + r;
                                        int endCol = ((length - 1) * dc) + c;
                                        if (endRow >= 0 && endRow < height && endCol >= 0 && endCol < width) {
                                            boolean same = true;
                                            for (int p = 0; p < length; p++) {
                                                same = board.charAt(c + (p * dc), r + (p * dr)) == keyword.charAt(p);
                                                if (!same) {
                                                    break;
                                                }
                                            }
                                            if (same) {
                                                hits++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (hits > 0) {
                    containsKeyword = true;
                    break;
                }
            }
            // When a keyword was found, nothing is posted, and the outer loop starts again from an
            // empty grid with all placed words dropped.
            if (!containsKeyword) {
                // The Runnable runs on the libGDX application thread, and every write here to
                // inProgress, pending, requestedKey and gridCache happens there.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public final void run() {
                        PuzzleGenerator puzzleGenerator = PuzzleGenerator.this;
                        final PuzzleController puzzleController = puzzleGenerator.owner;
                        // A differing language means loadWordList has already emptied inProgress
                        // and the cache, so the board is dropped without touching them.
                        if (!puzzleGenerator.language.equals(puzzleController.language)) {
                            return;
                        }
                        final PuzzleKey puzzleKey = puzzleGenerator.key;
                        // remove the key from the open-addressing set, shifting later entries back
                        OpenHashSet<PuzzleKey> running = puzzleController.inProgress;
                        // A negative slot means the key is absent and there is nothing to remove.
                        int slot = running.locate(puzzleKey);
                        if (slot >= 0) {
                            Object[] table = running.table;
                            int mask = running.mask;
                            int next = slot + 1;
                            while (true) {
                                next &= mask;
                                Object entry = table[next];
                                if (entry == null) {
                                    break;
                                }
                                int home = running.place(entry);
                                // Distances from an entry's home slot wrap around the table
                                // through mask. An entry moves back into the hole only if the hole
                                // is nearer its home than its current slot. For example, with mask
                                // 7 and the hole at 2, an entry at 3 with home 1 (distance 2
                                // against 1) moves, while an entry at 4 with home 4 (distance 0
                                // against 6) stays.
                                if ((next - home & mask) > (slot - home & mask)) {
                                    table[slot] = entry;
                                    slot = next;
                                }
                                next++;
                            }
                            // The last vacated slot becomes null, so lookups that probe past the
                            // removed key still reach every remaining entry.
                            table[slot] = null;
                            running.size--;
                        }
                        // A waiting request gets the board directly. pending and requestedKey are
                        // cleared before publishing, so startGeneration below goes back to filling
                        // the cache. Any other finished board is stored in gridCache under its
                        // key.
                        if (puzzleController.pending != null && puzzleKey.equals(puzzleController.requestedKey)) {
                            final PuzzleController.PendingRequest task = puzzleController.pending;
                            puzzleController.pending = null;
                            puzzleController.requestedKey = null;
                            final PuzzleRequest puzzleRequest = (PuzzleRequest) task;
                            final GameState gameState = puzzleRequest.state;
                            gameState.publish(new Level(puzzleRequest.key, board));
                        } else {
                            puzzleController.gridCache.put(puzzleKey, board);
                        }
                        // startGeneration starts at most one new generator. Each finished board
                        // therefore triggers the next one, until every key it scans has a cached
                        // board.
                        puzzleController.startGeneration();
                    }
                });
                return;
            }
        }
    }
}
