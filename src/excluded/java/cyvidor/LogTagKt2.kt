package cyvidor

/**
 * simpleName is nullable because it is null for anonymous classes.
 */
private val TAG: String? = GetExternalChallengeRepository::class.simpleName
