/*
 * Turns a horizontal swipe on the touch target into a move to the adjacent subject. A press
 * records its x in the shared downX array, and a single-finger release measures the distance
 * against 30dp converted to pixels. The target is the adapter's selectedIndex plus or minus one,
 * scrolled only when it stays within 1..subjectCount. Every event returns false, so the view's own
 * touch handling still runs.
 */
package com.ss.android.business.takephoto.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import kotlin.math.abs
import photosearch.subjects.SubjectListAdapter
import photosearch.subjects.SubjectScrollController

/**
 * 在 touch target 上水平滑动超过 30dp 时，切换到相邻的科目
 */
class SubjectSwipeListener(
    private val downX: FloatArray,
    private val manager: SubjectListManager,
    private val subjectCount: Int,
    private val scroller: SubjectScrollController
) : View.OnTouchListener {

    // 有第二根手指按下后，忽略随后的 ACTION_UP
    private var multiTouch = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (motionEvent == null) return false
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX[0] = motionEvent.x
                multiTouch = false
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                multiTouch = true
            }

            MotionEvent.ACTION_UP -> {
                if (multiTouch) {
                    multiTouch = false
                    return false
                }
                val distance = motionEvent.x - downX[0]
                // Converted on each release, so the threshold follows the current display density.
                val width = UIUtils.dip2Px(BaseApplication.instance, 30).toInt()
                if (abs(distance) > width) {
                    // If the adapter is missing or is not a SubjectListAdapter, the swipe is
                    // ignored.
                    val selectedIndex = (manager.subjectRecyclerView?.adapter as? SubjectListAdapter)?.selectedIndex
                        ?: return false
                    // A rightward swipe moves back and a leftward one moves forward. From 3, a
                    // 40dp swipe right gives 2 and a 40dp swipe left gives 4.
                    val nextIndex = if (distance > 0) selectedIndex - 1 else selectedIndex + 1
                    // With 5 subjects only 1..5 are allowed, so swiping past either end does
                    // nothing.
                    if (nextIndex in 1..subjectCount) {
                        scroller.scrollToIndex(
                            nextIndex, manager.subjectRecyclerView?.layoutManager as? LinearLayoutManager,
                            true
                        )
                    }
                }
            }
        }
        return false
    }

}
