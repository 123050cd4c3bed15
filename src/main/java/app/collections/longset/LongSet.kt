package app.collections.longset

internal class LongSet {
    var size = 0

    private var items = LongArray(2)

    fun add(value: Long) {
        // Only the first `size` slots hold elements; the rest is spare capacity.
        for (i in 0 until size) {
            if (items[i] == value) return
        }
        val nextSize = size
        if (nextSize >= items.size) {
            // A full array doubles, e.g. 2 slots become 4; nextSize + 1 still grows a zero-length
            // array.
            items = items.copyOf(maxOf(nextSize + 1, items.size * 2))
        }
        items[nextSize] = value
        if (nextSize >= size) {
            size = nextSize + 1
        }
    }
}
