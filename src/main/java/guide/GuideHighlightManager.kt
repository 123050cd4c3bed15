/*
 * Places a guide's highlight view for a chosen entry. It hides the previously shown layout, wraps
 * the entry's view in a new non-clickable FrameLayout added to the root, and sets the view's top
 * from the anchor and the placement code. The position is computed at once if the view is already
 * laid out, and otherwise in a one-shot layout listener that uses the same rules. Each placed view
 * is recorded so clear() can remove its wrapper, and currentLayout is also read by the fade-in
 * listener.
 */
package guide

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.ui.PaddingUtils

class GuideHighlightManager(val rootView: ViewGroup, val params: GuideController.GuideParams) {

    /**
     * Can hold the same view more than once if an index is highlighted repeatedly; clear() finds
     * each wrapper through the view's parent.
     */
    val highlightViews = mutableListOf<View>()

    var currentLayout: View? = null

    fun highlight(index: Int, isGain: Boolean) {
        // An out-of-range index changes nothing, so the previous layout stays visible.
        if (index >= 0 && index < params.highlights.size) {
            currentLayout?.hide()
            val highlightInfo: GuideController.HighlightInfo? = params.highlights[index]
            val value: GuideController.HighlightInfo? =
                if (highlightInfo != null && highlightInfo.enabled) highlightInfo else null
            if (value != null) {
                val highlightView = value.highlightView
                if (highlightView != null) {
                    highlightViews.add(highlightView)
                    // A view can have only one parent, so it is detached from any earlier wrapper
                    // before being added to the new FrameLayout, since addView would throw
                    // otherwise.
                    if (isGain || highlightView.parent != null) {
                        highlightView.parent
                            ?.let { (it as? ViewGroup)?.removeView(highlightView) }
                    }
                    val frameLayout = FrameLayout(rootView.context)
                    frameLayout.isClickable = false
                    frameLayout.addView(highlightView)
                    // Sizes and positions can be relied on only after a layout pass with none
                    // pending; otherwise the listener below waits for one.
                    if (highlightView.isLaidOut && !highlightView.isLayoutRequested) {
                        val j2: Int
                        val j3: Int
                        if (value.anchorView != null) {
                            val iArr = IntArray(2)
                            value.anchorView?.getLocationOnScreen(iArr)
                            // j3 receives the anchor's top in screen coordinates, and j2 receives
                            // the anchor's height.
                            j3 = iArr[1]
                            j2 = value.anchorView?.height ?: 0
                        } else {
                            val rect = value.anchorRect
                            j3 = rect.top
                            j2 = rect.height()
                        }
                        // 1: above the anchor, 2: below the anchor, 3: bottom of the root plus offset, else bottom of the root
                        val placement = value.placement
                        // With an anchor top of 400, an anchor height of 50, a view height of 100,
                        // an offset of 10 and a root height of 1000: placement 1 gives 290,
                        // placement 2 gives 460, placement 3 gives 910, and any other value gives
                        // 900.
                        val top = if (placement == 1) {
                            j3 - highlightView.height - value.offset
                        } else if (placement != 2) {
                            if (placement == 3) {
                                ((rootView.height - highlightView.height) + value.offset)
                            } else {
                                rootView.height - highlightView.height
                            }
                        } else {
                            (j3 + j2) + value.offset
                        }
                        // Passes the top to the padding helper and then lays the view out at that
                        // top, keeping its left, right and height.
                        PaddingUtils.setTopPaddingCompat(top, highlightView)
                        highlightView.layout(
                            highlightView.left,
                            top,
                            highlightView.right, top + highlightView.height
                        )
                    } else {
                        highlightView.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int,
                                oldR: Int, oldB: Int
                            ) {
                                // Removed first, so the position is computed only on the first
                                // layout change.
                                view.removeOnLayoutChangeListener(this)
                                val top: Int
                                val top2: Int
                                val height: Int
                                if (value.anchorView != null) {
                                    val location = IntArray(2)
                                    value.anchorView?.getLocationOnScreen(location)
                                    // height receives the anchor's screen top and top2 the
                                    // anchor's height, the same values that j3 and j2 hold in the
                                    // branch above.
                                    height = location[1]
                                    top2 = value.anchorView?.height ?: 0
                                } else {
                                    val rect = value.anchorRect
                                    height = rect.top
                                    top2 = rect.height()
                                }
                                val placement = value.placement
                                top = if (placement == 1) {
                                    height - highlightView.height - value.offset
                                } else if (placement != 2) {
                                    if (placement == 3) {
                                        ((rootView.height - highlightView.height) + value.offset)
                                    } else {
                                        rootView.height - highlightView.height
                                    }
                                } else {
                                    (height + top2) + value.offset
                                }
                                PaddingUtils.setTopPaddingCompat(top, highlightView)
                                highlightView.layout(
                                    highlightView.left,
                                    top,
                                    highlightView.right, top + highlightView.height
                                )
                            }
                        })
                    }
                    // The wrapper is tracked and attached even when positioning waits for the
                    // listener.
                    currentLayout = frameLayout
                    rootView.addView(frameLayout)
                }
            } else {
                // The previous layout was already hidden above, so a disabled entry leaves no
                // highlight shown.
                currentLayout = null
            }
        }
    }

    /**
     * Removes each recorded view's current parent, normally its wrapper, from the root, then
     * empties the list so that a second call does nothing.
     */
    fun clear() {
        highlightViews.forEach {
            (it.parent as? View)?.let { p -> rootView.removeView(p) }
        }
        highlightViews.clear()
    }
}
