/*
 * Log tag set to StoredConfigRepository's simple class name, which is nullable.
 */
package cyvidor

internal val configRepositoryTag = StoredConfigRepository::class.simpleName
