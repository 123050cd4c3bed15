/*
 * Hosts the course selection fragment. Each create, start, resume, pause, stop and destroy
 * callback first reports to ActivityLifecycleDispatcher, then calls the base class. Create, start
 * and resume also call ActivityAgent.onTrace with true before and false after their super call.
 * The fragment receives the launching intent's extras as its arguments.
 */
package com.pribelor.business.drabetia.view

import android.os.Bundle
import androidx.fragment.app.commit
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity
import app.lifecycle.ActivityLifecycleDispatcher

/**
 * 语言学习课程选择 Activity，作为 Fragment 容器。
 *
 * 布局为 activity_language_study_course_selection_container，
 * onCreate 中将 DrabeTiaCourseSelectionFragment 加载进 fragment_container。
 *
 * 注意：savedInstanceState != null（即系统恢复）时跳过 Fragment 创建。
 */

class DrabeTiaCourseSelectionActivity : BaseActivity() {

    /**
     * The transaction in onCreate targets R.id.fragment_container, so this layout has to provide a
     * view with that id.
     */
    override fun getLayoutResId(): Int = R.layout.activity_language_study_course_selection_container

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.view.DrabeTiaCourseSelectionActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        // On restore the FragmentManager re-creates the previously attached fragment itself, and
        // replacing it here would discard that instance along with its state.
        if (savedInstanceState == null) {
            val fragment = DrabeTiaCourseSelectionFragment().apply {
                arguments = intent.extras
            }
            // commit only schedules the replace, so the fragment is attached after onCreate
            // returns.
            supportFragmentManager.commit {
                replace(R.id.fragment_container, fragment)
            }
        }
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.view.DrabeTiaCourseSelectionActivity",
            "onCreate",
            false
        )
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // Runs only when EnterTransitionCrashOptimizer has a context; any Throwable from the
        // pre-draw dispatch is swallowed so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.view.DrabeTiaCourseSelectionActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.view.DrabeTiaCourseSelectionActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.view.DrabeTiaCourseSelectionActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.view.DrabeTiaCourseSelectionActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.pribelor.business.drabetia.view.DrabeTiaCourseSelectionActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
