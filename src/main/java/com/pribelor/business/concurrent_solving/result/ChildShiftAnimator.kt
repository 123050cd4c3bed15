/*
 * A one-shot layout listener that, after the next layout, slides each RecyclerView child from its
 * recorded previous top to its new position. The caller captures previousTops before the layout
 * change. Children missing from the map, collapsed ones, and ones that did not move are skipped.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimationCurves

class ChildShiftAnimator(
    private val recyclerView: RecyclerView,
    private val previousTops: Map<View, Float>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the animation runs only for the one layout that follows registration.
        view.removeOnLayoutChangeListener(this)
        repeat(recyclerView.childCount) { index ->
            val child = recyclerView.getChildAt(index) ?: return@repeat
            if ((recyclerView.getChildViewHolder(child) as? Collapsible)?.isCollapsed == true) {
                return@repeat
            }
            val previousTop = previousTops[child] ?: return@repeat
            // The starting translation equals the old offset. For example, a previous top of 300
            // and a new top of 200 gives 100, so the child first appears where it was and eases to
            // 0 over 250 ms.
            val delta = previousTop - child.top
            if (delta == 0f) return@repeat
            child.animate().cancel()
            child.translationY = delta
            child.animate()
                .translationY(0f)
                .setDuration(250L)
                .setInterpolator(AnimationCurves.linear())
                .start()
        }
    }
}
