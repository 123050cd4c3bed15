/*
 * Footer list item that holds no data. Its static presenter creator pairs the flutter_foot_view
 * layout with a FooterViewHolder, in the same shape as SolutionItem's creator.
 */
package com.pribelor.business.solving.history

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import app.res.common.ui.layout.R
import app.solving.ui.list.footer.FooterViewHolder
import app.feed.list.adapter.item.BaseItem
import app.feed.list.adapter.item.holder.BaseViewHolder

class FooterItem : BaseItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<FooterItem> = object : AllPresenterCreator<FooterItem> {
            // Hands the parent to zzh.a and returns null instead of a custom view.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                zzh.a(parentViewGroup)
                return null
            }

            override fun create(view: View): BaseViewHolder<FooterItem> {
                return FooterViewHolder(view)
            }

            override fun layoutId(): Int {
                return R.layout.flutter_foot_view
            }
        }
    }

    /**
     * Returns false for every argument, itself included.
     */
    override fun isSameItem(other: Any?): Boolean {
        return false
    }
}
