/*
 * A ConstraintLayout with child clipping turned off that keeps a private map from banner type to
 * BannerViewHolder, so each of the two types holds at most one holder.
 */
package com.ss.android.business.ui

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.app.base.business.banner.BannerViewHolder

/**
 * 个人页的Banner容器，按类型持有不同的Banner
 */
class ProfileBannerSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        clipChildren = false
    }

    enum class BannerViewHolderType {
        COMMON_BANNER,

        EQUITY_PKG_ELIGIBILITY_BANNER
    }

    private val bannersByType = mutableMapOf<BannerViewHolderType, BannerViewHolder>()
}
