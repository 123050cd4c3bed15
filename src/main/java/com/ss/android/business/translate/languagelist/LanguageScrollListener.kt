/*
 * Keeps the side bar's highlighted entry in step with the list. On every scroll callback it takes
 * the first visible position, looks up that entry in the fragment adapter's dataList, and passes
 * the entry's group to QuickChooseSideBar.chooseByText.
 */
package com.ss.android.business.translate.languagelist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getOrNull
import com.ss.android.ui_standard.sidebar.QuickChooseSideBar

internal class LanguageScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: TargetLanguageFragment
) : RecyclerView.OnScrollListener() {

    /**
     * If the entry is missing or is not a LanguageViewItem, the as? cast yields null, and
     * chooseByText receives a null group.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        //根据首个可见item的分组同步侧边栏
        val languageListItem = getOrNull(
            layoutManager.findFirstVisibleItemPosition(), fragment.languageAdapter.dataList
        ) as? LanguageViewItem
        (fragment.`_$_findCachedViewById`(R.id.sideBar) as QuickChooseSideBar?)?.chooseByText(
            languageListItem?.selection?.language?.group
        )
    }
}
