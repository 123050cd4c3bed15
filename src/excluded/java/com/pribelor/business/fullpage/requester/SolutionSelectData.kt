/*
 * Wraps an optional solution-select event and derives its model key from the selected tab key,
 * falling back to PbModelKey.DefaultModelKey, plus its loading style map.
 */
package com.pribelor.business.fullpage.requester

import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventSolutionSelect
import com.ss.android.service.idladdtionaldef.PbModelKey

data class SolutionSelectData(val pbData: EventSolutionSelect?) {
    val pbModelKey = pbData?.selectTabKey?.let { PbModelKey.fromKey(it) } ?: PbModelKey.DefaultModelKey

    val loadingStyleMap: Map<String, Int>? = pbData?.question?.questionCopilotInfo?.loadingStyleMap
}
