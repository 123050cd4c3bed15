/*
 * Drives long-press drag reordering of a RecyclerView that sits inside a NestedScrollView,
 * allowing only vertical moves and no swipes. Selecting an item scales it up and notifies the
 * adapter, and each move step is reported to the adapter. Releasing the item scales it back down
 * and calls onItemClear. While dragging, onChildDraw checks the dragged item's on-screen
 * neighbours and nudges the outer scroll view by scrollOffset pixels, so the drag can reach rows
 * outside the visible area.
 */
package com.ss.android.business.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Canvas
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.common.utility.context.BaseApplication
import lib.app.main.base.adapter.ItemMoveAdapter
import common.base.ui.util.DensityUtils
import lib.kit.common.view.ViewUtils

class DragItemTouchHelperCallback(val scrollView: NestedScrollView, val adapter: ItemMoveAdapter) : ItemTouchHelper.Callback() {
    // scrollView滚动时的偏移像素
    val scrollOffset = DensityUtils.dp2px(BaseApplication.getInstance(), 1).toInt()
    /**
     * Drag scale: a 100 px tall item is drawn 108 px tall while held; the animations go from 1.0
     * to 1.08 and back, each over 200 ms.
     */
    val scaleFactor = 1.08f

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val scaleX =
            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", scaleFactor, 1.0f)
        val scaleY =
            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", scaleFactor, 1.0f)
        val animSet = AnimatorSet()
        animSet.setDuration(200)
        animSet.playTogether(scaleX, scaleY)
        animSet.start()

        super.clearView(recyclerView, viewHolder)
        // onItemClear closes the sequence that onItemSelected opened in onSelectedChanged.
        adapter.onItemClear(viewHolder)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Swipe flags are 0, so swipes never start and onSwiped can stay empty.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // onChildDraw runs on each drag frame, so every frame can queue another scrollOffset
            // step; holding a row at the edge keeps scrolling.
            ViewUtils.runTask(null, {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position = viewHolder.bindingAdapterPosition
                // Gets the view one adapter position above; if it is not laid out, the location
                // stays 0,0 and the upward branch is not taken.
                val firstCompletelyVisibleItemPosition = layoutManager.findViewByPosition(position - 1)
                val firstItemLocation = IntArray(2)
                firstCompletelyVisibleItemPosition?.run {
                    getLocationOnScreen(firstItemLocation)
                }
                // A negative screen y means the item above is past the screen top. Example:
                // scrollOffset 3 px gives a second argument of -3.
                if (firstItemLocation[1] < 0) {
                    scrollView.post {
                        // 0 - scrollX also brings any horizontal scroll back to 0 while moving the
                        // view up.
                        scrollView.smoothScrollBy(0 - scrollView.scrollX, -scrollOffset, 250)
                    }
                } else {
                    val lastCompletelyVisibleItemPosition = layoutManager.findViewByPosition(position + 1)
                    val lastItemLocation = IntArray(2)
                    lastCompletelyVisibleItemPosition?.run {
                        getLocationOnScreen(lastItemLocation)
                    }
                    val listLocation = IntArray(2)
                    recyclerView.getLocationOnScreen(listLocation)
                    // bottom is the screen y of the lower neighbour's bottom edge, or 0 when there
                    // is no such view.
                    val bottom = lastItemLocation[1] + (lastCompletelyVisibleItemPosition?.height
                        ?: 0)
                    // Scrolls down only when that edge reaches the list's screen bottom. Example:
                    // list top 200 and height 1000 give 1200, so a bottom of 1250 scrolls and 1150
                    // returns.
                    if (bottom < listLocation[1] + recyclerView.measuredHeight) {
                        return@runTask Unit
                    }
                    scrollView.post {
                        scrollView.smoothScrollBy(0 - scrollView.scrollX, scrollOffset, 250)
                    }
                }
            }, 1)
        }
        // super draws the item's translation for every state except swipe, which already returned.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
         // Every move is accepted. The adapter receives the adapter positions of the dragged and target holders at
         // each step.
         adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
         return true
    }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && holder != null) {
            // On release this is called with ACTION_STATE_IDLE and a null holder, so nothing runs
            // here and clearView handles the reset.
            adapter.onItemSelected(holder)
            val scaleX =
                ObjectAnimator.ofFloat(holder.itemView, "scaleX", 1.0f, scaleFactor)
            val scaleY =
                ObjectAnimator.ofFloat(holder.itemView, "scaleY", 1.0f, scaleFactor)
            val animSet = AnimatorSet()
            animSet.setDuration(200)
            animSet.playTogether(scaleX, scaleY)
            animSet.start()
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {

    }

}
