package app.boggle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class BoggleSolver {
    public ArrayList<String> found;
    public HashMap<String, Integer> endings;
    public HashSet<String> prefixes;
    public HashSet<String> words;
    public HashMap<String, String> children;

    public static GridBounds createBounds(double level) {
        // For example, level 0.5 gives x = round(7.5) = 8 and y = round(6.0) = 6, so GridBounds(8,
        // 8, 10, 6).
        int x = (int) Math.round(level * 5d + 5);
        int y = (int) Math.round(level * 10 + 1);
        return new GridBounds(x, x, x + 2, y);
    }

    /**
     * Every prefix of every word must be in prefixes, or the search never reaches that word. Grid
     * cells must never hold char 0, which marks a used cell.
     */
    public final void search(int x, int y, char[][] grid, String combination, ArrayList<Integer> indices, ArrayList<Map.Entry<String, ArrayList<Integer>>> solution) {
        char current = grid[x][y];
        String nextCombination = combination + current;
        if (!prefixes.contains(nextCombination)) {
            return;
        }

        // Cells are numbered row by row. With 4 columns, cell (2, 1) is 4 * 2 + 1 = 9.
        indices.add((grid[0].length) * x + y);
        if (words.contains(nextCombination)) {
            // The path is copied because indices keeps changing. A word reachable by several paths
            // is added once per path.
            solution.add(new AbstractMap.SimpleEntry<>(nextCombination, new ArrayList<>(indices)));
        }

        // Mark the cell as used while exploring its neighbours
        grid[x][y] = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                // The cell itself (dx = dy = 0) is skipped here because it was just set to 0.
                if (x + dx < 0 || x + dx >= grid.length ||
                        y + dy < 0 || y + dy >= grid[0].length ||
                        grid[x + dx][y + dy] == 0) {
                    continue;
                }

                search(x + dx, y + dy, grid, nextCombination, indices, solution);
            }
        }

        // Restoring the cell and popping the index leaves grid and indices as they were before the
        // call.
        grid[x][y] = current;
        indices.remove(indices.size() - 1);
    }

    public static final class GridBounds {
        public final int bottom;
        public int count;
        public final int right;
        public final int x;
        public final int y;

        public GridBounds(int x, int y, int right, int bottom) {
            this.x = x;
            this.y = y;
            this.right = right;
            this.bottom = bottom;
            this.count = 1;
        }
    }
}
