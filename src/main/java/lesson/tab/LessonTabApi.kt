package lesson.tab

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.ss.android.service.lesson.LessonGeneratedPushScene
import com.ss.commonbusiness.context.BaseFragment
import router.SmartRouterInterceptor

/**
 * Entry points the rest of the app uses to show, open and track the lesson tab and its red-dot
 * count.
 */
interface LessonTabApi {

    /**
     * 课程Tab碎片
     */
    fun getLessonTab(): BaseFragment?

    /**
     * 获取课程tab是否显示
     */
    val lessonTabEnable: Boolean

    /**
     * 获取"课程tab"上显示RedDot数字的LiveData
     */
    val lessonTabRedDotLiveData: LiveData<Int>?

    /**
     * 获取课程tab是否访问过
     */
    fun hasVisitedLessonTab(): Boolean

    /**
     * 保存是否展示课程
     */
    fun saveShowLesson(showLesson: Boolean)

    /**
     * 课程相关配置缓存刷新
     */
    fun invalidateLessonConfigSnapshot()

    /**
     * 请求主界面切换到课程Tab
     */
    fun requestOpenLessonTab(
        targetTab: String?,
        lessonId: String?,
        bizType: String? = null,
        openLesson: Boolean = false,
        style: String? = null,
        containerUrl: String? = null,
        redirectUrl: String? = null,
    )

    /**
     * 调试用：重置课程Tab访问状态
     */
    fun resetLessonTabVisitedForDebug()

    /**
     * 上报课程Tab被选中
     */
    fun reportLessonTabSelected()

    /**
     * 强制课程
     */
    fun setNeedForceLesson(value: Boolean)

    fun getNeedForceLesson(): Boolean

    /**
     * 更新课程Tab图标引导状态：为了记录当前是否展示图标引导
     *
     * @param isShowing 是否图标引导中
     */
    fun updateLessonTabIconGuideShowing(isShowing: Boolean)

    fun showLessonGeneratedPushNotice(
        scene: LessonGeneratedPushScene,
        title: String,
        content: String,
        onClick: () -> Unit,
    )

    fun getLessonPlayerRouteInterceptor(): SmartRouterInterceptor?

    fun openLessonPlayerFromRoute(
        lessonId: String?,
        style: String?,
        targetTab: String?,
        containerUrl: String?,
    ): Boolean

    fun requestOpenLessonTabFromRoute(params: Bundle?, isTabAvailable: Boolean)

    fun setHasFirstTryInitLessonPage(value: Boolean)

    fun getHasFirstTryInitLessonPage(): Boolean
}
