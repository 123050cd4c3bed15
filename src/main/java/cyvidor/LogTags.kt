/*
 * Defines a file-private log tag taken from KeyProvider's simple class name.
 */
package cyvidor

private val TAG = KeyProvider::class.simpleName
