package com.pribelor.business.fullpage.requester

import com.ss.android.common.utility.extension.setValueSafely
import com.ss.common.network.sse.SseEventListener
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent

/**
 * The question requester's own stream callback: keeps its loading flag in step with the stream.
 * The base requester's dispatch methods handle the events themselves.
 */
internal class SolveEventCallBack(
    private val requester: QuestionSSERequester,
) : SseEventListener<SolveEvent> {
    override fun onStart() = requester._loadingLiveData.setValueSafely(true)

    override fun onError(code: Int, msg: String?) = requester._loadingLiveData.setValueSafely(false)

    override fun onFinish() = requester._loadingLiveData.setValueSafely(false)
}
