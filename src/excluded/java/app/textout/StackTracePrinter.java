/*
 * Prints stack traces in the layout Java uses, writing to a ChatDraftState. writeCause prints a
 * throwable's header line and its frames. It then recurses into each suppressed throwable one tab
 * deeper, and into the cause at the same depth. writeStackFrames prints the frame lines
 * themselves. The char arrays hold the fixed text pieces of that layout. Trailing frames that a
 * nested throwable shares with its enclosing throwable collapse into one '... N more' line.
 */
package app.textout;

public final class StackTracePrinter {
    public static final char[] CAUSED_BY_CHARS = new char[]{'C', 'a', 'u', 's', 'e', 'd', ' ', 'b', 'y', ':', ' '}; // "Caused by: "
    public static final char[] SUPPRESSED_CHARS = new char[]{'S', 'u', 'p', 'p', 'r', 'e', 's', 's', 'e', 'd', ':', ' '}; // "Suppressed: "
    public static final char[] TAB_AT_CHARS = new char[]{'\t', 'a', 't', ' '}; // "\tat "
    public static final char[] TAB_ELLIPSIS_CHARS = new char[]{'\t', '.', '.', '.', ' '}; // "\t... "
    public static final char[] MORE_CHARS = new char[]{' ', 'm', 'o', 'r', 'e', '\n'}; // " more\n"
    public static final char[] SKIP_CHARS = new char[]{' ', 's', 'k', 'i', 'p', '\n'}; // " skip\n"

    /**
     * Prints the first count entries of the array as one 'at' line each. When count exceeds 256,
     * only the first and last 128 are printed, with a line between them giving how many were left
     * out. For example, count 300 prints frames 0 to 127, then '... 44 skip', then frames 172 to
     * 299.
     */
    public static void writeStackFrames(ChatDraftState printer, StackTraceElement[] stackTraceElements, int count) {
        int index;
        char[] prefix = TAB_AT_CHARS;
        if (count > 256) {
            // first 128 frames, the number of skipped frames, then the last 128 frames
            for (index = 0; index < 128; index++) {
                printer.writeChars(prefix);
                printer.writeStackTraceElement(stackTraceElements[index]);
                printer.writeChar('\n');
            }
            printer.writeChars(TAB_ELLIPSIS_CHARS);
            printer.writer.writeInt(count - 256);
            printer.writeChars(SKIP_CHARS);
            for (index = count - 128; index < count; index++) {
                printer.writeChars(prefix);
                printer.writeStackTraceElement(stackTraceElements[index]);
                printer.writeChar('\n');
            }
            return;
        }
        for (index = 0; index < count; index++) {
            printer.writeChars(prefix);
            printer.writeStackTraceElement(stackTraceElements[index]);
            printer.writeChar('\n');
        }
    }

    /**
     * Both throwable and enclosing must be non-null. The depth tabs go through printer.writer
     * ahead of the prefix passed in charArray, such as 'Caused by: '.
     */
    public static void writeCause(ChatDraftState printer, char[] charArray, int depth, Throwable throwable, Throwable enclosing) {
        StackTraceElement[] enclosingTrace = enclosing.getStackTrace();
        StackTraceElement[] trace = throwable.getStackTrace();
        // count the frames shared with the enclosing trace, compared from the end
        int lastUnique = trace.length - 1;
        int enclosingIndex = enclosingTrace.length;
        while (true) {
            enclosingIndex--;
            if (lastUnique < 0 || enclosingIndex < 0 || !trace[lastUnique].equals(enclosingTrace[enclosingIndex])) {
                break;
            }
            lastUnique--;
        }
        int length = trace.length - 1 - lastUnique;
        for (int tab = 0; tab < depth; tab++) {
            printer.writer.writeChar('\t');
        }
        printer.writeChars(charArray);
        printer.writer.writeThrowable(throwable);
        printer.writeChar('\n');
        // In that example only the 3 leading frames are printed here, and the 7 shared ones are
        // summed up in the line below.
        writeStackFrames(printer, trace, trace.length - length);
        if (length != 0) {
            for (int tab = 0; tab < depth; tab++) {
                printer.writer.writeChar('\t');
            }
            printer.writeChars(TAB_ELLIPSIS_CHARS);
            printer.writer.writeInt(length);
            printer.writeChars(MORE_CHARS);
        }
        Throwable[] suppressed = throwable.getSuppressed();
        for (Throwable suppressedThrowable : suppressed) {
            // Suppressed throwables are indented one level more and compared against this
            // throwable, not the outermost one.
            writeCause(printer, SUPPRESSED_CHARS, depth + 1, suppressedThrowable, throwable);
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            // The cause keeps the current depth and is compared against this throwable. The
            // recursion stops at a throwable whose cause is null.
            writeCause(printer, CAUSED_BY_CHARS, depth, cause, throwable);
        }
    }
}
