/*
 * Handles a click on a radio row. It clears the previously selected item, marks the clicked one,
 * and redraws both rows only when the selection actually moved.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils

internal class RadioClickListener(
    private val adapter: SingleSelectOptionAdapter,
    private val viewHolder: RadioButtonViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        VibratorUtils.vibrateIfPermitted()
        // 上一个选中的是谁
        // 如果能取到选中到position, 说明一定是上次选中的, 否则没有选中. 选中和不选中都不应该改变显示
        // 如果重复点击选中到 item, 不修改 selected
        var pre: Int? = null
        // The scan stops at the first selected item, so at most one item is cleared.
        for (i in adapter.items.indices) {
            if (adapter.items[i].selected) {
                pre = i
                adapter.items[i].selected = false // 设置为 true 到人, 会更新他自己
                break
            }
        }
        val current = viewHolder.bindingAdapterPosition
        adapter.items[viewHolder.bindingAdapterPosition].selected = true
        // With item 2 selected, a click on item 4 gives pre 2; rows 2 and 4 are redrawn and the
        // callback gets true. Clicking item 2 again leaves it selected and changes nothing on
        // screen.
        if (pre == null || current != pre) {
            pre?.let { adapter.notifyItemChanged(it) }
            adapter.notifyItemChanged(current)
            adapter.onSelectionChanged(true)
        }
    }
}
