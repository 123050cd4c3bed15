/*
 * Contract for certificates addressed by a SourceType plus an index. It offers a coroutine fetch
 * that may throw CertificateException, lookups of a stored certificate, its PublicKey and its
 * trust status, a coroutine clearAll, and registration of a PkiApi listener.
 */
package cyvidor;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CertificateStore {
    void addListener(@NotNull PkiApi pkiApi);

    Object clearAll(@NotNull Continuation<? super Unit> continuation);

    Object fetchCertificate(@NotNull SourceType type, int index, @NotNull Continuation<? super Certificate> continuation) throws CertificateException;

    /**
     * Unannotated return, unlike the coroutine fetch, so callers should not assume a stored
     * certificate exists for every type and index.
     */
    Certificate getStoredCertificate(@NotNull SourceType type, int index);

    PublicKey getPublicKey(@NotNull SourceType type, int index) throws NoSuchAlgorithmException, InvalidKeySpecException;

    boolean isTrusted(@NotNull SourceType type, int index);
}
