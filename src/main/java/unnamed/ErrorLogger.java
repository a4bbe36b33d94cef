package unnamed;

public interface ErrorLogger {

    void log(Throwable throwable, String s);

    void logWithValue(Throwable throwable, String s, float f);
}
