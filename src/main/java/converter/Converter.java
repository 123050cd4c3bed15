package converter;

/**
 * Turns a stored value back into its string form.
 */
public interface Converter {
    String convertToString(Object value);
}
