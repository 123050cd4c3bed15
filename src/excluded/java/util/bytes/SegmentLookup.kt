/*
 * Binary-searches directory for pos + 1 and returns the index of an equal entry, or else of the
 * first larger entry.
 */
package util.bytes

import okio.SegmentedByteString

internal fun SegmentedByteString.segmentForOffset(pos: Int): Int {
  val directory = directory
  val key = pos + 1
  var low = 0
  var high = segments.size - 1
  val index: Int
  while (true) {
    if (low <= high) {
      val mid = (low + high) ushr 1
      val midVal = directory[mid]
      if (midVal < key) {
        low = mid + 1
        continue
      }
      if (midVal > key) {
        high = mid - 1
        continue
      }
      index = mid
    } else {
      // Not found: encode the insertion point.
      index = -low - 1
    }
    break
  }
  // With entries 3, 7, 10, pos 3 gives key 4, low stops at 1, and inv() returns 1.
  return if (index < 0) index.inv() else index
}
