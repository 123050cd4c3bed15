/*
 * Stores Bucket items by name, with lookup, a presence check and save.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public interface ItemStore {
    boolean contains(@NotNull String name);

    Bucket getItem(@NotNull String name);

    void save(@NotNull Bucket bucket);
}
