package cyvidor

/**
 * Computed once when the file is loaded. It is nullable because simpleName can be null.
 */
private val TAG = SignatureVerifier4::class.simpleName

internal fun getTag(): String? = TAG
