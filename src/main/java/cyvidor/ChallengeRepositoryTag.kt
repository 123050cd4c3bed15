/*
 * Holds the simple class name of GetExternalChallengeRepository, for use as a log tag.
 */
package cyvidor

internal val challengeRepositoryTag: String? = GetExternalChallengeRepository::class.simpleName
