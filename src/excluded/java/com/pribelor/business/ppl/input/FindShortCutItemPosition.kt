/*
 * Finds the window-space bounds of the visible shortcut whose item view is tagged with the given
 * key. It writes them into a shared reference that the caller reads after invoking.
 */
package com.pribelor.business.ppl.input

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.model.Tuple4
import kotlin.jvm.internal.Ref

internal class FindShortCutItemPosition(
    private val copilotInput: PplCopilotInputView,
    private val shortCutKey: String,
    private val pos: Ref.ObjectRef<Tuple4<Int, Int, Int, Int>>,
): () -> Unit {
    override fun invoke() {
        val layoutManger = (copilotInput.getCachedView(R.id.shortcutList) as RecyclerView).layoutManager
        // With any other layout manager nothing is searched, and pos keeps its previous value.
        val layoutLinearManager = (layoutManger as? LinearLayoutManager) ?: return

        // Scans positions W0() through Y0() inclusive. A position with no holder from J is
        // skipped, and the first tag match ends the loop.
        for (i in layoutLinearManager.W0() .. layoutLinearManager.Y0()) {
            val viewHolder = (copilotInput.getCachedView(R.id.shortcutList) as RecyclerView).J(i) ?: continue
            if (viewHolder is ShortcutViewHolder && viewHolder.itemView.tag == shortCutKey) {
                val array = IntArray(2)
                viewHolder.itemView.getLocationInWindow(array)
                // The left edge adds the left margin to the window x. For example, x 100 with
                // margin 12 gives left 112, and width 80 then gives right 192.
                val left = array[0] + ((viewHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                val top = array[1]
                val right = left + viewHolder.itemView.width
                val bottom = top + viewHolder.itemView.height
                pos.element = Tuple4(left, top, right, bottom)
                break
            }
        }
    }
}
