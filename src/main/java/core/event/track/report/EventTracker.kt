package core.event.track.report

import com.welsato.common.track.CommonEventTracker

/** Reports a tap on the point its label names, on the page it names, as a button click. */
object EventTracker {
    fun track(labelPoint: String, page: String) = CommonEventTracker.logClickButton(page = page, buttonType = labelPoint)
}
