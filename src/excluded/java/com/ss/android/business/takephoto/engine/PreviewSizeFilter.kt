/*
 * Sorts candidate preview sizes with nested comparators built from the target ratio, width and
 * height, wrapped in a reverse-area comparator. Elements are reordered, and none are removed.
 */
package com.ss.android.business.takephoto.engine

internal class PreviewSizeFilter(
    private val ratio: Float,
    private val width: Int,
    private val height: Int,
    private val engine: CameraXEngine
) : k0.b_2 {
    override fun a(list: List<*>): List<*> {
        return list.sortedWith(
            AreaReverseComparator(
                AspectRatioFallbackComparator(
                    OrientationComparator(engine, width, height),
                    engine,
                    ratio
                )
            )
        )
    }
}
