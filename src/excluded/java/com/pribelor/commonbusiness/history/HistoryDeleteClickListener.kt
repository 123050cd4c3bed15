/*
 * Click handler for a history row in delete mode. If the row may be deleted, it flips the row's
 * checked flag, swaps the delete icon between the checked and unchecked images, and reports the
 * click. Otherwise it shows the row's delete tip as a toast over the top activity.
 */
package com.pribelor.commonbusiness.history

import android.view.View
import android.widget.ImageView
import com.renvenia.android.h.intelligence.R
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager

class HistoryDeleteClickListener(
    private val viewHolder: HistoryItemViewHolder,
    private val model: HistoryListItem,
    private val question: HistoryItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        val realMode = model
        if (realMode.canDelStatus) {
            realMode.isChecked = !realMode.isChecked
            if (realMode.isChecked) {
                (viewHolder.findItemView(R.id.iv_del_icon) as ImageView).setImageResource(R.drawable.history_item_checkbox_checked)
            } else {
                (viewHolder.findItemView(R.id.iv_del_icon) as ImageView).setImageResource(R.drawable.history_item_checkbox_uncheck)
            }
            // The callback runs after the flag has flipped, so it sees the new checked state.
            realMode.onItemClick?.onItemClicked(question, viewHolder.g())
        } else {
            ToastManager.showUnlessShowing(ToastManager.Config.create(ActivityStackManager.topActivity), realMode.delTips)
        }
    }
}
