package com.pribelor.business.solving.history

import androidx.lifecycle.Observer
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CourseInfoResp

/** The question's course album: a found one fills the album row and shows the full course. */
class FeedbackObserver(private val activity: HistoryDetailActivity) : Observer<CourseInfoResp?> {
    override fun onChanged(value: CourseInfoResp?) {
        value ?: return
        initCourseViewFrom(activity, value)
        activity.initCourseView(value)
    }
}
