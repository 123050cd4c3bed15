/*
 * Shows or hides a profile item view to match each boolean value emitted by an observed LiveData.
 */
package com.ss.android.business.profile.item

import androidx.lifecycle.Observer
import com.ss.android.business.profile.itemview.ProfileItemView
import d.y.b.g.ViewUtils

class CouponStateObserver(private val view: ProfileItemView): Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        ViewUtils.setVisible(view, it)
    }
}
