/*
 * A horizontal strip of answer tabs shown through a RecyclerView and a BenefitAdapter. setTabs
 * replaces the titles and the hasMore flag, and rebuildTabs turns them into list items that carry
 * the selected index and a shared listener. Tapping a tab goes through tabItemListener to
 * setSelectChange, which rebuilds and scrolls, and then to the external listener. selectedIndex
 * survives setTabs and is never clamped to the new list's size.
 */
package com.pribelor.business.ppl.widgent

import app.feature.solve.page.tab.OnSelectChangeListener
import app.feature.solve.page.tab.TabItemData
import app.feature.solve.page.tab.TabSelectListener
import app.foundation.base.list.SpaceItemDecoration
import app.recycler.core.adapter.item.BenefitAdapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvenia.android.h.intelligence.R
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode

import kotlinx.android.synthetic.main.ppl_multi_answer_tab_group.view.*

class MultiAnswerTabGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tabAdapter: BenefitAdapter by lazy { BenefitAdapter() }
    private var selectedIndex = 0
    private var selectChangeListener: OnSelectChangeListener? = null
    // When true, no tab is flagged as last and onTabEnsure does not scroll.
    private var hasMore = false

    private var tabTitles = ArrayList<String>()

    // The external listener is called even when setSelectChange returns early for an unchanged or
    // negative index.
    private var tabItemListener = object : TabSelectListener {
        override fun onTabSelected(index: Int) {
            setSelectChange(index)
            selectChangeListener?.onSelectChange(index)
        }

        override fun onTabEnsure() {
            if (!hasMore) {
                scrollToSelected()
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.ppl_multi_answer_tab_group, this, true)
        findViewById<RecyclerView>(R.id.multiAnswerTabGroup).apply {
            adapter = tabAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            a(SpaceItemDecoration(context, 0, 20f, 10f, 8f, 20f, 0))
            layoutAnimation = null
        }

    }

    // Titles are copied into tabTitles, so later changes to the caller's list have no effect. If
    // the new list is shorter than selectedIndex, no tab is shown as selected.
    fun setTabs(datas: List<String>, hasMore: Boolean) {
        this.hasMore = hasMore
        tabTitles.clear()
        tabTitles.addAll(datas)
        rebuildTabs()
    }

    // Scrolls only when selectedIndex falls outside the positions returned by G() and J();
    // otherwise the list stays where it is.
    fun scrollToSelected() {
        val layoutManager =
            multiAnswerTabGroup.layoutManager
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val itemVisibleFirstPosition = linearLayoutManager.G()
        val itemVisibleEndPosition = linearLayoutManager.J()
        if (selectedIndex < itemVisibleFirstPosition || selectedIndex > itemVisibleEndPosition) {
            multiAnswerTabGroup.h(selectedIndex)
            linearLayoutManager.g(selectedIndex, 0)
        }
    }

    /**
     * 根据最新的数据更新选项卡UI
     */
    fun rebuildTabs() {
        // The second TabItemData value is true only for the final title when hasMore is false. For
        // example, three titles with hasMore false flag index 2, while hasMore true flags none.
        // The third value marks the selected tab.
        tabAdapter.updateData(
            tabTitles.mapIndexed { index, text ->
                MultiAnswerTabTabItem(
                    TabItemData(
                        text,
                        if (hasMore) false else index == tabTitles.size - 1,
                        index == selectedIndex,
                        tabItemListener
                    )
                )
            },
            UpdateDataMode.LoadMoreAndSomeChange
        )
    }

    fun setOnSelectChangeListener(listener: OnSelectChangeListener?) {
        selectChangeListener = listener
    }

    // Negative and unchanged indices are ignored, but there is no upper-bound check against the
    // number of tabs.
    fun setSelectChange(newSelected: Int) {
        if (newSelected < 0) {
            return
        }
        if (selectedIndex == newSelected) {
            return
        }
        selectedIndex = newSelected
        rebuildTabs()
        scrollToSelected()
    }
}
