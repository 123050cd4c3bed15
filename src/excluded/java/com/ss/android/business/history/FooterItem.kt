/*
 * Defines the list footer item, whose content is never reported as the same, and registers how it
 * is shown: a FooterPresenter over the footer layout.
 */
package com.ss.android.business.history

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import lib.app.base.business.list.FooterPresenter
import lib.app.base.business.main.R
import lib.feed.list.core.item.FeedItem
import lib.feed.list.core.item.presenter.FeedPresenter
import lib.view.core.util.layout.inflate.parent.ParentChecker

/**
 * 列表底部
 */
class FooterItem() : FeedItem() {

    override fun isContentSame(o: Any?): Boolean {
        return false
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<FooterItem> =
            object : AllPresenterCreator<FooterItem> {
                override fun create(view: View) =
                    FooterPresenter(view) as FeedPresenter<FooterItem>

                override fun layoutId() = R.layout.flutter_foot_view

                // Checks the parent group with ParentChecker and always returns null instead of a
                // view.
                override fun customInflateView(parentViewGroup: ViewGroup): View? {
                    ParentChecker.check(parentViewGroup)
                    return null
                }
            }
    }
}
