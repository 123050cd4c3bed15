package app.userconfig.snapshot;

import com.melsatro.ailesson.api.v1.AiLessonUgc;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR;
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS;
import com.ss.android.service.userconfig.SnapshotState;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.servicelocator.ServiceLocator;

/**
 * A shared forwarder to the located implementation. Each method passes its call and result
 * straight through, with no caching, checks or null handling of its own.
 */
public final class UserToolsConfigSnapshotProxy implements UserToolsConfigSnapshotApi {
    @NotNull
    public static final UserToolsConfigSnapshotProxy instance = new UserToolsConfigSnapshotProxy();

    /**
     * Looked up once, when instance is built during class initialization, and never replaced
     * because the field is final. If loadFirst returns null, every forwarding method throws
     * NullPointerException.
     */
    public final UserToolsConfigSnapshotApi delegate =
            ServiceLocator.loadFirst(
                    UserToolsConfigSnapshotApi.class,
                    "com/ss/android/service/userconfig/IUserToolsConfigSnapshotService"
            );

    @Override
    @NotNull
    public final SnapshotState getCurrentSnapshotState() {
        return delegate.getCurrentSnapshotState();
    }

    /**
     * Nothing is cached, so each call reaches the delegate and repeats whatever the delegate does.
     */
    @Override
    public final boolean consumeUgcLessonQuota() {
        return delegate.consumeUgcLessonQuota();
    }

    @Override
    public final PB_EI_H_TOOLS.ToolsConfig getCurrentExploreToolsConfig() {
        return delegate.getCurrentExploreToolsConfig();
    }

    @Override
    public final PB_EI_H_TOOLS.AIZenraVio getCurrentAiZenraVioTyped() {
        return delegate.getCurrentAiZenraVioTyped();
    }

    @Override
    public final PB_EI_H_TOOLS.HomePageToolsConfig getCurrentExploreHomePageToolsConfig() {
        return delegate.getCurrentExploreHomePageToolsConfig();
    }

    @Override
    public final PB_EI_H_TOOLS.HomeItemListConfig getCurrentHomeItemListConfig() {
        return delegate.getCurrentHomeItemListConfig();
    }

    @Override
    public final Integer getCurrentAiLessonTabGroupName() {
        return delegate.getCurrentAiLessonTabGroupName();
    }

    @Override
    public final List<AiLessonUgc.AILessonSubjectTab> getCurrentAiLessonSubjectTabs() {
        return delegate.getCurrentAiLessonSubjectTabs();
    }

    @Override
    public final Integer getCurrentUgcLessonRemainingUsesToday() {
        return delegate.getCurrentUgcLessonRemainingUsesToday();
    }

    @Override
    public final Boolean getCurrentShowLesson() {
        return delegate.getCurrentShowLesson();
    }

    @Override
    public final void saveRawResponseJson(String responseJson) {
        // The string goes to the delegate unchanged, including null.
        delegate.saveRawResponseJson(responseJson);
    }

    @Override
    public final PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio getCurrentIndependentTabLiveZenraVioTyped() {
        return delegate.getCurrentIndependentTabLiveZenraVioTyped();
    }

    @Override
    public final String getCurrentIndependentTabLiveZenraVioRawJson() {
        return delegate.getCurrentIndependentTabLiveZenraVioRawJson();
    }

    @Override
    public final void invalidateAll() {
        delegate.invalidateAll();
    }
}
