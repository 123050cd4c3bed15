package lesson.tab;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.ss.android.service.lesson.LessonGeneratedPushScene;
import com.ss.commonbusiness.context.BaseFragment;

import router.SmartRouterInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Entry points the rest of the app uses to show, open and track the lesson tab and its red-dot
 * count.
 */
public interface LessonTabApi {

    /**
     * 课程Tab碎片
     */
    BaseFragment getLessonTab();

    /**
     * 获取课程tab是否显示
     */
    boolean getLessonTabEnable();

    /**
     * 获取"课程tab"上显示RedDot数字的LiveData
     */
    LiveData<Integer> getLessonTabRedDotLiveData();

    /**
     * 获取课程tab是否访问过
     */
    boolean hasVisitedLessonTab();

    /**
     * 保存是否展示课程
     */
    void saveShowLesson(boolean needTriggerNoti);

    /**
     * 课程相关配置缓存刷新
     */
    void invalidateLessonConfigSnapshot();

    /**
     * 请求主界面切换到课程Tab
     */
    void requestOpenLessonTab(String enterFrom, String subTab, String from, boolean force, String eventPage, String eventModule, String pageName);

    /**
     * 调试用：重置课程Tab访问状态
     */
    void resetLessonTabVisitedForDebug();

    /**
     * 上报课程Tab被选中
     */
    void reportLessonTabSelected();

    /**
     * 强制课程
     */
    void setNeedForceLesson(boolean needForceLesson);

    /**
     * 更新课程Tab图标引导状态：为了记录当前是否展示图标引导
     *
     * @param iconGuiding 是否图标引导中
     */
    void updateLessonTabIconGuideShowing(boolean iconGuiding);

    /**
     * All four arguments are non-null. action is a Kotlin Function0 that returns Unit.
     */
    void showLessonGeneratedPushNotice(@NotNull LessonGeneratedPushScene scene, @NotNull String title, @NotNull String content, @NotNull Function0<Unit> action);

    SmartRouterInterceptor getLessonPlayerRouteInterceptor();

    boolean openLessonPlayerFromRoute(String enterFrom, String bookId, String chapterId, String logPb);

    void requestOpenLessonTabFromRoute(Bundle args, boolean isSidebarOpen);

    void setHasFirstTryInitLessonPage(boolean hasFirstTryInitPage);

    boolean getHasFirstTryInitLessonPage();

    boolean getNeedForceLesson();

    final class LessonTabApiDefaults {

        /**
         * Shorthand for requestOpenLessonTab. enterFrom is passed as the third argument, from, and
         * not as enterFrom. force is always false and every other argument is null.
         */
        public static void requestOpenLessonTabDefaults(LessonTabApi $this, String enterFrom, int flags) {
            // If bit 4 of flags is set, enterFrom is dropped. For example, flags 4 gives from
            // null, while flags 0 or 1 gives from = enterFrom.
            $this.requestOpenLessonTab(null, null, (flags & 4) != 0 ? null : enterFrom, false, null, null, null);
        }
    }
}
