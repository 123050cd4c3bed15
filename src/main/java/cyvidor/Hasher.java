package cyvidor;

import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

/**
 * Turns a string into a digest byte array and may throw NoSuchAlgorithmException.
 */
public interface Hasher {

    @NotNull
    byte[] digest(@NotNull String input) throws NoSuchAlgorithmException;
}
