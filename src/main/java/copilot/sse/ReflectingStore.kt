/*
 * Keeps a per-key map of "reflecting" outline titles in a `StateFlow` that the caller supplies.
 * `updateFromAnalysis` takes the non-empty outline titles and a done flag from an analysis event.
 * `updateReflecting` writes one key into a copy of the current map, and `updateAllReflecting` logs
 * that map and publishes it whole.
 */
package copilot.sse

import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.service.idladdtionaldef.PbModelKey

import logging.Logger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ReflectingStore(
    private val tag: String,
    private val _allReflecting: MutableStateFlow<Map<PbModelKey, QuestionSSERequester.ReflectingData>>
) {

    fun updateFromAnalysis(
        pbModelKey: PbModelKey,
        data: SOLVE_EVENT.EventAnalysis,
        reason: Int
    ) {
        // Null or empty titles are dropped, and null outlines give an empty list; a missing chunk
        // counts as not done.
        val strings = data.outlines?.mapNotNull { it.title?.takeIf { it.isNotNullOrEmpty() } }.orEmpty()
        val isEnd = data.chunk?.isDone ?: false
        updateReflecting(
            pbModelKey,
            strings,
            isEnd,
            reason
        )
    }

    fun updateReflecting(
        pbModelKey: PbModelKey,
        data: List<String>,
        end: Boolean,
        reason: Int
    ) {
        // A key with no entry yet starts from a not-ended entry with no titles.
        val firstData = _allReflecting.value[pbModelKey] ?: QuestionSSERequester.ReflectingData(false, emptyList())
        val newData = _allReflecting.value.toMutableMap().apply {
            // When `end` is true the stored titles are kept and the incoming list is ignored. For
            // example, a done event with no outlines keeps earlier ["A", "B"] and only flips the
            // flag to true.
            put(pbModelKey,
                QuestionSSERequester.ReflectingData(end, if(end) firstData.data else data))
        }
        updateAllReflecting(reason, newData)
    }

    fun updateAllReflecting(
        reason: Int,
        data: Map<PbModelKey, QuestionSSERequester.ReflectingData>
    ) {
        // Any code other than 0 to 3 is logged as an empty reason.
        val reasonStr = when (reason) {
            0 -> "SSE onStart"
            1 -> "SSE Reflecting Event"
            2 -> "SSE Custom onStart"
            3 -> "SSE Custom Reflecting Event"
            else -> {
                ""
            }
        }
        Logger.AppLoggerHolder.i(tag, "updateAllReflecting, reason: $reasonStr, data: $data")
        _allReflecting.update { data }
    }
}
