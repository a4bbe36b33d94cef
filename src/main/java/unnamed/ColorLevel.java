package unnamed;

public enum ColorLevel {
    RED, ORANGE, YELLOW, GREEN
}
