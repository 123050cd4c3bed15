package com.ss.android.business.community.banner

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.google.android.gms.internal.measurement.zzh
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.CommunityMaterial
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import common.app.core.ui.res.LayoutRes
import common.list.adapter.base.item.BaseItem
import common.list.adapter.base.item.holder.BaseViewHolder

class BannerItem(
  private val bannerInfo: CommunityMaterial,
  private val bannerItemClickListener: (CommunityMaterial) -> Unit
) : BaseItem() {


  /**
   * Banners without an open URL ignore clicks, so the listener only ever receives materials with a
   * non-empty openURL.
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


  override fun isSameItem(other: Any?): Boolean {
    return false
  }

  companion object {
    @Keep
    @JvmField
    val PRESENTER_CREATOR = object : AllPresenterCreator<BannerItem>() {
      override fun customInflateView(parentViewGroup: ViewGroup): View? {
        zzh.a(parentViewGroup)
        return null
      }

      override fun layoutId() = LayoutRes.community_banner_item

      override fun create(view: View): BaseViewHolder<BannerItem> {
        return BannerItemViewHolder(
          view
        )
      }
    }
  }

}
