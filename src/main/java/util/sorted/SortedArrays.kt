package util.sorted

object SortedArrays {

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    @JvmField
    val EMPTY_INTS = IntArray(0)

    @JvmField
    val EMPTY_LONGS = LongArray(0)

    // Returns the index of value, or the bitwise complement of its insertion point.
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // Unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }

    // Returns the index of value, or the bitwise complement of its insertion point.
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }
}
