/*
 * Shows a profile banner inflated from a layout and restyled for each ProfileBannerState passed to
 * bind. A Banner with style NORMAL gets one set of background, tag, text colour and arrow/unlock
 * visibility. PREMIUM_PLUS and EQUITY_PKG_PLUS share another set. Any other style, or any state
 * that is not a Banner, hides the whole view. Child views are fetched through findCachedView,
 * which keeps looked-up views in a map keyed by id.
 */
package com.ss.android.business.ui

import app.core.business.module.banner.BannerBinder
import app.core.business.module.profile.ProfileBannerState
import app.common.ext.ViewUtils
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.profile.BannerStyle
import e.x.c

class ProfileBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    BannerBinder {

    /**
     * Created on the first findCachedView call; holds each looked-up child view by resource id.
     */
    private var viewCache:HashMap<Int, View>? = null
    var state: ProfileBannerState.Banner? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.flutter_profile_banner, this, true)
        clipChildren = false
    }

    override fun bind(state: ProfileBannerState) {
        if (state is ProfileBannerState.Banner) {
            // Updated only for Banner states, so hiding for a non-Banner state keeps the previous
            // value.
            this.state = state

            // A null enabled counts as disabled.
            val isEnable = state.enabled == true

            // The tag shows only for an enabled banner with style NORMAL.
            findCachedView<ConstraintLayout>(R.id.viewTag)?.let {
                ViewUtils.setVisible(it, isEnable && this.state?.style == BannerStyle.NORMAL)
            }

            when (state.style) {
                BannerStyle.NORMAL -> {
                    ViewUtils.show(this)
                    findCachedView<ConstraintLayout>(R.id.container)?.let {
                        it.background =
                            ViewUtils.getDrawable(
                                R.drawable.ui_standard_profile_banner_bg_normal)
                    }
                    findCachedView<ImageView>(R.id.plusIcon)?.let {
                        it.background =
                            ViewUtils.getDrawable(
                                R.drawable.flutter_banner_normal_tag)
                    }
                    findCachedView<ImageView>(R.id.plusText)?.let {
                        it.background?.setTint(ViewUtils.getColor(R.color.ui_standard_color_grey_text1))
                    }
                    findCachedView<GTextView>(R.id.description)?.let {
                        it.setTextColor(ViewUtils.getColor(R.color.ui_standard_color_grey_text3))
                        // Empty text falls back to the default benefits string; either way the
                        // text is parsed as HTML.
                        it.text = Html.fromHtml(state.text.takeIf { it.isNotEmpty() } ?: ViewUtils.getString(R.string.Gauth_pts_PLUS_sub_for_benefits))
                    }
                    findCachedView<ImageView>(R.id.arrow)?.let {
                        ViewUtils.show(it)
                    }
                    findCachedView<GTextView>(R.id.unlock)?.let {
                        ViewUtils.show(it)
                    }
                }
                BannerStyle.PREMIUM_PLUS, BannerStyle.EQUITY_PKG_PLUS-> {
                    ViewUtils.show(this)
                    findCachedView<ConstraintLayout>(R.id.container)?.let {
                        it.background =
                            ViewUtils.getDrawable(
                                R.drawable.ui_standard_profile_banner_bg_premium_v2)
                    }
                    findCachedView<ImageView>(R.id.plusIcon)?.let {
                        it.background = ViewUtils.getDrawable(R.drawable.flutter_banner_plus_tag)
                    }
                    findCachedView<ImageView>(R.id.plusText)?.let {
                        it.background?.setTint(ViewUtils.getColor(R.color.ui_standard_color_white))
                    }
                    findCachedView<GTextView>(R.id.description)?.let {
                        it.setTextColor(c.a(ViewUtils.getColor(R.color.ui_standard_color_white), 0.5f))
                        // Unlike NORMAL, empty text stays empty here, with no fallback string.
                        it.text = Html.fromHtml(state.text.takeIf { it.isNotEmpty() }?:"")
                    }
                    findCachedView<ImageView>(R.id.arrow)?.let {
                        ViewUtils.hide(it)
                    }
                    findCachedView<GTextView>(R.id.unlock)?.let {
                        ViewUtils.hide(it)
                    }
                }
                else -> {
                    ViewUtils.hide(this)
                }
            }
        } else {
            // Any state other than Banner hides the whole banner.
            ViewUtils.hide(this)
        }
    }
    /**
     * The first call for an id looks the view up with findViewById and stores it. Later calls
     * return the stored view without searching the hierarchy again.
     */
    fun <T: View> findCachedView(id: Int):T? {
        (viewCache ?: HashMap<Int, View>().also { viewCache = it })
            .let { cache ->
                return (cache[id] ?: findViewById<T>(id).also { cache[id] = it }) as? T?}
    }
}
