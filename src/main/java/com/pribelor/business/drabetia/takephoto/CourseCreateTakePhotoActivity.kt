/*
 * Hosts the course photo-taking fragment in a container view built in code rather than a layout
 * resource. The create, start, resume, pause, stop and destroy callbacks each report to
 * ActivityLifecycleDispatcher before calling the base class. onCreate fixes the page tracking info
 * from the intent, applies edge-to-edge bars, then re-attaches a fragment already registered under
 * the tag "main_fragment" or adds a new one.
 */
package com.pribelor.business.drabetia.takephoto

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackContextStack
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.applyEdgeToEdgeStyle
import com.ss.commonbusiness.context.BaseActivity
import app.lifecycle.ActivityLifecycleDispatcher
import logging.Logger
import course.takephoto.CourseCreateTakePhotoFragment

class CourseCreateTakePhotoActivity : BaseActivity() {

    /**
     * Null until onCreate assigns it; setCurrentPageInfo can replace it afterwards.
     */
    private var pageInfo: PageInfo? = null

    companion object {
        /**
         * Generated once when the companion object is initialized, so every instance in the
         * process shares the id used by both the content view and the fragment transactions.
         */
        val containerViewId: Int = View.generateViewId()
    }

    /**
     * 页面创建时挂载拍照 Fragment 容器
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.takephoto.CourseCreateTakePhotoActivity",
            "onCreate",
            true
        )
        // Assigned before super.onCreate, so a getCurrentPageInfo call made during base creation
        // already sees it. A missing or blank "course_id" (null, "  ") picks the course page name;
        // any other value, e.g. "c1", picks the unit page name.
        pageInfo = PageInfo.create(
            if (intent?.getStringExtra("course_id").isNullOrBlank()) {
                "language_study_course_take_photo_page"
            } else {
                "language_study_course_unit_take_photo_page"
            }
        )
        super.onCreate(savedInstanceState)
        window.applyEdgeToEdgeStyle(SystemBarStyle.auto(0), SystemBarStyle.auto(0))

        // initView
        setContentView(
            FragmentContainerView(this).also { containerView ->
                containerView.id = containerViewId
            }
        )

        // 实例化拍照 Fragment
        val fragment = CourseCreateTakePhotoFragment().apply {
            // The fragment is built on every call but is only added when no tagged fragment
            // exists; null extras leave it without arguments.
            arguments = intent.extras
        }

        // 避免Fragment重复加载
        var tempFragment = supportFragmentManager.findFragmentByTag("main_fragment")
        // A fragment under the tag means the FragmentManager already holds one, so it is put back
        // in the container under the same tag instead of a second copy being added; a failing
        // transaction is only logged.
        tempFragment?.let {
            try {
                supportFragmentManager.beginTransaction()
                    .replace(containerViewId, it, "main_fragment")
                    .commit()
            } catch (e: Exception) {
                Logger.e("DrabeTiaTakePhoto", "initView: ${e.message}")
            }
        }

        if (tempFragment == null) {
            supportFragmentManager.beginTransaction().add(containerViewId, fragment, "main_fragment")
                .commit()
        }
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.takephoto.CourseCreateTakePhotoActivity",
            "onCreate",
            false
        )
    }

    override fun getLayoutResId(): Int? = null

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // Runs only when EnterTransitionCrashOptimizer has a context; any Throwable is swallowed
        // so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
            }
        }
    }

    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(currentPageInfo: PageInfo?) {
        pageInfo = currentPageInfo
    }

    /**
     * Empty, so no navigation bar styling runs here; the bars are styled by applyEdgeToEdgeStyle
     * in onCreate.
     */
    override fun applyNavigationBarStyle() {}

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
        TrackContextStack.remove(this)
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.takephoto.CourseCreateTakePhotoActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.takephoto.CourseCreateTakePhotoActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.takephoto.CourseCreateTakePhotoActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.takephoto.CourseCreateTakePhotoActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.takephoto.CourseCreateTakePhotoActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
