package cyvidor

/**
 * Holds the simple name of StoredConfigRepository, which may be null.
 */
private val TAG = StoredConfigRepository::class.simpleName
