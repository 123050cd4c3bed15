/*
 * Defines where public keys come from and how other throwables are wrapped as SDK exceptions.
 */
package cyvidor

import java.security.PublicKey

interface KeyProvider {
    /**
     * Keys are chosen by both the source type and a numeric key version.
     */
    fun fetchPublicKey(type: SourceType, keyVersion: Int): PublicKey

    /**
     * Copies the wrapped throwable's message into the SdkException and keeps the original
     * available through throwable.
     */
    sealed class ThrowableWrapper(val throwable: Throwable) : SdkException(throwable.message) {
        class GenericThrowableWrapper(throwable: Throwable) : ThrowableWrapper(throwable)
    }
}
