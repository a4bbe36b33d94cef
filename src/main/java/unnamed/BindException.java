package unnamed;

public class BindException extends Exception {

    public BindException(String message, Throwable cause) {
        super(message, cause);
    }
}
