package com.pribelor.business.fullpage.requester

import com.ss.android.common.utility.extension.setValueSafely
import com.ss.common.network.sse.SseEventListener
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import kotlinx.coroutines.flow.update

/**
 * The question requester's own stream callback: keeps its loading flag in step with the stream and
 * holds the latest trans event text, as the custom solve stream does. The base requester's
 * dispatch methods handle the solve events themselves.
 */
internal class SolveEventCallBack(
    private val requester: QuestionSSERequester,
) : SseEventListener<SolveEvent> {
    override fun onStart() = requester._loadingLiveData.setValueSafely(true)

    override fun onGetTransEvent(data: String) = requester.mutableStreamText.update { data }

    override fun onError(code: Int, msg: String?) = requester._loadingLiveData.setValueSafely(false)

    override fun onFinish() = requester._loadingLiveData.setValueSafely(false)
}
