/*
 * Implements IShareService on ShareSP. hitABTest checks whether the stored group name equals V1's
 * value. saveABConfig stores the "rate_share_new_ui" entry.
 */
package com.ss.android.share

import androidx.annotation.Keep
import com.ss.android.service.idladdtionaldef.RateShareNewUIABTest
import com.ss.android.service.share.IShareService

@Keep
class ShareServiceImpl : IShareService {

    override fun hitABTest(): Boolean {
        return ShareSP.parsedRateShareNewUIConfig.groupName == RateShareNewUIABTest.InnerRateShareNewUI.GroupType.V1.value
    }

    override fun saveABConfig(data: Map<String, String>?) {
        // A null map or a missing key leaves the stored config unchanged.
        data?.get("rate_share_new_ui")?.let {
            ShareSP.rateShareNewUIConfig = it
        }
    }
}
