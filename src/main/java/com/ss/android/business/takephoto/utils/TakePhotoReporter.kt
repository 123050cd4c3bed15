package com.ss.android.business.takephoto.utils

import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.common.utility.model.Outcome
import com.ss.commonbusiness.context.track.TrackEventsKt
import com.welsato.common.track.LogParams

/** Reports whether a shutter press gave a photo, as the take-photo stability event. */
object TakePhotoReporter {
    /**
     * A success logs "1"; a failure logs "0" with its message; the page's click parameters go along,
     * through the page's own track chain.
     */
    fun report(fragment: BaseTakePhotoFragment, result: Outcome<TakePhotoResult, TakePhotoError>, extraParam: Map<String, String?>) {
        val logParams = LogParams()
        logParams.put("type", "type_click_take_photo_works")
        when (result) {
            is Outcome.Success -> logParams.put("success", "1")
            is Outcome.Failure -> {
                logParams.put("success", "0")
                logParams.put("error_message", result.error.message)
            }
        }
        logParams.putMap(extraParam)
        TrackEventsKt.logEvent("dev_feature_stability", fragment, logParams)
    }
}
