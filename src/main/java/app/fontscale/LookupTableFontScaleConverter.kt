/*
 * Converts between sp and dp with two parallel lookup tables: sp-to-dp searches fromSpValues and
 * reads toDpValues, and dp-to-sp does the reverse. Both go through PiecewiseLinearInterpolator,
 * which works on the absolute value and restores the sign afterwards. It interpolates between
 * neighbouring entries and extrapolates with the last ratio. The array being searched must be
 * sorted ascending for the binary search.
 */
package app.fontscale

import kotlin.math.abs
import kotlin.math.sign

internal class LookupTableFontScaleConverter(
        @JvmField val fromSpValues: FloatArray,
        @JvmField val toDpValues: FloatArray) : FontScaleConverter {

    /**
     * Lengths must match and be non-zero because an index found in one array is read from the
     * other.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(dp: Float): Float {
        return PiecewiseLinearInterpolator.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return PiecewiseLinearInterpolator.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        return other is LookupTableFontScaleConverter
                && fromSpValues.contentEquals(other.fromSpValues)
                && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        val fromSp = fromSpValues.contentToString()
        val toDp = toDpValues.contentToString()

        return "FontScaleConverter{fromSpValues=$fromSp, toDpValues=$toDp}"
    }

    object PiecewiseLinearInterpolator {
        // 通过Piecewise Function (linear interpolation)来完成数值映射
        fun interpolate(value: Float, x: FloatArray, y: FloatArray): Float {
            val rawValue = abs(value)
            val signValue = sign(value)
            // 进行边界点搜索LookUp
            val index = x.binarySearch(rawValue)
            // With fromSp [8, 10, 12] and toDp [8, 10, 16], sp -12 finds index 2 and returns -1 *
            // 16 = -16.
            if (index >= 0) {
                // 精确值，无需插值
                return signValue * y[index]
            } else {
                // 取上一个下标
                val insertionIndex = index.inv()
                // For sp 11 the inverted insertion index is 2, so lastIndex 1 brackets it between
                // 10 and 12.
                val lastIndex = insertionIndex - 1

                return signValue * when {
                    // 插入节点在边界之外，用同样的数率进行外插（value 自带符号）
                    lastIndex >= x.lastIndex -> {
                        if (x.last() == 0.0f) return 0.0f
                        // Returns directly and skips the sign multiplication; for sp 20, lastIndex
                        // 2 gives 20 * 16 / 12 ≈ 26.67.
                        return value * (y.last() / x.last())
                    }
                    // 对0进行插值(从0，0开始)
                    lastIndex == -1 -> {
                        // Below the first entry, the segment runs from (0, 0) to the first table
                        // pair.
                        LinearInterpolator.interpolate(0.0f, y.first(),
                                0.0f, x.first(),
                                rawValue)
                    }
                    // 介于两点之间的插值
                    else -> {
                        LinearInterpolator.interpolate(y[lastIndex], y[lastIndex + 1],
                                x[lastIndex], x[lastIndex + 1],
                                rawValue)
                    }
                }
            }
        }
    }
}
