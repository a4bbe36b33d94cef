package unnamed;

import java.util.List;

public class PatternStrengthChecker {

    /**
     * Returns 1 (too short) under 4 cells. Otherwise it counts the turns, the places where a
     * segment leaves in another direction than the one before it: at most one turn is 2
     * (invalid), two turns are 3 (weak), three or more are 4 (strong).
     */
    public int check(List<PatternCell> pattern) {
        if (pattern == null || pattern.size() < 4) {
            return 1;
        }

        int turns = 0;
        for (int i = 2; i < pattern.size(); i++) {
            PatternCell a = pattern.get(i - 2), b = pattern.get(i - 1), c = pattern.get(i);
            int r1 = b.row - a.row, c1 = b.column - a.column;
            int r2 = c.row - b.row, c2 = c.column - b.column;
            // Same direction: parallel (zero cross product) and not reversed.
            if (r1 * c2 - c1 * r2 != 0 || r1 * r2 + c1 * c2 <= 0) {
                turns++;
            }
        }

        if (turns <= 1) {
            return 2;
        }
        return turns == 2 ? 3 : 4;
    }
}
