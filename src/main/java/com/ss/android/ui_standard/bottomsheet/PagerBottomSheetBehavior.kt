package com.ss.android.ui_standard.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet behavior of the pager popups ([PagerPopupFragment]); `scrollable` says whether
 * the user may drag the sheet.
 */
class PagerBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    var scrollable: Boolean
        get() = isDraggable
        set(value) {
            isDraggable = value
        }

    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    companion object {
        /** The behavior of [view]; IllegalArgumentException when its layout params hold none. */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): PagerBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? PagerBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with PagerBottomSheetBehavior")
        }
    }
}
