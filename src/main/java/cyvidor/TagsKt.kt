/*
 * Exposes PublicKeySignatureVerifier's simple name as a shared log tag.
 */
package cyvidor

private val TAG = PublicKeySignatureVerifier::class.simpleName

internal fun getTag(): String? = TAG
