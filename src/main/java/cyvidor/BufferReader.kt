package cyvidor

import java.nio.ByteBuffer
import java.nio.charset.Charset
import kotlin.text.Charsets.UTF_8

/**
 * Read a section of the buffer using an Int value
 */
internal fun ByteBuffer.readStringSection(value: Int, section: Byte, charSet: Charset = UTF_8) =
    readStringAt(PackedIntKt.replaceHighBits(value, section), PackedIntKt.getHighBits(value), charSet)

/**
 * Returns a string with a [length] of bytes
 * @param position start of the string, or null to read from the current position
 * @param length count of bytes
 * @param charSet the charset used to decode the bytes
 */
internal fun ByteBuffer.readStringAt(position: Int? = null, length: Int, charSet: Charset = UTF_8): String =
    charSet.decode(readSlice(position, length)).toString()

/**
 * Create a fixed length buffer slice from the current position
 * @param position start of the slice, or null to start at the current position
 * @param length count of bytes
 * @param repositionAfterAccess if true, the position of this buffer is restored after the read,
 * otherwise it is moved past the slice. Default is false.
 */
internal fun ByteBuffer.readSlice(
    position: Int? = null,
    length: Int,
    repositionAfterAccess: Boolean = false,
): ByteBuffer {
    // Saved so the caller's position can be restored when asked.
    val defaultPosition = position()
    if (position != null) {
        if (position > limit()) {
            throw ConfigException("Section position [$position] is out of array bounds [limit: ${limit()}]")
        }
        position(position)
    }
    // Checked after any move, so length is measured from the requested start.
    if (length > remaining()) {
        throw ConfigException(
            "Section length: $length is out of array bounds " +
                "[position: ${position()}, limit: ${limit()}]",
        )
    }
    // slice() starts at the current position and gets big-endian order, so the parent's order is
    // copied over for later int and float views.
    return slice().apply {
        limit(length)
    }.order(order()).also {
        if (repositionAfterAccess) {
            position(defaultPosition)
        } else {
            // Inside also, position refers to this buffer, not the slice.
            position(position() + length)
        }
    }
}

/**
 * Gets a slice and convert each 4 bytes to an int
 * @param value raw value index if the section start position
 * @param section the section offset
 */
internal fun ByteBuffer.readIntList(value: Int, section: Byte): List<Int> {
    val length = PackedIntKt.getHighBits(value)
    // Each element takes 4 bytes in the buffer's byte order, so a count of 3 reads 12 bytes.
    return readSlice(PackedIntKt.replaceHighBits(value, section), length * 4)
        .asIntBuffer().let { IntArray(length).apply(it::get).toList() }
}
