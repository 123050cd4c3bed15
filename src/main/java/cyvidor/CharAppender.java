/*
 * Appends base and then one char to the caller's builder and returns the builder's whole text,
 * including any earlier contents; for example, builder "x", base "ab" and 'c' give "xabc".
 */
package cyvidor;

public final class CharAppender {
    public static String appendChar(StringBuilder builder, String base, char suffix) {
        builder.append(base);
        builder.append(suffix);
        return builder.toString();
    }
}
