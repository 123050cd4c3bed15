/*
 * Base printer that opens a sink for a path, trying BufferedCharSink first and falling back to
 * FallbackCharSink if that constructor throws. It forwards chars, numbers, booleans and strings to
 * the sink. writeThrowable writes a class name followed by an optional ': message'. close closes
 * the sink, so it goes after all writes.
 */
package app.textout;

public class TextPrinter {
    public final void writeString(String v) {
        // Null strings are skipped, so nothing is written for them.
        if (v != null) {
            this.output.writeString(v);
        }
    }

    public static final char[] TRUE_CHARS;
    public static final char[] FALSE_CHARS;
    public final AbstractCharSink output;

    public final void writeThrowable(Throwable t) {
        writeString(t.getClass().getName());
        // A null message leaves out the ': ' separator as well.
        String message = t.getLocalizedMessage();
        if (message != null) {
            writeChar(':');
            writeChar(' ');
            writeString(message);
        }
    }

    public final void writeChar(char v) {
        this.output.writeChar(v);
    }

    public final void writeInt(int v) {
        this.output.writeInt(v);
    }

    public final void writeLong(long v) {
        this.output.writeLong(v);
    }

    public final void close() {
        this.output.close();
    }

    public final void writeBoolean(boolean v) {
        if (v) {
            this.output.writeChars(TRUE_CHARS);
        } else {
            this.output.writeChars(FALSE_CHARS);
        }
    }

    static {
        TRUE_CHARS = new char[]{'t', 'r', 'u', 'e'};
        FALSE_CHARS = new char[]{'f', 'a', 'l', 's', 'e'};
    }

    public TextPrinter(String crashPath) {
        AbstractCharSink abstractCharSink;
        try {
            abstractCharSink = new BufferedCharSink(crashPath);
        } catch (Throwable th) {
            abstractCharSink = new FallbackCharSink(crashPath);
        }
        this.output = abstractCharSink;
    }
}
