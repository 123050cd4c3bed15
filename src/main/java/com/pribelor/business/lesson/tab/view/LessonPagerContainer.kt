/*
 * Wraps a ViewPager2 so that touches still land correctly while the pager is moved vertically
 * during a gesture.
 */
package com.pribelor.business.lesson.tab.view

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class LessonPagerContainer(
    context: Context,
    private val pager: ViewPager2
) : FrameLayout(context) {
    private var lastTranslationY = 0f

    init {
        // Keeps a translated pager clipped to the container's bounds.
        clipChildren = true
        addView(pager, LayoutParams(-1, -1))
    }

    // Shifts touch coordinates by how far the pager has been translated since the gesture began
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            lastTranslationY = pager.translationY
        }
        // Example: the pager's translationY is 0 at down and -30 later, so the offset is -30 and y
        // 500 becomes 470. Child mapping then subtracts the -30 translation, so the pager sees the
        // same local y as at down.
        val offsetY = pager.translationY - lastTranslationY
        if (offsetY == 0f) {
            return super.dispatchTouchEvent(event)
        }
        // A copy is shifted so the caller's event is left untouched; finally recycles it even if
        // dispatch throws.
        val mapped = MotionEvent.obtain(event)
        mapped.offsetLocation(0f, offsetY)
        return try {
            super.dispatchTouchEvent(mapped)
        } finally {
            mapped.recycle()
        }
    }
}
