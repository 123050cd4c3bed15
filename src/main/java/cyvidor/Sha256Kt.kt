/*
 * Computes SHA-256 digests of files, paths, UTF-8 strings and byte arrays, and returns either raw
 * bytes or lowercase hex. The extension properties forward to these same functions.
 */
package cyvidor

import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.security.MessageDigest

internal fun hashFile(file: File): String {
    val md = MessageDigest.getInstance("SHA-256")
    file.inputStream().use { fis ->
        val buf = ByteArray(16 * 1024)
        var r: Int
        // Reads 16 KiB at a time until read returns -1 at end of stream, so the file never has to
        // sit whole in memory.
        while (fis.read(buf).also { r = it } > 0) md.update(buf, 0, r)
    }
    return toHex(md.digest())
}

internal fun hashString(s: String): String {
    val md = MessageDigest.getInstance("SHA-256")
    md.update(s.toByteArray(Charsets.UTF_8))
    return toHex(md.digest())
}

internal fun hashPath(path: Path): String {
    val md = MessageDigest.getInstance("SHA-256")
    Files.newInputStream(path).use { ins ->
        val buf = ByteArray(16 * 1024); var r: Int
        while (ins.read(buf).also { r = it } > 0) md.update(buf, 0, r)
    }
    return toHex(md.digest())
}

internal fun digestBytes(bytes: ByteArray): ByteArray {
    val md = MessageDigest.getInstance("SHA-256")
    md.update(bytes)
    return md.digest()
}

internal fun hexDigest(bytes: ByteArray): String = toHex(digestBytes(bytes))

/**
 * Each byte becomes two lowercase hex digits, so a 32-byte digest gives a 64-character string.
 */
private fun toHex(bytes: ByteArray): String = bytes.joinToString(separator = "") { b ->
    "%02x".format(b)
}

/**
 * These properties hash again on every access, and nothing is cached.
 */
internal val File.hashFile get() = cyvidor.hashFile(this)
internal val Path.hashFile get() = cyvidor.hashPath(this)
internal val String.hashString get() = cyvidor.hashString(this)
internal val ByteArray.hexDigest get() = cyvidor.hexDigest(this)
internal val ByteArray.digestBytes get() = cyvidor.digestBytes(this)
