/*
 * Turns bottom-sheet callbacks into a direction on the shared sheet handle. Slides are compared
 * against a baseline offset stored on the handle, and settled states map to fixed directions.
 */
package app.sheet

import android.view.View
import com.bytedance.hybrid.spark.view.SparkSheetHandle
import com.bytedance.hybrid.spark.view.SparkSheetHandle.Direction
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * @className: SheetStateCallback
 */
class SheetStateCallback(private val sheetHandle: SparkSheetHandle) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The first slide sets the baseline and later slides compare to it, so with a baseline of
        // 0.4 an offset of 0.6 gives TOP and 0.2 gives BOTTOM.
        if (!sheetHandle.isDirectionInit) {
            sheetHandle.isDirectionInit = true
            sheetHandle.dragSlideOffset = slideOffset
        }
        val direction: Direction =
            if (slideOffset > sheetHandle.dragSlideOffset) {
                Direction.TOP
            } else if (slideOffset < sheetHandle.dragSlideOffset) {
                Direction.BOTTOM
            } else {
                Direction.DEFAULT
            }
        sheetHandle.changeSheetDirection(direction)
    }

    override fun onStateChanged(bottomSheet: View, state: Int) {
        val direction: Direction
        when (state) {
            // Collapsed (4) and hidden (5) reset the direction, and expanded (3) and half-expanded
            // (6) give TOP; dragging and settling leave it unchanged.
            4, 5 -> {
                direction = Direction.DEFAULT
            }
            3 -> {
                direction = Direction.TOP
            }
            6 -> {
                direction = Direction.TOP
            }
            else -> return
        }
        sheetHandle.changeSheetDirection(direction)
    }
}
