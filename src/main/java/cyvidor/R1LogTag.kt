package cyvidor

/**
 * Typed as nullable because KClass.simpleName is nullable.
 */
internal val configRepositoryTag = ConfigRepository2::class.simpleName
