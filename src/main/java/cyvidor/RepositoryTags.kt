/*
 * Holds a log tag from TtpApi's simple class name; simpleName can be null.
 */
package cyvidor

internal val eventRepositoryTag = TtpApi::class.simpleName
