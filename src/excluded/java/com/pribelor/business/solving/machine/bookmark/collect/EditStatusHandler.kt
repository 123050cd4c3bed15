/*
 * Applies an EditStatus to one bookmark row's views and rewires the row's click. Normal moves the
 * container back to zero offset, hides the checkbox views and makes a click open the item through
 * ItemClickHandler. Editing shifts the container by holder.x, shows the checkbox with the state's
 * selected flag and sets RemoveCheckClickListener on the container instead. Null or any other
 * status leaves the views unchanged.
 */
package com.pribelor.business.solving.machine.bookmark.collect

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import viewclick.setClick

internal class EditStatusHandler(
    private val holder: BookMarkViewItemViewHolder,
    private val model: BookMarkViewItem
) : Function1<EditStatus?, Unit> {
    companion object {
        @JvmStatic
        fun onRemoveCheckClick(model: BookMarkViewItem, holder: BookMarkViewItemViewHolder, view: View?) {
            model.onRemoveCheck.invoke(
                holder.position(),
                !(holder.findView(R.id.remove_check_box) as ImageView).isSelected
            )
        }

    }

    override fun invoke(state: EditStatus?) {
        if (state == EditStatus.Normal) {
            (holder.findView(R.id.item_container) as ConstraintLayout).translationX = 0F
            (holder.findView(R.id.check_box_bg) as LinearLayout).hide()
            (holder.findView(R.id.remove_check_box) as ImageView).hide()
            (holder.findView(R.id.item_container) as ConstraintLayout).let {
                it.setClick(
                    ItemClickHandler(
                        model
                    )
                )
            }
        } else if (state is EditStatus.Editing) {
            (holder.findView(R.id.item_container) as ConstraintLayout)
                .translationX = holder.x
            (holder.findView(R.id.check_box_bg) as LinearLayout).show()
            (holder.findView(R.id.remove_check_box) as ImageView).show()
            (holder.findView(R.id.remove_check_box) as ImageView).isSelected =
                state.selected
            (holder.findView(R.id.item_container) as ConstraintLayout as ViewGroup).apply {
                setOnClickListener(
                    RemoveCheckClickListener(
                        holder,
                        model
                    )
                )
            }
        }
    }

}
