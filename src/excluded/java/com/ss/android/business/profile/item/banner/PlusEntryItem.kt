/*
 * Describes the plus-entry slide of the profile banner. It holds a callback from ProfileBannerItem
 * that reports the entry to the tracker, plus a click listener set after construction. Its
 * companion gives the adapter the layout and the view holder class for this slide.
 */
package com.ss.android.business.profile.item.banner

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import app.main.common.business.resources.DebugLayouts
import app.main.common.business.profile.item.banner.PlusEntryItemViewHolder
import app.feed.list.adapter.base.BaseItem
import app.feed.list.adapter.base.holder.BaseViewHolder

class PlusEntryItem(val bindCallback: () -> Unit) : BaseItem() {

    /**
     * Always false, so no other model ever matches this one.
     */
    override fun isSameItem(model: Any?): Boolean {
        return false
    }

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<PlusEntryItem> {

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                zzh.a(parentViewGroup)
                return null
            }

            override fun layoutId(): Int {
                return DebugLayouts.profile_plus_entry_layout
            }

            override fun create(view: View): BaseViewHolder<PlusEntryItem> {
                return PlusEntryItemViewHolder(view)
            }
        }
    }

    /**
     * Null until ProfileBannerItem assigns its plus listener. The click forwarder calls it only
     * when it is non-null.
     */
    private var clickListener: View.OnClickListener? = null

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun getClickListener(): View.OnClickListener? {
        return clickListener
    }
}
