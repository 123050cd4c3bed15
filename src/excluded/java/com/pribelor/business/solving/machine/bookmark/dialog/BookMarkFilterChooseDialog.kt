/*
 * Builds a dialog that lists tagList as single-choice rows and keeps the chosen index in
 * selectPosition. The constructor sets the content view and a few settings on the object from d,
 * then bindView wires check_list with SpacingItemDecoration, a DividerScrollListener and the
 * adapter, and hooks up the cancel and confirm buttons. Row taps, cancel and a preset
 * selectPosition all share the local lastItem in bindView, so the previous row can be cleared.
 * Confirm only calls onConfirmListener, so callers read selectPosition themselves.
 */
package com.pribelor.business.solving.machine.bookmark.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.android.ui.res.utils.ResourceUtils
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.feed.list.adapter.base.ViewItemAdapter
import com.pribelor.business.solving.machine.widgets.LimitRecyclerView
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.roundview.RoundView
import com.ss.android.ui_standard.textview.FlatButton
import common.ext.opacity
import common.ext.setClickListener
import h.s.b0
import j.l.a.f.f.d

class BookMarkFilterChooseDialog(
    val context: Context,
    val tagList: List<String>,
    var selectPosition: Int?
) {

    /**
     * Built on the first getDialog() call, which happens in init, so constructing this class
     * creates the dialog.
     */
    private val dialog = lazy {
        d(context, R.style.solving_book_mark_filter_choose_bottomsheetdialog)
    }

    /**
     * Assign after construction; it is only read when confirm is tapped.
     */
    var onConfirmListener: (() -> Unit)? = null

    val adapter = ViewItemAdapter()
    fun getDialog() = dialog.value

    /**
     * Runs after the property initialisers above, so dialog and adapter already exist when
     * bindView uses them.
     */
    init {
        getDialog().setContentView(R.layout.solving_dialog_bookmark_filter_choose)
        getDialog().i().j(true)
        getDialog().i().D = true
        getDialog().i().k(0)
        bindView()
    }


    private fun bindView() {
        (getDialog().findViewById<LimitRecyclerView>(R.id.check_list)).setLayoutManager(LinearLayoutManager(getDialog().context))
        (getDialog().findViewById<LimitRecyclerView>(R.id.check_list)).g(SpacingItemDecoration())
        (getDialog().findViewById<LimitRecyclerView>(R.id.check_list)).i(DividerScrollListener(getDialog()))
        (getDialog().findViewById<LimitRecyclerView>(R.id.check_list)).setAdapter(adapter)

        // The row now marked selected; the cancel and select closures capture it, so it lives past
        // bindView.
        var lastItem: BookMarkFilterChooseViewItem? = null
        getDialog().findViewById<GTextView>(R.id.cancel_filter).setClickListener {
            VibratorUtils.vibrate()
            //重置状态
            lastItem?.checked?.m(false)
            lastItem = null
            // A null selectPosition means no filter chosen, and the cancel text goes back to grey.
            selectPosition = null
            getDialog().findViewById<GTextView>(R.id.cancel_filter)
                .setNormalTextColor(ResourceUtils.getColor(R.color.ui_standard_color_grey_text6))

        }

        // Tapping the row already held in lastItem does nothing; otherwise the old row gets
        // m(false), the new one m(true), and cancel turns to the primary colour.
        val onSelectListener: (BookMarkFilterChooseViewItem) -> Unit = {
            if (lastItem != it) {
                lastItem?.checked?.m(false)
                it.checked.m(true)
                selectPosition = it.position
                lastItem = it

                getDialog().findViewById<GTextView>(R.id.cancel_filter)
                    .setNormalTextColor(ResourceUtils.getColor(R.color.ui_standard_color_primary_main))
            }
        }
        val itemList = tagList.mapIndexed { idx, tagName ->
            BookMarkFilterChooseViewItem(tagName, idx, b0(false) , onSelectListener)
        }
        // A preset index goes through the same listener, so 2 marks the third tag; an index at or
        // past tagList.size throws IndexOutOfBoundsException.
        selectPosition?.let { onSelectListener(itemList[it]) }

        adapter.updateData(itemList, UpdateDataMode.PartUpdate)
        getDialog().findViewById<FlatButton>(R.id.confirm).setClickListener {
            VibratorUtils.vibrate()
            onConfirmListener?.invoke()
        }

        getDialog().findViewById<RoundView>(R.id.dialogBar)?.apply {
            setLayoutBackgroundColor(
                getDialog().context.getColor(R.color.ui_standard_color_grey_text1).opacity(0.06f)
            )
        }
    }
}
