/*
 * Stores a log tag, a prefix such as "[a,b] " built from the extra strings, and the lowest
 * priority that Log.isLoggable accepts for the tag, computed once in the constructor. logIfEnabled
 * formats a message only when that level is DEBUG or lower.
 */
package app.log;

import android.util.Log;

import androidx.annotation.NonNull;

import logging.LogTag;

import java.util.Locale;

public final class TaggedLogger {

    public final String prefix;
    public final String tag;

    public final int level;

    public TaggedLogger(@NonNull String tag, @NonNull String... params) {
        int length = params.length;
        String prefix;
        if (length == 0) {
            prefix = "";
        } else {
            StringBuilder sb = new StringBuilder();
            // For "x","y" the prefix is "[x,y] ". Checking sb.length() > 1 puts commas only after
            // something follows the bracket, so "" then "y" gives "[y] ".
            sb.append('[');
            for (int i = 0; i < length; i ++) {
                String value = params[i];
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(value);
            }
            sb.append("] ");
            prefix = sb.toString();
        }
        this.prefix = prefix;

        this.tag = tag;

        new LogTag(tag);
        // Lowest priority that is loggable for the tag, or 8 if none is.
        int level = 2;
        while (level <= 7) {
            if (Log.isLoggable(tag, level)) {
                break;
            }
            level ++;
        }
        this.level = level;
    }

    public final void logIfEnabled(@NonNull String pattern, @NonNull Object... params) {
        if (this.level <= Log.DEBUG) {
            this.formatMessage(pattern, params);
        }
    }

    // Builds the prefixed message; the result is not used.
    @NonNull
    public final void formatMessage(@NonNull String pattern, @NonNull Object... params) {
        // Formatting runs only when arguments are given, so a pattern containing % with no
        // arguments is kept as written. Locale.US makes number formatting independent of the
        // device locale.
        if (params.length > 0) {
            pattern = String.format(Locale.US, pattern, params);
        }
        pattern = this.prefix.concat(pattern);
    }
}
