package errors;

/**
 * An error that carries its own message, as the image pipeline's exceptions do.
 */
public interface ErrorMessageHolder {
    String getErrorMessage();
}
