/*
 * Runs the photo-cropping screen on top of the base crop activity, adding page tracking and the
 * result returned to the caller. onCreate reads three optional intent extras: a page-name
 * override, a cache key for tracker params, and the source page. These fill pageInfo, trackParams
 * and basePageInfo, which the tracking overrides then report. Submitting starts a background
 * coroutine that collects the cropped URLs and finishes with RESULT_OK, while cancelling finishes
 * with RESULT_CANCELED. Each lifecycle callback first forwards the event to
 * ActivityLifecycleDispatcher.
 */
package com.ss.android.business.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.PageShowCount
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.ss.android.business.crop.BasePhotoCropActivity
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.isValidString
import com.ss.android.common.utility.extension.launch
import com.ss.android.common.utility.extension.runBlock
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.service.photo.IPhotoService
import com.ss.android.ui_standard.widgets.AlphaImageView
import com.ss.commonbusiness.context.track.PageTrackable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import logging.Logger
import app.lifecycle.ActivityLifecycleDispatcher

class CommonPhotoCropActivity : BasePhotoCropActivity() {
    companion object {
        private const val FROM_PAGE = "from_page"

        private const val EXTRA_COMMON_EVENT_TRACKER_PARAM: String = "extra_common_event_tracker_param"

        private const val EXTRA_OVERRIDE_PAGE_NAME: String = "override_page_name"

        private const val TAG = "CommonPhotoCropActivity"
    }

    // <editor-fold desc="Cached Views">
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Lookups are memoized per id, but a null result is never stored, so a view that is missing is
     * searched for again on every call.
     */
    override fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }
    // </editor-fold>

    // <editor-fold desc="Lifecycle">
    private var fromPage: String? = null
    /**
     * Starts as "crop_photo_page" and is replaced in onCreate only when a valid override name
     * arrives in the intent.
     */
    private var pageInfo: PageInfo? = PageInfo.create("crop_photo_page")

    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(v: PageInfo?) {
        pageInfo = v
    }

    /**
     * is_first is 1 only when the stored show count is exactly 1 (a count of 0 or 2 gives 0).
     * trackParams are added after it and photo_source last, so a later key with the same name
     * replaces an earlier one.
     */
    override fun getExtraTrackParams(): Map<String, Any?> =
        mutableMapOf<String, Any?>().apply {
            pageInfo?.pageName?.also {
                val showCount = PageShowCount.getShowCount(it)
                put("is_first", if (showCount == 1) 1 else 0)
            }
            putAll(trackParams)

            if (takePhotoScene == IPhotoService.TakePhotoScene.REAL_TUTOR) {
                put("photo_source", photoSource)
            }
        }

    /**
     * Unlike getExtraTrackParams, this carries only is_first and none of the caller's trackParams.
     */
    override fun getGlobalTrackParams(): Map<String, Any?>? =
        mutableMapOf<String, Any?>().apply {

            pageInfo?.pageName?.also {
                val showCount = PageShowCount.getShowCount(it)
                put("is_first", if (showCount == 1) 1 else 0)
            }
        }

    /**
     * Hides the tips icon after the base setup; if the view is not found, the cast yields null and
     * nothing happens.
     */
    override fun initTipsView() {
        super.initTipsView()

        (findCachedView(R.id.ivTips) as AlphaImageView?)?.gone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.camera.CommonPhotoCropActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // The override is used only when isValidString accepts it; otherwise the default page name
        // stays.
        val metaData = intent.getStringExtra(EXTRA_OVERRIDE_PAGE_NAME)?.let {
            if (isValidString(it)) it else null
        }
        metaData?.also {
            pageInfo = PageInfo.create(it)
        }

        runBlock({
            // -1 marks a missing extra. Otherwise the long is the key of an object held in
            // IntentBundleCache, and only a value that casts to a map becomes trackParams.
            intent.getLongExtra(EXTRA_COMMON_EVENT_TRACKER_PARAM, -1L).takeIf { it != -1L }?.let {
                (IntentBundleCache.removeObject(it) as? Map<String, Any?>)?.also {
                    Logger.d(TAG, "#onCreate#EXTRA_COMMON_EVENT_TRACKER_PARAM - $it")
                    trackParams = it
                }
            }
        }, null)
        // fromPage is kept so that onPageAddToStack can rebuild basePageInfo later.
        fromPage = intent.getStringExtra(FROM_PAGE)?.also {
            basePageInfo = PageInfo.create(it)
        }
        ActivityAgent.onTrace("com.ss.android.business.camera.CommonPhotoCropActivity", "onCreate", false)
    }

    override fun onPageAddToStack() {
        fromPage?.also {
            basePageInfo = PageInfo.create(it)
        }
    }

    /**
     * Each removal from the page stack raises the show count, so the is_first value reported
     * afterwards reflects the new count.
     */
    override fun onPageRemoveFromStack() {
        pageInfo?.also {
            it.pageName?.also {
                PageShowCount.incrementShowCount(it)
            }
        }
        PageTrackable.PageTrackUtil.removeFromPageStack(this)
    }

    override fun handleTrackEvent(params: LogParams) {
        super.handleTrackEvent(params)
        params.putMap(trackParams)
    }
    // </editor-fold>

    override fun doOnClickSubmit() {
        // Cancels any earlier submit still running, so two taps never deliver two results; that
        // cancellation also triggers the release handler below.
        submitJob?.cancel()
        val job = lifecycleScope.launch(ThreadManager.backgroundDispatcher()) {
            val intent = Intent()
            val bitmapPaths = ArrayList<String?>()
            try {
                // An empty crop list adds nothing, so the result then carries an empty path list.
                getCropImageList().map { it.croppedUrl }.takeIf { it.isNotEmpty() }?.also {
                    bitmapPaths.addAll(it)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only the REAL_TUTOR scene absorbs the failure: it returns RESULT_FIRST_USER with
                // photo_source on the main thread. Any other scene rethrows the error.
                if (takePhotoScene == IPhotoService.TakePhotoScene.REAL_TUTOR) {
                    withContext(Dispatchers.Main.immediate) {
                        intent.putExtra("photo_source", photoSource)
                        setResult(Activity.RESULT_FIRST_USER, intent)
                        finish()
                    }
                } else {
                    throw e
                }
                return@launch
            }

            // The caller receives the cropped paths under crop_bitmap_list, along with
            // photo_source.
            intent.putExtra("crop_bitmap_list", bitmapPaths)
            intent.putExtra("photo_source", photoSource)

            releaseResources()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // This acts only on cancellation: resources are then released through ThreadManager.post,
        // because the job never reached its own releaseResources call.
        job.invokeOnCompletion { throwable ->
            if (throwable is CancellationException) {
                Logger.d(TAG, "upload generate bitmap")
                ThreadManager.post {
                    releaseResources()
                }
            }
        }
        // The job is stored so that the next submit can cancel it.
        submitJob = job
    }

    // <editor-fold desc="Actions">
    private var submitJob: Job? = null

    /**
     * Ends with RESULT_CANCELED and no intent, so the caller receives no paths.
     */
    override fun cancelCrop() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
    // </editor-fold>

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    /**
     * The trace calls bracket super.onStart so the recorded span covers only the base work.
     */
    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.ss.android.business.camera.CommonPhotoCropActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.camera.CommonPhotoCropActivity", "onStart", false)
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace("com.ss.android.business.camera.CommonPhotoCropActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.camera.CommonPhotoCropActivity", "onResume", false)
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()

        // Only when the optimizer has a context does this force a pre-draw dispatch on the decor
        // view; any throwable is swallowed so that onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                val decorView = window.decorView
                val viewTreeObserver = decorView.viewTreeObserver
                viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.camera.CommonPhotoCropActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
