/*
 * Declares read access to the current user tools configuration snapshot. It covers typed protobuf
 * configs for explore tools, the home page, home items and the independent live-tutor tab, plus AI
 * lesson tab data. It also holds the UGC lesson quota, a save path for a raw response JSON, and
 * invalidation of everything held.
 */
package app.userconfig.snapshot;

import com.melsatro.ailesson.api.v1.AiLessonUgc;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR;
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS;
import com.ss.android.service.userconfig.SnapshotState;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UserToolsConfigSnapshotApi {

    @NotNull SnapshotState getCurrentSnapshotState();

    boolean consumeUgcLessonQuota();

    PB_EI_H_TOOLS.ToolsConfig getCurrentExploreToolsConfig();

    PB_EI_H_TOOLS.AIZenraVio getCurrentAiZenraVioTyped();

    PB_EI_H_TOOLS.HomePageToolsConfig getCurrentExploreHomePageToolsConfig();

    PB_EI_H_TOOLS.HomeItemListConfig getCurrentHomeItemListConfig();

    Integer getCurrentAiLessonTabGroupName();

    List<AiLessonUgc.AILessonSubjectTab> getCurrentAiLessonSubjectTabs();

    /**
     * Returns the remaining UGC lesson uses today.
     */
    Integer getCurrentUgcLessonRemainingUsesToday();

    Boolean getCurrentShowLesson();

    void saveRawResponseJson(String responseJson);

    PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio getCurrentIndependentTabLiveZenraVioTyped();

    String getCurrentIndependentTabLiveZenraVioRawJson();

    void invalidateAll();
}
