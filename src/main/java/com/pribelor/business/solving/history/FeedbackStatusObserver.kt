package com.pribelor.business.solving.history

import androidx.lifecycle.Observer
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.VideoDetailResp

/** The question's course video: a found one fills and shows the video row; none leaves it hidden. */
class FeedbackStatusObserver(private val activity: HistoryDetailActivity) : Observer<VideoDetailResp?> {
    override fun onChanged(value: VideoDetailResp?) {
        value ?: return
        initVideoViewFrom(activity, value)
        activity.initVideoView(value)
    }
}
