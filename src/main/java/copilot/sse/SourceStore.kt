/*
 * Keeps a per-key map of query-corpus source lists in a caller-owned `MutableStateFlow`, exposed
 * read-only as `allSource`. `updateFromQuestion` finds keys from a full question's solutions and
 * refreshes each of them, while `updateSource` replaces a single key. Both build a copy of the
 * current map and pass it to `updateAllSource`, which logs it and publishes it whole.
 */
package copilot.sse

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.uitls.findLatestSolutionByPbModelKey
import com.pribelor.business.ppl.uitls.toUIState
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.service.idladdtionaldef.PbModelKey

import logging.Logger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SourceStore(
    private val tag: String,
    private val _allSource: MutableStateFlow<Map<PbModelKey, List<MODEL_QUESTION.QueryCorpus>>>
) {
    val allSource = _allSource.asStateFlow()


    fun updateFromQuestion(
        pbModelKey: PbModelKey,
        question: PB_QUESTION.Question,
        reason: Int
    ) {
        // Only solutions whose UI state is `ExpandableStageContentState` add a key; the others map
        // to null and are dropped. Null solutions make the whole list null, so no key changes.
        val solutionPbModelKeys = question.solutions?.mapNotNull {
            it.toUIState()
                .let { it as? UIState.Normal.ModelKeyState.ExpandableStageContentState }?.pbModelKey
        }
        val newAllSource =
            _allSource.value.toMutableMap().apply {
                // A key with no latest solution keeps its old entry, and a solution with a null
                // corpus list stores an empty list. Keys that this question does not mention are
                // left untouched.
                solutionPbModelKeys?.forEach { pbModelKey ->
                    question.findLatestSolutionByPbModelKey(pbModelKey.key)?.let { solution ->
                        val newSource =
                            solution.queryCorpusList?.toMutableList()
                                ?: emptyList()
                        put(pbModelKey, newSource)
                    }
                }
            }
        updateAllSource(reason, newAllSource)
    }

    fun updateSource(
        pbModelKey: PbModelKey,
        source: List<MODEL_QUESTION.QueryCorpus>,
        reason: Int
    ) {
        // Replaces any earlier list for this key outright; nothing is merged.
        val newData = _allSource.value.toMutableMap().apply {
            put(pbModelKey, source)
        }
        updateAllSource(reason, allSource = newData)
    }

    fun updateAllSource(
        reason: Int,
        allSource: Map<PbModelKey, List<MODEL_QUESTION.QueryCorpus>>
    ) {
        // These reason codes do not match `ReflectingStore`'s: here 0 means custom onStart and 4
        // means onStart. Any code outside 0 to 5 is logged as an empty reason.
        val reasonStr = when (reason) {
            4 -> "SSE onStart"
            5 -> "SSE Source Event"
            3 -> "SSE FullQuestion Event"
            0 -> "SSE Custom onStart"
            1 -> "SSE Custom Source Event"
            2 -> "SSE Custom FullQuestion Event"
            else -> {
                ""
            }
        }
        // Logged at debug level and then published by replacing the whole map.
        Logger.AppLoggerHolder.d(tag, "updateAllSource, reason: $reasonStr, data: $allSource")
        _allSource.update { allSource }
    }
}
