/*
 * Answers every config query with null and the snapshot state with UNAVAILABLE, so callers see
 * missing config as the normal case. Saving raw JSON, consuming quota and invalidating change
 * nothing. The class keeps no state apart from one property fixed at null.
 */
package com.ss.android.service.userconfig

import androidx.annotation.Keep
import app.userconfig.snapshot.UserToolsConfigSnapshotApi
import com.melsatro.ailesson.api.v1.AiLessonUgc.AILessonSubjectTab
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.AIZenraVio
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomeItemListConfig
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageToolsConfig
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.ToolsConfig

/**
 * No-op implementation of UserToolsConfigSnapshotApi.
 */
@Keep
class UserToolsConfigSnapshotServiceNoop : UserToolsConfigSnapshotApi {
    override fun getCurrentExploreToolsConfig(): ToolsConfig? = null
    override fun getCurrentAiLessonSubjectTabs(): List<AILessonSubjectTab>? = null
    override fun getCurrentAiLessonTabGroupName(): Int? = null
    /**
     * Null rather than false, so callers can tell unknown from hidden.
     */
    override fun getCurrentShowLesson(): Boolean? = null
    override fun getCurrentHomeItemListConfig(): HomeItemListConfig? = null
    override fun getCurrentUgcLessonRemainingUsesToday(): Int? = null
    override fun getCurrentAiZenraVioTyped(): AIZenraVio? = null
    override fun getCurrentIndependentTabLiveZenraVioTyped(): IndependentTabLiveZenraVio? = null
    override fun getCurrentIndependentTabLiveZenraVioRawJson(): String? = null
    override fun getCurrentExploreHomePageToolsConfig(): HomePageToolsConfig? = null
    /**
     * The only query that returns a non-null answer.
     */
    override fun getCurrentSnapshotState(): SnapshotState = SnapshotState.UNAVAILABLE

    /**
     * Not an override and always null; saveRawResponseJson does not change it.
     */
    val currentRawResponseJson: String? = null

    override fun saveRawResponseJson(rawResponseJson: String?) {
        // No-op
    }

    /**
     * Returns false, so quota is never reported as consumed, matching the null count of remaining
     * uses.
     */
    override fun consumeUgcLessonQuota(): Boolean {
        // No-op
        return false
    }

    override fun invalidateAll() {}
}
