/*
 * Finds the shortcut list item whose view tag equals shortCutKey and stores its window bounds in
 * the shared pos reference, since invoke itself returns Unit. The caller reads pos after invoking.
 * The bounds are left, top, right and bottom. pos is left untouched if the list has no
 * LinearLayoutManager or no item matches.
 */
package com.pribelor.common.business.utility.input.copilot

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.model.Tuple4
import kotlin.jvm.internal.Ref
import logging.Logger

internal class FindShortCutItemPosition(
    private val view: CopilotInputView,
    private val shortCutKey: String,
    private val pos: Ref.ObjectRef<Tuple4<Int, Int, Int, Int>>
) : () -> Unit {
    override fun invoke() {
        // find the window bounds of the visible shortcut item tagged with shortCutKey
        val lm =
            view.findCachedViewById<RecyclerView>(R.id.shortcutList)!!.layoutManager as? LinearLayoutManager
                ?: return
        val firstVisItem = lm.W0()
        val lastVisItem = lm.Y0()

        // The range includes both ends; if the first value is greater than the last, the loop does
        // not run.
        for (i in firstVisItem..lastVisItem) {
            val child = view.findCachedViewById<RecyclerView>(R.id.shortcutList)!!.J(i)
            // Only ShortCutViewHolder children are checked; any other result, including null, is
            // skipped.
            if (child is ShortCutViewHolder) {
                if (child.itemView.tag == shortCutKey) {
                    val location = IntArray(2)
                    child.itemView.getLocationInWindow(location)
                    // The left edge adds the item's left margin, so the right edge adds width to
                    // that shifted value. For example, x 100 with an 8px margin and a 60px width
                    // gives 108 and 168.
                    val startLoc =
                        location[0] + ((child.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0)
                    val upLoc = location[1]
                    val endLoc = startLoc + child.itemView.width
                    val bottomLoc = upLoc + child.itemView.height
                    pos.element = Tuple4(
                        startLoc,
                        upLoc,
                        endLoc,
                        bottomLoc
                    )
                    Logger.d(
                        "CopilotInputView",
                        " findShortCutItemPosition: $startLoc, $upLoc, $endLoc, $bottomLoc"
                    )
                    // Stops at the first match, so a later item with the same tag is never
                    // recorded.
                    return
                }
            }
        }
    }
}
