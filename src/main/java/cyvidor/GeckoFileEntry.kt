/*
 * An immutable value pairing a file path with its hash and size.
 */
package cyvidor

data class GeckoFileEntry(
    val filePath: String,
    val fileHash: String,
    val fileSize: Long
)
