/*
 * Adds JSON punctuation and string escaping on top of the output sink inherited from TextPrinter.
 * writeEscapedString wraps a value in quotes and escapes quote, backslash, control chars, U+2028
 * and U+2029. writeKey writes a name and ': ' without escaping. Callers place braces and commas
 * themselves with the other methods.
 */
package app.textout;

public final class JsonPrinter extends TextPrinter {
    public final void writeObjectStart() {
        writeChar('{');
    }

    public final void writeObjectEnd() {
        writeChar('}');
    }

    /**
     * A null str is written as an empty quoted string.
     */
    public final void writeEscapedString(String str) {
        writeChar('\"');
        int length = str == null ? 0 : str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            String format;
            switch (charAt) {
                case '\b':
                    format = "\\b";
                    break;
                case '\t':
                    format = "\\t";
                    break;
                case '\n':
                    format = "\\n";
                    break;
                case '\f':
                    format = "\\f";
                    break;
                case '\r':
                    format = "\\r";
                    break;
                case '\"':
                case '\\':
                    writeChar('\\');
                    writeChar(charAt);
                    continue;
                // Line and paragraph separators are escaped as well, since JavaScript source
                // treats them as line ends.
                case '\u2028':
                case '\u2029':
                    format = String.format("\\u%04x", new Object[]{Integer.valueOf(charAt)});
                    break;
                default:
                    if (charAt <= '\u001f') {
                        format = String.format("\\u%04x", new Object[]{Integer.valueOf(charAt)});
                        break;
                    }
                    writeChar(charAt);
                    continue;
            }
            writeString(format);
        }
        writeChar('\"');
    }

    public final void writeKey(String str) {
        // The key text is written as-is, and a null key leaves only the two quotes.
        this.output.writeChar('\"');
        writeString(str);
        this.output.writeChar('\"');
        this.output.writeChar(':');
        writeChar(' ');
    }

    public final void writeComma() {
        writeChar(',');
    }

    public JsonPrinter(String str) {
        super(str);
    }
}
