package cyvidor

/**
 * Holds the simple name of ConfigRepository2, which may be null.
 */
private val TAG = ConfigRepository2::class.simpleName
