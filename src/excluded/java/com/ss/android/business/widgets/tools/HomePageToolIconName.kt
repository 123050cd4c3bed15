package com.ss.android.business.widgets.tools

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import lib.ui.view.utils.ViewUtils
import lib.recycler.widget.list.adapter.BaseRecyclerItem
import lib.recycler.widget.list.adapter.ItemPresenterCreator
import lib.recycler.widget.list.adapter.presenter.ItemPresenter
import lib.app.business.home.widgets.tools.HomePageToolIconNameHolder
import com.renvenia.android.h.intelligence.R

/**
 * One row of the name column, showing a tool's name beside its icon in the icon column.
 */
class HomePageToolIconName(val name: String) : BaseRecyclerItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: ItemPresenterCreator<HomePageToolIconName> =
                object : ItemPresenterCreator<HomePageToolIconName>() {
                    override fun getLayoutId() = R.layout.photosearch_home_page_tool_icon_name
                    override fun createView(parent: ViewGroup?): View? {
                        ViewUtils.preload(parent)
                        return null
                    }

                    override fun createPresenter(itemView: View): ItemPresenter<HomePageToolIconName> {
                        return HomePageToolIconNameHolder(itemView)
                    }
                }
    }

    /**
     * Rows match only on name. A null or another item type gives false, since name is never null.
     */
    override fun contentSameWith(newItem: Any?): Boolean {
        return (newItem as? HomePageToolIconName)?.name == this.name
    }

}
