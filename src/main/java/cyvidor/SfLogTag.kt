/*
 * Log tag set to AsyncLoader's simple class name, which is nullable.
 */
package cyvidor

internal val asyncLoaderTag = AsyncLoader::class.simpleName
