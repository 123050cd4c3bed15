/*
 * Wraps an optional tab-selection event and derives from it the model key of the selected tab and
 * the loading style to show, with fixed defaults when any field is absent.
 */
package com.pribelor.business.ppl.requester

import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * 解决方案选择数据类
 */
data class SolutionSelectData(
    val pbData: SOLVE_EVENT.EventSolutionSelect?
) {
    /**
     * 当前切换tab的model key
     */
    val pbModelKey = pbData?.selectTabKey?.let {
        // The elvis covers the whole chain, so GauthAiKey is used when pbData or selectTabKey is
        // null or when fromKey returns null.
        PbModelKey.fromKey(it)
    } ?: PbModelKey.GauthAiKey

    /**
     * 当前切换 tab 的 loading style
     */
    val loadingStyleMap = pbData?.question?.questionCopilotInfo?.loadingStyleMap

    /**
     * 当前应该展示的loading主题
     */
    fun getLoadingStyle(): MODEL_QUESTION.AnalysisLoadingStyle {
        // Always reads the fixed "gauth_ai_pro" entry; a missing map, a missing entry or an
        // unmatched value all yield ALS_Default.
        return loadingStyleMap?.get("gauth_ai_pro")
            ?.let { MODEL_QUESTION.AnalysisLoadingStyle.findByValue(it) }
            ?: MODEL_QUESTION.AnalysisLoadingStyle.ALS_Default
    }
}
