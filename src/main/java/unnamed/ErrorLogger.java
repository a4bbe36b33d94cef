package unnamed;

public interface ErrorLogger {

    void log(Throwable throwable, String message);

    void logWithValue(Throwable throwable, String message, float value);
}
