package cyvidor

/**
 * Typed String? because KClass.simpleName is nullable.
 */
internal val TAG = KeyProvider::class.simpleName
