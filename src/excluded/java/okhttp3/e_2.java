/*
 * Callback contract for a Call that ends with either an IOException or a z_2.
 */
package okhttp3;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface e_2 {
    void onFailure(@NotNull Call call, @NotNull IOException exception);

    void onResponse(@NotNull Call call, @NotNull z_2 response);
}
