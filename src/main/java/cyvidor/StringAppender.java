/*
 * Appends base and then suffix to the caller's builder and returns its whole text, including
 * anything already in it.
 */
package cyvidor;

public final class StringAppender {
    public static String appendString(StringBuilder builder, String base, String suffix) {
        builder.append(base);
        builder.append(suffix);
        return builder.toString();
    }
}
