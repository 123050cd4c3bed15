/*
 * Interface that a host of the exam tab implements. Callers collect the StateFlow for badge
 * changes and pass four non-null strings to launchExamPage.
 */
package app.exam;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * 模考Tab宿主
 */
public interface ExamTabHost {

    /**
     * 是否需要显示Tab角标
     */
    @NotNull
    StateFlow<Boolean> getNeedShowTabNewTag();

    /**
     * 获取合规配置
     */
    boolean getComplianceConfig();

    void updateLocalConfig(boolean isStudyAbroad);

    void setHasFirstTryInitSATPage(boolean need);

    void notifyHasShowGuide();

    void updateTabShowTimeForTabGuide();

    void launchExamPage(@NotNull String page, @NotNull String type, @NotNull String examType, @NotNull String entrance);
}
