package unnamed;

/**
 * A cell of the 3x3 pattern grid. of() hands out one shared instance per cell.
 */
public final class PatternCell {

    private static final PatternCell[][] cells = new PatternCell[3][3];

    static {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                cells[row][column] = new PatternCell(row, column);
            }
        }
    }

    public int row;
    public int column;

    private PatternCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public static PatternCell of(int row, int column) {
        return cells[row][column];
    }

    public static int getRow(PatternCell cell) {
        return cell.row;
    }

    public static int getColumn(PatternCell cell) {
        return cell.column;
    }
}
