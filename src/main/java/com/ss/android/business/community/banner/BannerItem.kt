/*
 * Wraps one community banner entry from a CommunityMaterial so a feed list can show it, exposing
 * its image and target URLs. A click reaches the supplied listener only when the material has a
 * non-empty open URL. The companion creator ties this item to the banner layout and to
 * BannerItemViewHolder.
 */
package com.ss.android.business.community.banner

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.CommunityMaterial
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem

class BannerItem(
  private val bannerInfo: CommunityMaterial,
  private val bannerItemClickListener: (CommunityMaterial) -> Unit
) : FeedItem() {


  /**
   * Does nothing for a null or empty open URL, so the listener only ever receives materials it can
   * open.
   */
  fun handleClick() {
    if (bannerInfo.openURL.isNullOrEmpty()) {
      return
    }
    bannerItemClickListener(bannerInfo)
  }

  val imageUrl: String?
    get() = bannerInfo.imageURL

  val openUrl: String?
    get() = bannerInfo.openURL


  /**
   * Always reports the content as differing from any other object, itself included.
   */
  override fun contentSameWith(other: Any?): Boolean {
    return false
  }

  companion object {
    @Keep
    @JvmField
    val PRESENTER_CREATOR = object : AllPresenterCreator<BannerItem> {
      override fun customInflateView(parentViewGroup: ViewGroup): View? {
        return null
      }

      override fun layoutId() = R.layout.community_banner_item

      override fun create(view: View): BaseViewHolder<BannerItem> {
        return BannerItemViewHolder(
          view
        )
      }
    }
  }

}
