package app.formatter;

/** Turns a value into the text a log line shows for it. */
public interface Converter {
    String format(Object value);
}
