/*
 * Hosts a camera screen. onCreate builds its container view in code and shows a
 * GalroTroTakePhotoFragment that receives the intent extras as its arguments. When the user
 * submits, the fragment hands the chosen photo paths back as this activity's result under
 * "photo_list". The lifecycle overrides report each stage to ActivityLifecycleDispatcher, and some
 * of them wrap the super call in ActivityAgent traces. The tracking parameters are read from the
 * "is_first" and "from_source" intent extras.
 */
package com.pribelor.business.galrotro.convertentry.create.takephoto

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.welsato.common.track.PageInfo
import com.ss.android.business.takephoto.engine.TakePhotoCameraBizScene
import com.ss.android.business.takephoto.multi.uilayer.shell.MultiTakePhotoFragment
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setSystemBarStylesWithDefaults
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import com.ss.commonbusiness.context.BaseActivity
import app.lifecycle.ActivityLifecycleDispatcher
import logging.AppLoggerHolder

/**
 * 相机Activity
 */
class GalroTroTakePhotoActivity : BaseActivity() {

    /**
     * Starts as a page named "converter_take_photo_page". setCurrentPageInfo can replace it later,
     * including with null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("converter_take_photo_page")

    private val extraParams = mutableMapOf<String, Any?>()

    private val globalParams = mutableMapOf<String, Any?>()

    companion object {
        private const val MAIN_FRAGMENT_TAG = "main_fragment"
        // This id is created once per process and then reused every time the activity is
        // recreated. Because of that, a fragment restored into the old container finds a view with
        // the same id.
        private val containerId: Int = View.generateViewId()
    }

    /**
     * Returns null because the content view is built in code in onCreate rather than inflated from
     * a layout.
     */
    override fun getLayoutResId(): Int? {
        return null
    }

    fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.galrotro.convertentry.create.takephoto.GalroTroTakePhotoActivity",
            "onCreate", true)
        super.onCreate(savedInstanceState)

        // Makes both system bars transparent so the camera can draw edge to edge.
        window.setSystemBarStylesWithDefaults(SystemBarStyle.auto(Color.TRANSPARENT), SystemBarStyle.auto(
            Color.TRANSPARENT))


        val container = FragmentContainerView(this).apply {
            id = containerId
        }

        setContentView(container)

        // This fragment is always built, but it is only used when no fragment with
        // MAIN_FRAGMENT_TAG already exists.
        val fragment = GalroTroTakePhotoFragment().apply {
            arguments = intent.extras
        }

        // After the activity is recreated, the fragment manager has already restored the tagged
        // fragment by the time super.onCreate returns. That fragment is placed into the container
        // again, and any exception from doing so is only logged.
        val existingFragment = supportFragmentManager.findFragmentByTag(MAIN_FRAGMENT_TAG)
        existingFragment?.let {
            try {
                supportFragmentManager.beginTransaction()
                    .replace(containerId, it, MAIN_FRAGMENT_TAG)
                    .commit()
            } catch (e: Exception) {
                AppLoggerHolder.e("CreateNoteTakePhotoActivity", "initView: ${e.message}")
            }
        }

        // On a first launch nothing is restored, so the new fragment is added under the tag that
        // later launches look it up by.
        if (existingFragment == null) {
            supportFragmentManager.beginTransaction()
                .add(containerId, fragment, MAIN_FRAGMENT_TAG)
                .commit()
        }

        ActivityAgent.onTrace("com.pribelor.business.galrotro.convertentry.create.takephoto.GalroTroTakePhotoActivity",
            "onCreate", false)
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    override fun getCurrentPageInfo(): PageInfo? {
       return pageInfo
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.pribelor.business.galrotro.convertentry.create.takephoto.GalroTroTakePhotoActivity",
            "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.galrotro.convertentry.create.takephoto.GalroTroTakePhotoActivity",
            "onStart", false)
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace("com.pribelor.business.galrotro.convertentry.create.takephoto.GalroTroTakePhotoActivity",
            "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.galrotro.convertentry.create.takephoto.GalroTroTakePhotoActivity",
            "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.galrotro.convertentry.create.takephoto.GalroTroTakePhotoActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // Runs only when EnterTransitionCrashOptimizer holds a context. It forces a pre-draw pass
        // on the decor view, and any Throwable that pass throws is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
    }

    override fun getExtraTrackParams(): Map<String, Any?> {
        // Copies the stored map so the caller cannot change this activity's map. The computed keys
        // below overwrite any keys with the same name taken from extraParams.
        val params = HashMap<String, Any?>(extraParams)
        // Encodes the flag as 1 or 0, and a missing extra counts as 0. "from_source" can be null
        // if the intent does not carry it.
        params["is_first"] = if (intent.getBooleanExtra("is_first", false)) 1 else 0
        params["from_source"] = intent.getStringExtra("from_source")
        return params
    }

    override fun getGlobalTrackParams(): Map<String, Any?> {
        // Builds the same two keys as getExtraTrackParams, but on top of a copy of globalParams.
        val params = HashMap<String, Any?>(globalParams)
        params["is_first"] = if (intent.getBooleanExtra("is_first", false)) 1 else 0
        params["from_source"] = intent.getStringExtra("from_source")
        return params
    }

    class GalroTroTakePhotoFragment : MultiTakePhotoFragment(){

        override var useTakePhotoDurationOpt: Boolean = true

        /**
         * Returns a copy of the config with these four flags set to false. Every other field keeps
         * the value from the config that was passed in.
         */
        override fun customPhotoDetectAlgorithmConfigForPhotoTaken(config: PhotoDetectAlgorithmConfig): PhotoDetectAlgorithmConfig {
            return config.copy(
                enableOrb = false,
                enableDark = false,
                enableOrbWhenScreenShot = false,
                forceNoServerCrop = false
            )
        }

        override fun getCameraBizScene(): TakePhotoCameraBizScene {
            return TakePhotoCameraBizScene.STUDY_TAKE_PHOTO
        }

        /**
         * Stores RESULT_OK with the paths as a String array under "photo_list". It does not finish
         * the activity itself. If the fragment is no longer attached to an activity, no result is
         * set.
         */
        override fun onSubmitPhotoList(photoList: List<String>) {
            activity?.let {
                it.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("photo_list", photoList.toTypedArray())
                })
            }
        }
    }
}
