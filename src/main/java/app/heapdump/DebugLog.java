package app.heapdump;

import android.util.Log;

import androidx.annotation.NonNull;

/** Lightway internal logger abstraction. */
public final class DebugLog {

  public static final class LogPrinter {
    public final void print(@NonNull String format, @NonNull Object... args) {
      // Nothing is formatted unless DebugFlags.enabled is set, so disabled logging costs only this
      // check.
      if (!DebugFlags.enabled ){
        return;
      }

      String msg = String.format(format, args);

      final int MAX_CHARS_IN_PRINTED_LOG_ENTRY = 4000;
      if (msg.length() >= MAX_CHARS_IN_PRINTED_LOG_ENTRY) {
        // Long messages are split into lines.
        String[] split = msg.split("\n", -1);
        for (String line : split) {
        }
      }
    }
  }

  /**
   * volatile so that a replaced printer is seen by every thread.
   */
  public volatile static  LogPrinter printer = new LogPrinter();

  public static void error(
          @NonNull String format, Throwable e, @NonNull Object... args) {
    // The args are formatted here, and the text with the stack trace appended is passed to print
    // as a single argument.
    printer.print("%s", String.format(format, args) + '\n' + Log.getStackTraceString(e));
  }

  public static void debug(@NonNull String format, @NonNull Object... args) {
    printer.print(format, args);
  }
}
