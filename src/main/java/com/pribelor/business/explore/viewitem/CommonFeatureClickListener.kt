/*
 * Handles a tap on a common feature item: it logs a button click with the button and item types of
 * the holder's bound item, vibrates if permitted, then opens the jump URI of the given item's tab
 * config through the Flutter service when one is set.
 */
package com.pribelor.business.explore.viewitem

import android.view.View
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.commonbusiness.context.BaseActivity
import flutter.service.FlutterServiceDelegate

class CommonFeatureClickListener(
    val holder: CommonFeatureViewHolder,
    val item: CommonFeatureViewItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        CommonEventTracker.logClickButton(ViewContextUtils.findActivity(holder.rootView) as? BaseActivity, null, null, holder.item?.trackerType?.buttonType,
            holder.item?.trackerType?.itemType, null)
        VibratorUtils.vibrateIfPermitted()
        item.tabConfig.jumpUri?.let {
            FlutterServiceDelegate.open(it)
        }
    }
}
