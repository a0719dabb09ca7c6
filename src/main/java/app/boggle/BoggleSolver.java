/*
 * Finds dictionary words on a letter grid by depth-first search pruned by a prefix set, and
 * derives board sizes from a level. search extends the string one cell at a time, records each
 * word with its path's cell indices, and restores the grid and index list on return. prefixes and
 * wordSet must be filled before search runs.
 */
package app.boggle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class BoggleSolver {
    public ArrayList<String> sortedWords;
    public HashMap<String, Integer> groups;
    public HashSet<String> prefixes;
    public HashSet<String> wordSet;
    public HashMap<String, String> shownWords;

    public static BoardSpec createSpec(double level) {
        // For example, level 0.5 gives x = round(7.5) = 8 and y = round(6.0) = 6, so BoardSpec(8,
        // 8, 10, 6).
        int x = (int) Math.round(level * 5d + 5);
        int y = (int) Math.round(level * 10 + 1);
        // Rows and columns are both x, path length is x + 2, and turns are y; level 0 gives
        // BoardSpec(5, 5, 7, 1).
        return new BoardSpec(x, x, x + 2, y);
    }

    public final void search(int x, int y, char[][] grid, String combination, ArrayList<Integer> indices, ArrayList<Map.Entry<String, ArrayList<Integer>>> solution) {
        char current = grid[x][y];
        String nextCombination = combination + current;
        // Every word must also be in prefixes, because a string missing from prefixes is dropped
        // before the word check.
        if (!prefixes.contains(nextCombination)) {
            return;
        }

        // Row-major index: with 4 columns, cell (2, 1) becomes 4 * 2 + 1 = 9.
        indices.add((grid[0].length) * x + y);
        if (wordSet.contains(nextCombination)) {
            // The index list is copied because it keeps changing as the search backtracks.
            solution.add(new AbstractMap.SimpleEntry<>(nextCombination, new ArrayList<>(indices)));
        }

        // Mark the cell as used while exploring its neighbours
        grid[x][y] = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                // The centre cell now holds 0, so it is skipped too; the grid must not start with
                // 0 characters.
                if (x + dx < 0 || x + dx >= grid.length ||
                        y + dy < 0 || y + dy >= grid[0].length ||
                        grid[x + dx][y + dy] == 0) {
                    continue;
                }

                search(x + dx, y + dy, grid, nextCombination, indices, solution);
            }
        }

        grid[x][y] = current;
        indices.remove(indices.size() - 1);
    }

    public static final class BoardSpec {
        public final int maxTurns;
        public int snakeType;
        public final int pathLength;
        public final int rows;
        public final int columns;

        public BoardSpec(int x, int y, int right, int bottom) {
            this.rows = x;
            this.columns = y;
            this.pathLength = right;
            this.maxTurns = bottom;
            this.snakeType = 1;
        }
    }
}
