/*
 * Shows a horizontal strip of tabs in a RecyclerView inside a constraint layout. Changing
 * tabTitles alone redraws nothing, so callers must call refreshTabs afterwards; it rebuilds every
 * item from tabTitles, selectedIndex and hideLastDivider. setSelectChange moves the selection,
 * rebuilds the items and may then scroll the list.
 */
package com.pribelor.business.ppl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.business.ppl.widget.TabGroupCallback
import com.app.business.ppl.widget.TabItemData
import com.app.business.ppl.widget.TabSelectListener
import com.common.recycler.adapter.core.MultiPicUploadingAdapter
import com.core.ui.decoration.TabDividerDecoration
import com.renvenia.android.h.intelligence.R
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode

class MultiAnswerTabGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    // Looks a view up by id once and keeps it for later calls
    fun findViewByIdCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            // The non-local return skips getOrPut's insert, so an id that is not found is not
            // cached and is searched for again on the next call.
            findViewById<View>(id) ?: return@findViewByIdCached null
        }
    }

    var selectedIndex = 0
    var hideLastDivider = false
    var selectChangeListener: TabSelectListener? = null
    private val tabAdapter by lazy { MultiPicUploadingAdapter() }
    var tabTitles = arrayListOf<String>()
    var tabClickCallback = TabGroupCallback(this)

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.ppl_multi_answer_tab_group, this, true)
        // The inflate above must run first, because this lookup expects the RecyclerView to exist
        // already.
        findViewById<RecyclerView>(R.id.multiAnswerTabGroup).apply {
            adapter = tabAdapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                TabDividerDecoration(
                    context,
                    0,
                    20f,
                    10f,
                    8f,
                    20f,
                    0
                )
            )
            layoutAnimation = null
        }
    }

    fun setSelectChange(newSelected: Int) {
        // Only negative indices and the current index are rejected. For example, from 0,
        // setSelectChange(0) returns without refreshing, while setSelectChange(3) stores 3 and
        // rebuilds.
        if (newSelected < 0) {
            return
        }
        if (selectedIndex == newSelected) {
            return
        }
        selectedIndex = newSelected
        refreshTabs()
        val firstV =
            (findViewByIdCached(R.id.multiAnswerTabGroup) as RecyclerView).layoutManager as LinearLayoutManager
        val firstPosition = firstV.r1()
        val lastPosition = firstV.w1()
        // If r1() returns 2 and w1() returns 5, index 4 stops here, while index 7 leads to t0 on
        // the RecyclerView and O1 on the manager.
        if (selectedIndex in firstPosition..lastPosition) {
            //在当前屏幕可见
        } else {
            (findViewByIdCached(R.id.multiAnswerTabGroup) as RecyclerView).t0(selectedIndex)
            firstV.O1(selectedIndex, 0)
        }
    }

    fun setOnSelectChangeListener(listener: TabSelectListener?) {
        selectChangeListener = listener
    }

    fun refreshTabs() {
        // For titles [A, B, C], selectedIndex 1 and hideLastDivider false, the boolean pairs are
        // (false,false), (false,true) and (true,false). Only the last title gets the first flag,
        // and setting hideLastDivider clears it for all titles.
        tabAdapter.updateData(tabTitles.mapIndexed { index, s ->
            MultiAnswerTabTabItem(
                TabItemData(
                    s,
                    !hideLastDivider && index == tabTitles.size - 1,
                    index == selectedIndex,
                    tabClickCallback
                )
            )
        }, UpdateDataMode.LoadMoreAndSomeChange)
    }
}
