/*
 * Logs the result of a school-verify click through CommonEventTracker, tagged as a verify button,
 * for whichever EventSink calls it.
 */
package com.ss.android.business.account.viewmodel

import androidx.lifecycle.ViewModel
import com.welsato.common.track.CommonEventTracker
import track.EventSink

class SchoolVerifyViewModel : ViewModel()  {
    fun EventSink.trackVerifyResult(result: String) {
        CommonEventTracker.logClickResult(this, extra = hashMapOf(
                "button_type" to "verify",
                "click_result" to result
        ))
    }
}
