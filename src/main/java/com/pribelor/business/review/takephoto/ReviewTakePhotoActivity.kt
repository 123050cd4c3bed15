/*
 * Hosts a single photo-taking fragment in a container view built in code, with no layout resource
 * and with transparent edge-to-edge system bars. On first creation it adds an
 * AddInfoTakePhotoFragment that receives the launch intent's extras; when the fragment manager
 * already holds a fragment tagged "main_fragment", that fragment is put back instead. Each
 * lifecycle callback reports to ActivityLifecycleTracker before calling super, and several also
 * wrap super in paired ActivityAgent.onTrace calls. Submitted photos leave through the nested
 * fragment.
 */
package com.pribelor.business.review.takephoto

import addinfo.AddInfoHandler
import addinfo.AddInfoLauncher
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.welsato.common.track.PageInfo
import com.ss.android.business.takephoto.engine.TakePhotoCameraBizScene
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setSystemBarStylesWithDefaults
import com.ss.commonbusiness.context.BaseActivity
import logging.Logger
import tracker.ActivityLifecycleTracker

class ReviewTakePhotoActivity : BaseActivity() {

    companion object {
        /**
         * 为场景使用的一个自定义Id
         */
        @JvmField
        val FRAGMENT_CONTAINER_ID = View.generateViewId()
    }

    override fun getLayoutResId(): Int? {
        // No layout resource, because onCreate builds and sets the content view itself.
        return null
    }

    /**
     * Empty override, so the base class's navigation bar handling is skipped; the bars are styled
     * in onCreate instead.
     */
    override fun applyNavigationBarStyle() {
    }

    /**
     * Starts with this screen's page name; setCurrentPageInfo may replace it, and may set it to
     * null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("review_take_photo_page")
    override fun getCurrentPageInfo() = pageInfo

    override fun setCurrentPageInfo(info: PageInfo?) {
        pageInfo = info
    }

    /**
     * Builds a fresh map on each call that tags the subject as Review.
     */
    override fun getExtraTrackParams(): Map<String, Any?> = mutableMapOf<String, Any?>("pitch_subject" to "Review")


    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.review.takephoto.ReviewTakePhotoActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        window.setSystemBarStylesWithDefaults(
            statusBarStyle = SystemBarStyle.withScrim(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.withScrim(Color.TRANSPARENT),
        )
        val container = FragmentContainerView(this).apply {
            id = FRAGMENT_CONTAINER_ID
        }
        setContentView(container)
        // Built on every onCreate but added only when no tagged fragment exists.
        val fragment1 = AddInfoTakePhotoFragment().also {
            it.arguments = intent.extras
        }
        // Looked up after super.onCreate, which is where the fragment manager restores fragments
        // from saved state, so after recreation this finds the restored fragment.
        val fragment = supportFragmentManager.findFragmentByTag("main_fragment")
        if (fragment != null) {
            try {
                supportFragmentManager.beginTransaction().replace(
                    FRAGMENT_CONTAINER_ID,
                    fragment,
                    "main_fragment",
                ).commit()
            } catch (e: Exception) {
                // A failed replace is only logged; no fallback fragment is added, because the
                // check below sees the same non-null lookup.
                Logger.e("ReviewTakePhotoActivity", "initView: ${e.message}")
            }
        }
        if(fragment == null){
            supportFragmentManager.beginTransaction().add(
                FRAGMENT_CONTAINER_ID,
                fragment1,
                "main_fragment"
            ).commit()
        }
        ActivityAgent.onTrace("com.pribelor.business.review.takephoto.ReviewTakePhotoActivity", "onCreate", false)
    }

    override fun onStop() {
        ActivityLifecycleTracker.onStop(this)
        super.onStop()
        // The pre-draw dispatch runs only when the optimizer holds a context, and any error it
        // throws is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (throwable: Throwable) {
                // no-op
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        ActivityAgent.onTrace("com.pribelor.business.review.takephoto.ReviewTakePhotoActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.review.takephoto.ReviewTakePhotoActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleTracker.onStart(this)
        ActivityAgent.onTrace("com.pribelor.business.review.takephoto.ReviewTakePhotoActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.review.takephoto.ReviewTakePhotoActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Unlike the other traced callbacks, this one sends only the start mark.
        ActivityAgent.onTrace(
            "com.pribelor.business.review.takephoto.ReviewTakePhotoActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    class AddInfoTakePhotoFragment : ReviewTakePhotoFragment() {
        override fun getCameraBizScene(): TakePhotoCameraBizScene =
            TakePhotoCameraBizScene.ADD_INFO_TAKE_PHOTO

        override fun onSubmitPhotoList(photoList: List<String>) {
            // Passes the submitted photo strings to AddInfoLauncher together with AddInfoHandler;
            // this subclass also fixes the camera scene to ADD_INFO_TAKE_PHOTO.
            AddInfoLauncher.launch(AddInfoHandler, photoList)
        }
    }
}
