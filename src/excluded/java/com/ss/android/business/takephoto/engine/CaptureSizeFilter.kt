/*
 * Sorts candidate capture sizes with nested comparators built from the target ratio, width and
 * height. The list comes back reordered, with no element removed.
 */
package com.ss.android.business.takephoto.engine

internal class CaptureSizeFilter(
    private val ratio: Float,
    private val width: Int,
    private val height: Int,
    private val engine: CameraXEngine
) : k0.b_2 {
    override fun a(list: List<*>): List<*> {
        val aspectRatioComparator =
            AspectRatioComparator(PreviewSizeComparator(engine, width, height), engine, ratio)
        // The target area is multiplied as Long so it cannot overflow Int for large widths and
        // heights.
        return list.sortedWith(
            AreaFallbackComparator(
                AreaComparator(
                    aspectRatioComparator,
                    engine,
                    width,
                    height,
                    height.toLong() * width.toLong()
                ),
                engine
            )
        )
    }
}
