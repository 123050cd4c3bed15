/*
 * Reserves gaps between RecyclerView items and paints them in one colour, with separate sizes for
 * the first item, the last item and the items between. getItemOffsets chooses the side of each
 * item a gap sits on, and onDraw paints a strip of the same size on the same side, so the two
 * methods must change together or the paint stops covering the gap. In horizontal lists gaps sit
 * left of items; in vertical lists they sit above them, or below when includeEdges is set. All
 * sizes are dp values passed through dip2Px with the application context.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

/**
 * orientation is compared with OrientationHelper.HORIZONTAL and VERTICAL (0 and 1); any other
 * value is laid out as vertical, but its first item gets no painted strip. leadingInset and
 * trailingInset shorten painted strips at their two ends without changing the reserved space.
 */
class DividerItemDecoration(
    context: Context,
    val orientation: Int,
    val firstOffset: Float,
    val startOffset: Float,
    val middleOffset: Float,
    val endOffset: Float,
    private val color: Int,
    private val leadingInset: Float = 0f,
    private val trailingInset: Float = 0f,
    private val includeEdges: Boolean = false,
): RecyclerView.ItemDecoration() {

    /**
     * Returns with no offsets when there is no adapter; each branch sets only the sides it needs
     * and leaves the other sides untouched.
     */
    override fun getItemOffsets(outRect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        val position = recyclerView.getChildAdapterPosition(view)
        val childCount = recyclerView.adapter?.itemCount ?: return
        if (orientation == OrientationHelper.HORIZONTAL) {
            // Horizontal: the first item gets firstOffset on its left and middle items get
            // middleOffset on their left. The last item gets startOffset on its left plus
            // endOffset on its right. A one-item list takes the first-item case and gets no
            // endOffset.
            val panding = if (position == 0) {
                firstOffset
            } else if (position == childCount - 1) {
                outRect.left = UIUtils.dip2Px(BaseApplication.appContext, startOffset).toInt()
                outRect.right = UIUtils.dip2Px(BaseApplication.appContext, endOffset).toInt()
                return
            } else {
                middleOffset
            }
            outRect.left = UIUtils.dip2Px(BaseApplication.appContext, panding).toInt()
            return
        }

        // Vertical first item: in a one-item list, firstOffset and endOffset go on opposite sides,
        // swapped by includeEdges. Otherwise firstOffset goes above the item, or below it with
        // includeEdges.
        if (position == 0) {
            if (childCount - 1 == 0) {
                if (includeEdges) {
                    outRect.bottom = UIUtils.dip2Px(BaseApplication.appContext, firstOffset).toInt()
                    outRect.top = UIUtils.dip2Px(BaseApplication.appContext, endOffset).toInt()
                    return
                }
                outRect.top = UIUtils.dip2Px(BaseApplication.appContext, firstOffset).toInt()
                outRect.bottom = UIUtils.dip2Px(BaseApplication.appContext, endOffset).toInt()
                return
            }
            if (includeEdges) {
                outRect.bottom = UIUtils.dip2Px(BaseApplication.appContext, firstOffset).toInt()
                return
            }
            outRect.top = UIUtils.dip2Px(BaseApplication.appContext, firstOffset).toInt()
            return
        }

        // Last item: with includeEdges, startOffset goes below it and endOffset above it through
        // the shared assignment at the end; without includeEdges, startOffset goes above and
        // endOffset below. Middle items get middleOffset above, or below with includeEdges.
        val top: Float = if (position == childCount - 1) {
            if (includeEdges) {
                outRect.bottom = UIUtils.dip2Px(BaseApplication.appContext, startOffset).toInt()
                endOffset
            } else {
                outRect.top = UIUtils.dip2Px(BaseApplication.appContext, startOffset).toInt()
                outRect.bottom = UIUtils.dip2Px(BaseApplication.appContext, endOffset).toInt()
                return
            }
        } else {
            if (includeEdges) {
                outRect.bottom = UIUtils.dip2Px(BaseApplication.appContext, middleOffset).toInt()
                return
            }
            middleOffset
        }
        // Reached only by the last item with includeEdges and by middle items without it.
        outRect.top = UIUtils.dip2Px(BaseApplication.appContext, top).toInt()
    }

    /**
     * Paints strips for attached children only, reusing the offsets and sides from getItemOffsets;
     * vertical strips span the padded width less both insets.
     */
    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        // The colour is fixed at construction and applied to a Paint built on each draw pass.
        val paint = Paint()
        paint.setColor(color)
        paint.setAntiAlias(true)
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val view: View? = recyclerView.getChildAt(i)
            if (view != null) {
                val position = recyclerView.getChildAdapterPosition(view)
                var left = 0f
                var top = 0f
                var right = 0f
                var bottom = 0f
                // A last item that is not also the first gets two strips: the startOffset strip is
                // drawn right away, and the endOffset strip is drawn by the shared drawRect at the
                // loop's end.
                if (position != 0 && position == (recyclerView.adapter?.itemCount ?: 0) - 1) {
                    if (orientation == OrientationHelper.HORIZONTAL) {
                        // Horizontal: a startOffset-wide strip ends at the item's left edge and an
                        // endOffset-wide strip starts at its right edge, matching the left and
                        // right offsets; their vertical extents come from padding and the insets.
                        val leftWithStart = view.left.toFloat() - UIUtils.dip2Px(BaseApplication.appContext, startOffset)
                        val topWithStart = recyclerView.height.toFloat() - recyclerView.paddingTop - UIUtils.dip2Px(
                            BaseApplication.appContext, leadingInset
                        )
                        val rightWithStart = view.left.toFloat()
                        val bottomWithStart = recyclerView.paddingBottom.toFloat() + UIUtils.dip2Px(
                            BaseApplication.appContext, trailingInset
                        )
                        canvas.drawRect(leftWithStart, topWithStart, rightWithStart, bottomWithStart, paint)
                        left = view.right.toFloat()
                        top = recyclerView.height.toFloat() - recyclerView.paddingTop.toFloat()
                        right = view.right.toFloat() + UIUtils.dip2Px(
                            BaseApplication.appContext, endOffset
                        )
                        bottom = (recyclerView.paddingBottom.toFloat() + UIUtils.dip2Px(
                            BaseApplication.appContext, trailingInset))
                    } else if (includeEdges) {
                        // Vertical with includeEdges: a startOffset strip under the item and an
                        // endOffset strip above it, mirroring the swapped offsets.
                        val leftWithStart = recyclerView.paddingLeft.toFloat() + UIUtils.dip2Px(
                            BaseApplication.appContext, leadingInset
                        )
                        val topWithStart = view.bottom.toFloat()
                        val rightWithStart = recyclerView.width.toFloat() - recyclerView.paddingRight -
                            UIUtils.dip2Px(BaseApplication.appContext, trailingInset)
                        val bottomWithStart = view.bottom.toFloat() + UIUtils.dip2Px(
                            BaseApplication.appContext, startOffset
                        )
                        canvas.drawRect(
                            leftWithStart, topWithStart, rightWithStart, bottomWithStart, paint
                        )
                        left = recyclerView.paddingLeft.toFloat() + UIUtils.dip2Px(
                            BaseApplication.appContext, leadingInset
                        )
                        top = view.top.toFloat() - UIUtils.dip2Px(
                            BaseApplication.appContext, endOffset
                        )
                        right = recyclerView.width.toFloat() - recyclerView.paddingRight -
                            UIUtils.dip2Px(BaseApplication.appContext, trailingInset)
                        bottom = view.top.toFloat()
                    } else {
                        // Vertical without includeEdges: a startOffset strip above the item and an
                        // endOffset strip below it.
                        val leftWithStart = recyclerView.paddingLeft.toFloat() + UIUtils.dip2Px(
                            BaseApplication.appContext, leadingInset
                        )
                        val topWithStart = view.top.toFloat() - UIUtils.dip2Px(
                            BaseApplication.appContext, startOffset
                        )
                        val rightWithStart = recyclerView.width.toFloat() - recyclerView.paddingRight -
                            UIUtils.dip2Px(BaseApplication.appContext, trailingInset)
                        val bottomWithStart = view.top.toFloat()
                        canvas.drawRect(leftWithStart, topWithStart, rightWithStart, bottomWithStart, paint)
                        left = recyclerView.paddingLeft.toFloat() + UIUtils.dip2Px(
                            BaseApplication.appContext, leadingInset
                        )
                        top = view.bottom.toFloat()
                        right = recyclerView.width.toFloat() - recyclerView.paddingRight -
                            UIUtils.dip2Px(BaseApplication.appContext, trailingInset)
                        bottom = view.bottom.toFloat() + UIUtils.dip2Px(
                            BaseApplication.appContext, endOffset
                        )
                    }
                } else {
                    // Every other item gets one strip: firstOffset for position 0, which includes
                    // the only item of a one-item list, and middleOffset otherwise.
                    val size = if (position == 0) firstOffset else middleOffset
                    // With an orientation other than 0 or 1, the first item is skipped and draws
                    // nothing.
                    if (position == 0 && orientation != 0 && orientation != 1) {
                        continue
                    }
                    // The horizontal strip sits left of the item and is size wide. The vertical
                    // strip is size tall and sits below the item with includeEdges, above it
                    // without. Example: view.top 100 and a size that converts to 16 px give a
                    // strip from y 84 to 100.
                    if (orientation == OrientationHelper.HORIZONTAL) {
                        left = view.left.toFloat() - UIUtils.dip2Px(BaseApplication.appContext, size)
                        top = recyclerView.height.toFloat() - recyclerView.paddingTop.toFloat() -
                            UIUtils.dip2Px(BaseApplication.appContext, leadingInset)
                        right = view.left.toFloat()
                        bottom = recyclerView.paddingBottom.toFloat() + UIUtils.dip2Px(
                            BaseApplication.appContext, trailingInset)
                    } else {
                        if (includeEdges) {
                            left = recyclerView.paddingLeft.toFloat() + UIUtils.dip2Px(
                                BaseApplication.appContext, leadingInset)
                            top = view.bottom.toFloat()
                            right = recyclerView.width.toFloat() - recyclerView.paddingRight -
                                UIUtils.dip2Px(BaseApplication.appContext, trailingInset)
                            bottom = view.bottom.toFloat() + UIUtils.dip2Px(
                                BaseApplication.appContext, size)
                        } else {
                            left = recyclerView.paddingLeft.toFloat() + UIUtils.dip2Px(
                                BaseApplication.appContext, leadingInset)
                            top = view.top.toFloat() - UIUtils.dip2Px(
                                BaseApplication.appContext, size)
                            right = recyclerView.width.toFloat() - recyclerView.paddingRight -
                                UIUtils.dip2Px(BaseApplication.appContext, trailingInset)
                            bottom = view.top.toFloat()
                        }
                    }
                }
                canvas.drawRect(left, top, right, bottom, paint)
            }
        }
    }
}
