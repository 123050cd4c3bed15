/*
 * Interface with two boolean methods: c takes a code and a message, e takes only a message.
 */
package okhttp3;

import org.jetbrains.annotations.NotNull;

public interface d0_2 {
    boolean c(int code, String message);

    boolean e(@NotNull String message);
}
