package com.ss.android.business.widgets.tools

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import lib.ui.view.utils.ViewUtils
import lib.recycler.widget.list.adapter.BaseRecyclerItem
import lib.recycler.widget.list.adapter.ItemPresenterCreator
import lib.recycler.widget.list.adapter.presenter.ItemPresenter
import lib.app.business.home.widgets.tools.HomePageTool
import lib.app.business.home.widgets.tools.HomePageToolViewHolder
import com.renvenia.android.h.intelligence.R

/**
 * One icon row in the tool list, wrapping a single HomePageTool.
 */
class HomePageToolViewItem(val itemData: HomePageTool) : BaseRecyclerItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: ItemPresenterCreator<HomePageToolViewItem> =
            object : ItemPresenterCreator<HomePageToolViewItem>() {
                override fun getLayoutId() = R.layout.photosearch_home_page_tool_icon
                override fun createView(parent: ViewGroup?): View? {
                    ViewUtils.preload(parent)
                    return null
                }

                override fun createPresenter(itemView: View): ItemPresenter<HomePageToolViewItem> {
                    return HomePageToolViewHolder(itemView)
                }
            }
    }

    /**
     * The result rests on HomePageTool's equals. A null or another item type gives false, because
     * itemData is never null.
     */
    override fun contentSameWith(newItem: Any?): Boolean {
        val newTool = (newItem as? HomePageToolViewItem)?.itemData
        return newTool == itemData
    }

}
