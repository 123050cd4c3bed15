package util.bytes

import timeout.util.g_2
import timeout.util.s_2
import timeout.util.x_2

@JvmField
val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Returns true if the bytes starting at `pos` in `segment` are equal to
 * `bytes[1 until bytesLimit]`, following the segment chain as needed.
 */
fun rangeEquals(
  segment: x_2,
  pos: Int,
  bytes: ByteArray,
  bytesLimit: Int
): Boolean {
  var segment = segment
  var pos = pos
  var segmentLimit = segment.c
  var segmentData = segment.a
  // Starts at 1, so bytes[0] is never compared; bytesLimit must not exceed bytes.size.
  var i = 1
  while (i < bytesLimit) {
    // Reaching segmentLimit moves on to segment.f, and throws if that is null before bytesLimit is
    // reached.
    if (pos == segmentLimit) {
      segment = segment.f!!
      segmentData = segment.a
      pos = segment.b
      segmentLimit = segment.c
    }
    if (segmentData[pos] != bytes[i]) return false
    pos++
    i++
  }
  return true
}

fun g_2.readUtf8Line(newline: Long): String {
  // newline > 0 keeps the lookback in range; e.g. newline 5 with '\r' at 4 reads 4 bytes and skips
  // 2.
  return if (newline > 0 && x(newline - 1) == '\r'.code.toByte()) {
    // Read everything until '\r\n', then skip the '\r\n'.
    val result = N(newline - 1)
    skip(2L)
    result
  } else {
    // Read everything until '\n', then skip the '\n'.
    val result = N(newline)
    skip(1L)
    result
  }
}

/**
 * Walks the trie of `options` over the bytes of this buffer and returns the index of the
 * matched option, or of the longest option that is a prefix of the bytes read. If the
 * buffer runs out before the trie is resolved and `selectTruncated` is true, returns -2.
 */
internal fun g_2.selectPrefix(
  options: s_2,
  selectTruncated: Boolean
): Int {
  // With no head nothing can match: -2 if truncation is requested, otherwise -1.
  val head = a
    ?: return if (selectTruncated) -2 else -1

  var s: x_2? = head
  var data = head.a
  var pos = head.b
  var limit = head.c

  val trie = options.b
  var triePos = 0

  var prefixIndex = -1

  navigateTrie@ while (true) {
    // Take the node we're currently at.
    val scanOrSelect = trie[triePos++]
    val possiblePrefixIndex = trie[triePos++]
    if (possiblePrefixIndex != -1) {
      prefixIndex = possiblePrefixIndex
    }

    // The prefix index is taken before this stop, so a node reached when the data ends still
    // counts.
    if (s == null) break

    var nextStep: Int
    var nextPos: Int
    if (scanOrSelect < 0) {
      // Scan node: the following bytes must match the trie one by one.
      val trieLimit = triePos + -scanOrSelect
      while (true) {
        nextPos = pos + 1
        // Mask to 0..255 so bytes above 0x7f compare equal to the unsigned trie values.
        val byte = data[pos].toInt() and 0xff
        if (byte != trie[triePos++]) return prefixIndex
        val scanComplete = triePos == trieLimit

        if (nextPos == limit) {
          s = s!!.f!!
          nextPos = s.b
          data = s.a
          limit = s.c
          // Coming back around to head means every byte has been read.
          if (s === head) {
            if (!scanComplete) break@navigateTrie // The buffer ended in the middle of a scan.
            s = null // We are done if we're back to the first segment.
          }
        }

        if (scanComplete) {
          nextStep = trie[triePos]
          break
        }
        pos = nextPos
      }
    } else {
      // Select node: pick the child whose byte matches the next byte.
      val selectChoiceCount = scanOrSelect
      nextPos = pos + 1
      val byte = data[pos].toInt() and 0xff
      val selectLimit = triePos + selectChoiceCount
      while (true) {
        if (triePos == selectLimit) return prefixIndex // no matches
        if (byte == trie[triePos]) {
          nextStep = trie[triePos + selectChoiceCount]
          // Consume this byte.
          if (nextPos == limit) {
            s = s!!.f!!
            nextPos = s.b
            data = s.a
            limit = s.c
            if (s === head) {
              s = null // We are done if we're back to the first segment.
            }
          }
          break
        }
        triePos++
      }
    }

    // A non-negative step is a full match; a negative one points to the next node.
    if (nextStep >= 0) return nextStep
    // A negative step holds the next node's trie offset; e.g. -12 continues at 12.
    triePos = -nextStep
    pos = nextPos
  }

  // The buffer ran out before the trie was resolved.
  if (selectTruncated) return -2
  return prefixIndex
}
