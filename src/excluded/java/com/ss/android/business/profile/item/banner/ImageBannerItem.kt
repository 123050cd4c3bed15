/*
 * Describes one image slide in the profile banner pager. It carries the image URL, a callback that
 * the view holder runs on every bind, and a click listener set after construction. Its companion
 * gives the adapter the layout and the view holder for the slide.
 */
package com.ss.android.business.profile.item.banner

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import app.main.common.business.resources.DebugLayouts
import app.feed.list.adapter.base.BaseItem
import app.feed.list.adapter.base.holder.BaseViewHolder

class ImageBannerItem(val imgUrl: String, val bindCallback: () -> Unit) : BaseItem() {

    /**
     * Always false, so no other model ever counts as the same item as this one.
     */
    override fun isSameItem(model: Any?): Boolean {
        return false
    }

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ImageBannerItem> {

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                zzh.a(parentViewGroup)
                return null
            }

            override fun layoutId(): Int {
                return DebugLayouts.profile_banner_item_layout
            }

            override fun create(view: View): BaseViewHolder<ImageBannerItem> {
                return ImageBannerItemViewHolder(view)
            }
        }
    }

    /**
     * Null until ProfileBannerItem assigns its banner listener. While it is null, clicks on the
     * slide do nothing.
     */
    private var clickListener: View.OnClickListener? = null

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun getClickListener(): View.OnClickListener? {
        return clickListener
    }
}
