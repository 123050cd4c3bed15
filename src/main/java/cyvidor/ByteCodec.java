/*
 * Converts strings to byte arrays and back, with both results declared non-null.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public interface ByteCodec {
    @NotNull
    byte[] decode(@NotNull String data);

    @NotNull
    String encode(@NotNull byte[] data);
}
