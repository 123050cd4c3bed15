/*
 * Links a boolean badge LiveData to a profile item. Each change shows or hides the item's badge,
 * then refreshes the provider's container so the change is laid out.
 */
package com.ss.android.business.profile.item

import androidx.lifecycle.Observer
import com.ss.android.business.profile.item.base.ProfileProvider
import com.ss.android.business.profile.itemview.ProfileItemView
import d.y.b.h.q.m.d.ProfileProvider2

class CouponRefreshObserver(private val view: ProfileItemView,
                            private val profileProvider: ProfileProvider2): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        view.showBadge(t)
        (profileProvider as ProfileProvider).container.refresh()
    }
}
