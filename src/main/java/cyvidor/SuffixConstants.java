/*
 * Holds a fixed two-element list of suffix strings, -RC and -TC, built once when the class loads
 * and returned by getSuffixes.
 */
package cyvidor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SuffixConstants {
    @NotNull
    public static final List<String> suffixes;

    static {
        suffixes = kotlin.collections.CollectionsKt.listOf(new String[]{"-RC", "-TC"});
    }

    @NotNull
    public static final List<String> getSuffixes() {
        return suffixes;
    }
}
