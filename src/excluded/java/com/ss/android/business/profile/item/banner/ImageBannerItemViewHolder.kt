/*
 * Binds an ImageBannerItem to its view. It loads the item's URL into the banner image, routes
 * root-view clicks to the item's click listener and then runs the item's bind callback.
 */
package com.ss.android.business.profile.item.banner

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import app.main.common.business.ui.extensions.click
import app.main.common.business.resources.DebugIds
import app.feed.list.adapter.base.holder.BaseViewHolder

class ImageBannerItemViewHolder(view: View) : BaseViewHolder<ImageBannerItem>(view) {
    private val image by lazy { rootView.findViewById<SimpleDraweeView>(DebugIds.profile_banner_view) }
    private val rootView = view

    override fun bind(model: ImageBannerItem?) {
        model?.let {
            it.imgUrl?.run {
                image.setImageURI(this)
            }
        }
        // The listener is read at click time, so a listener set after binding still takes effect.
        rootView.click {
            model?.run {
                this.getClickListener()
                    ?.onClick(it)
            }
        }
        model?.run { this.bindCallback() }
    }
}
