/*
 * Contract for checking a signature over a byte array against either a bare public key or a
 * certificate. Each check returns a boolean and may throw the java.security key, algorithm or
 * signature exceptions.
 */
package cyvidor;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.Certificate;

import org.jetbrains.annotations.NotNull;

public interface ByteArraySignatureVerifier {
    boolean verify(@NotNull byte[] data, @NotNull byte[] signature, @NotNull PublicKey publicKey) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException;

    boolean verify(@NotNull byte[] data, @NotNull byte[] signature, @NotNull Certificate certificate) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException;
}
