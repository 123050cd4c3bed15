/*
 * Shows one BannerItem's image and routes taps on the whole view to the item last bound to this
 * holder.
 */
package com.ss.android.business.community.banner

import android.view.View

import com.facebook.drawee.view.SimpleDraweeView

import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import ui.click.setOnClickBlock

class BannerItemViewHolder(private val view: View) : BaseViewHolder<BannerItem>(view) {

  private var bannerItem: BannerItem? = null
  private val image by lazy { view.findViewById<SimpleDraweeView>(R.id.image) }

  init {
    // Registered once, so the tap acts on whatever item bind stored last; before any bind it does
    // nothing.
    view.setOnClickBlock {
      bannerItem?.handleClick()
    }
  }

  override fun bind(data: BannerItem?) {
    bannerItem = data
    val imageUrl = data?.imageUrl
    // A null URL leaves the view's current image as it is.
    if (imageUrl != null) {
      image.setImageURI(imageUrl)
    }
  }
}
