/*
 * Adds a head equity block to a profile header and keeps it in sync with equity data. attach
 * creates the block inside the given LinearLayout and wires a click that opens asset history and
 * logs a UX click. It stores the block in headEquityLayout and only then starts observing the view
 * model's equityInfo through ProfileHeadEquityObserver, which receives this item.
 */
package com.ss.android.business.profile.item

import android.view.ViewGroup
import android.widget.LinearLayout
import com.ss.android.business.profile.ProfileFragmentViewModel
import com.ss.android.business.profile.item.base.ProfileProvider
import com.ss.android.business.ui.ProfileHeadEquityLayout
import com.ss.android.service.lynx.LynxWidgetDelegate
import d.l.a.b.UxClick
import d.y.b.g.ViewUtils
import d.y.b.h.q.m.ProfileHeadEquityObserver
import d.y.b.h.q.m.d.ProfileHeadEquityContract
import d.y.b.h.q.m.d.ProfileProvider2
import d.y.d.a.UxProvider

class ProfileHeadEquityItem: ProfileHeadEquityContract {

    /**
     * Stays null until attach runs with a non-null layout.
     */
    var headEquityLayout: ProfileHeadEquityLayout? = null

    override fun attach(profileProvider: ProfileProvider2, layout: LinearLayout?) {
        // A null layout makes attach do nothing: no view is added and nothing is observed.
        layout?.apply {
            val headEquityLayout = ProfileHeadEquityLayout(context)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Disabling clipping lets the new block draw outside the parent's bounds.
            clipChildren = false
            addView(headEquityLayout, layoutParams)

            ViewUtils.setOnClick(headEquityLayout) {
                LynxWidgetDelegate.launchAssetHistory(this.context)
                UxClick.logButtonClick(
                    (profileProvider as ProfileProvider).trackContext.source as UxProvider,
                    params = mapOf("button_type" to "head_asset_history"))
            }
            this@ProfileHeadEquityItem.headEquityLayout = headEquityLayout

            val provider = profileProvider as ProfileProvider
            val model = provider.getViewModel(ProfileFragmentViewModel::class.java)
            model?.equityInfo?.observe(provider.lifecycleOwner, ProfileHeadEquityObserver(this@ProfileHeadEquityItem))
        }
    }

}
