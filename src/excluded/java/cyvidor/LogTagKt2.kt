package cyvidor

/**
 * simpleName is nullable because it is null for anonymous classes.
 */
val TAG: String? = ExternalChallengeRepository::class.simpleName
