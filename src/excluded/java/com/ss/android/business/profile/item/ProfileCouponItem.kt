/*
 * Defines the coupon entry in the profile list. Binding wires a click that may vibrate, reports
 * the click, marks a new coupon read and opens the coupon page. It then subscribes the row to two
 * view-model LiveData: one drives visibility through CouponStateObserver, the other drives the
 * badge and container refresh through CouponRefreshObserver.
 */
package com.ss.android.business.profile.item

import com.renvenia.android.h.intelligence.R
import com.ss.android.business.profile.ProfileFragmentViewModel
import com.ss.android.business.profile.item.base.ProfileProvider
import com.ss.android.business.profile.itemview.ProfileItemView
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.lynx.LynxWidgetDelegate
import d.y.b.g.ViewUtils
import d.y.b.h.q.ProfileCouponTracker
import d.y.b.h.q.ProfileHeadEquityData
import d.y.b.h.q.m.d.ProfileItemBase
import d.y.b.h.q.m.d.ProfileProvider2
import d.y.b.p.g.CouponStore

class ProfileCouponItem : ProfileItemBase(
    R.string.coupon_gauthplus_subscribe_btn,
    R.drawable.flutter_profile_item_ic_coupon,
    false,
    showIconArrow = true) {

    override fun bindView(profileProvider: ProfileProvider2, itemView: ProfileItemView) {
        super.bindView(profileProvider, itemView)
        // The cast requires the provider passed in to also be a ProfileProvider; otherwise it
        // throws.
        val provider = profileProvider as ProfileProvider
        val headEquityData = provider.getViewModel(ProfileHeadEquityData::class.java)
        val model = provider.getViewModel(ProfileFragmentViewModel::class.java)
        ViewUtils.setOnClick(itemView) {
            if(!isVibrated) {
                VibratorUtils.vibrate()
            }
            ProfileCouponTracker.reportItemClick(provider.trackContext, "coupon", extra = null)
            model?.couponState?.let {
                // Only positive ids are marked read, so a zero or negative id skips the store
                // call.
                if (it.newCouponId > 0) {
                    CouponStore.markCouponRead(it.newCouponId)
                }
                it.mutableBadge.a(false)
            }
            LynxWidgetDelegate.launchCouponPage(itemView.context, "")
        }
        // Both observers are bound to the provider's lifecycle owner, so updates follow that
        // owner's lifecycle.
        headEquityData?.couponVisible?.observe(provider.lifecycleOwner, CouponStateObserver(itemView))
        model?.couponState?.badge?.observe(provider.lifecycleOwner, CouponRefreshObserver(itemView, profileProvider))
    }
}
