/*
 * A spacer feed item that supplies its layout resource and its MarginViewHolder through a
 * statically exposed presenter creator. Before returning null, customInflateView passes the parent
 * group to zzh.a. Because isSameContent always answers false, a list diff never treats two
 * MarginItem instances as having the same content.
 */
package com.ss.android.business.courses

import com.renvenia.android.h.intelligence.R
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.main.core.business.courses.MarginViewHolder
import app.feed.list.core.item.BaseItem
import app.feed.list.core.item.presenter.BaseViewHolder

class MarginItem : BaseItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<MarginItem> {

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                zzh.a(parentViewGroup)
                return null
            }

            override fun layoutId(): Int {
                return R.layout.courses_margin_layout
            }

            override fun create(view: View): BaseViewHolder<MarginItem> {
                return MarginViewHolder(view)
            }
        }
    }

    /**
     * This always returns false, even when the same instance is compared with itself.
     */
    override fun isSameContent(o: Any?): Boolean {
        return false
    }
}
