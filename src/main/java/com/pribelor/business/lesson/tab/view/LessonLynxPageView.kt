/*
 * Hosts one Lynx page for an AI lesson subject tab in a frame that stacks a kit container, a
 * shimmering Compose skeleton and a Compose error panel, and shows one of them for each LoadState.
 * load() makes a fresh LoadOwner for each attempt and builds the kit view on that owner's
 * lifecycle. A ready callback, a container failure or a timeout job then moves the state from
 * LOADING to READY or ERROR. Callbacks from older attempts are dropped by checking the owner they
 * captured against loadOwner. Host lifecycle events, window attachment and setPageVisible all lead
 * to refreshVisibility, which publishes readyState to the kit and drives the shimmer. destroy() is
 * final.
 */
package com.pribelor.business.lesson.tab.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.melsatro.ailesson.api.v1.AiLessonUgc
import com.pribelor.business.lesson.tab.compose.LessonErrorContent
import com.pribelor.business.lesson.tab.compose.LessonMyCourseLoadingSkeletonContent
import com.ss.android.business.web.bridge.single.AsyncBridgeMethod
import com.ss.android.business.web.bridge.single.AsyncSendLocalEventBridge
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.service.lynx.LynxPageView
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import logging.Logger
import spark.bridge.SparkServiceDelegate
import app.settings.SettingsManager
import app.lynx.gson.toJsonSafe

/**
 * onSubjectHeaderCollapse gets true for the scroll-above-threshold event and false for the
 * at-or-below event, and only while the current load is READY and readyState is true.
 */
internal class LessonLynxPageView(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val subjectTab: AiLessonUgc.AILessonSubjectTab,
    private val onSubjectHeaderCollapse: (Boolean) -> Unit,
) : FrameLayout(context) {
    /**
     * Holds the kit's root view; every release empties it.
     */
    private val container = FrameLayout(context)
    private val skeletonView = ComposeView(context)
    /**
     * Wraps skeletonView so the skeleton shimmers while loading.
     */
    private val shimmerLayout = ShimmerLayout(context)
    private val errorView = ComposeView(context)
    /** Whether the page is currently shown to the user; shared with the Lynx kit. */
    private val readyState = MutableLiveData(false)
    /**
     * Set only once the kit view exists and its attempt is still current; cleared by release.
     */
    private var kitView: LynxPageView? = null
    /**
     * Identifies the live load attempt; callbacks compare their captured owner to this reference.
     */
    private var loadOwner: LoadOwner? = null
    /**
     * The page-ready timeout of the current attempt.
     */
    private var loadJob: Job? = null
    /**
     * Starts false, so the kit is not wanted until the caller reports the page as visible.
     */
    private var pageVisible = false
    /**
     * Last computed active value, so updateKitActive acts only when it changes.
     */
    private var kitActive = false
    var loadState = LoadState.IDLE
        private set

    enum class LoadState { IDLE, LOADING, READY, ERROR, DESTROYED }

    /**
     * Mirrors the host lifecycle onto the current load's registry, so the kit follows host pause
     * and resume; ON_DESTROY tears everything down.
     */
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy()
        } else {
            // Any event other than ON_DESTROY leaves the host at CREATED or above, so the copied
            // state keeps the load's registry alive.
            loadOwner?.registry?.currentState = source.lifecycle.currentState
            refreshVisibility()
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        listOf(skeletonView, errorView).forEach { view ->
            view.id = View.generateViewId()
            // Both compositions are disposed when the host lifecycle is destroyed, and destroy()
            // also disposes them directly.
            view.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner.lifecycle),
            )
        }
        skeletonView.setContent {
            LessonMyCourseLoadingSkeletonContent()
        }
        errorView.setContent {
            // The panel calls retry, which reloads only from ERROR, so extra taps during a load do
            // nothing.
            LessonErrorContent(::retry)
        }

        shimmerLayout.addView(skeletonView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Children added later draw on top, so the shimmer and the error panel cover the kit
        // container.
        listOf(container, shimmerLayout, errorView).forEach { child ->
            addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // Clickable overlays keep touches from reaching the kit view underneath.
        shimmerLayout.isClickable = true
        errorView.isClickable = true

        // In IDLE all three layers start hidden; the observer is added after the views are ready.
        updateViews()
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    fun load() {
        // A load requested on a destroyed host goes straight to teardown.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            destroy()
            return
        }
        // Cancels the previous timeout and moves the old owner to DESTROYED, so late callbacks
        // from that attempt fail isCurrentLoad.
        release()
        val currentOwner = LoadOwner()
        // The registry starts at the host's state but never below CREATED: a RESUMED host gives
        // RESUMED, an INITIALIZED host gives CREATED.
        currentOwner.registry.currentState =
            maxOf(Lifecycle.State.CREATED, lifecycleOwner.lifecycle.currentState)
        loadOwner = currentOwner
        loadState = LoadState.LOADING
        updateViews()

        try {
            val lynxSettings = SettingsManager.getSettings(IAppSettings::class.java).lynxSettings()
            val config = lynxSettings.aiLessonSubjectTab
            // A missing key becomes an empty string, which the blank check below turns into ERROR.
            val channel = config["channel"]?.toString().orEmpty()
            val bundle = config["bundle"]?.toString().orEmpty()
            if (channel.isBlank() || bundle.isBlank()) {
                fail(currentOwner, "Lynx Channel or bundle is not configured")
                return
            }

            val lynxView = SparkServiceDelegate.getLynxKitView(
                LynxWidgetDelegate.getLynxUrl(config),
                currentOwner.registry,
                context,
                LynxData(
                    emptyMap<String, Any>(),
                    mapOf("subject_tab" to subjectTab),
                ).toJsonSafe(),
                AsyncSendLocalEventBridge(
                    object : AsyncBridgeMethod {
                        override suspend fun handle(
                            context: IBridgeContext,
                            eventName: String,
                            params: String,
                        ): BridgeResult {
                            // Only these two event names map to a collapse value; any other name
                            // returns an error result and leaves the header alone.
                            val scrolled = when (eventName) {
                                "aiCoursePgcCatalogScrollAboveThreshold" -> true
                                "aiCoursePgcCatalogScrollAtOrBelowThreshold" -> false
                                else -> return BridgeResult.createErrorResult("Unsupported local event: $eventName")
                            }
                            // Events from a stale attempt, or from a page that is not ready and
                            // shown, still succeed but do not touch the header.
                            if (loadOwner === currentOwner &&
                                loadState == LoadState.READY &&
                                readyState.value == true
                            ) {
                                onSubjectHeaderCollapse(scrolled)
                            }
                            return BridgeResult.createSuccessResult(JSONObject())
                        }
                    },
                    currentOwner.lifecycleScope,
                ),
                readyState,
                object : LynxBridgeHandler {
                    override fun onReady(context: IBridgeContext) {
                        // Runs on the main thread, at once if already there, inside the owner's
                        // scope, which is cancelled when that owner is moved to DESTROYED.
                        currentOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                            if (!isCurrentLoad(currentOwner)) return@launch
                            // The page arrived in time, so the timeout must not fire.
                            loadJob?.cancel()
                            loadJob = null
                            loadState = LoadState.READY
                            updateViews()
                        }
                    }

                    override fun onBridgeReady() = Unit

                    // The reason is logged through fail, which ignores it unless this attempt is
                    // still loading.
                    override fun onContainerCreateFail(reason: String) {
                        currentOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                            fail(currentOwner, reason)
                        }
                    }
                },
            )
            if (!isCurrentLoad(currentOwner)) {
                lynxView.onResume()
                return
            }
            kitView = lynxView
            val lynxRootView = lynxView.getView() ?: error("Lynx root view is missing")
            (lynxRootView.parent as? ViewGroup)?.removeView(lynxRootView)
            container.addView(lynxRootView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // Fails the attempt after timeOutMillsForPageReady milliseconds; if the page became
            // READY first, isCurrentLoad rejects the failure.
            loadJob = currentOwner.lifecycleScope.launch {
                delay(lynxSettings.timeOutMillsForPageReady)
                fail(currentOwner, "Lynx notifyPageReady timed out")
            }
            if (isCurrentLoad(currentOwner)) {
                lynxView.release()
            }
        } catch (e: Exception) {
            // Any exception, including the missing root view, moves the attempt to ERROR with its
            // message.
            fail(currentOwner, e.message)
        }
    }

    private fun retry() {
        if (loadState == LoadState.ERROR) {
            load()
        }
    }

    fun setPageVisible(visible: Boolean) {
        // Ignored after destroy and for repeated values, so only real changes refresh the kit and
        // the shimmer.
        if (loadState == LoadState.DESTROYED || pageVisible == visible) return
        pageVisible = visible
        refreshVisibility()
    }

    /**
     * Requires both identity and LOADING, so a READY load cannot be failed and an ERROR load
     * ignores a late onReady.
     */
    private fun isCurrentLoad(owner: LoadOwner) =
        loadOwner === owner && loadState == LoadState.LOADING

    private fun fail(owner: LoadOwner, message: String?) {
        if (!isCurrentLoad(owner)) return
        Logger.e(TAG, "Lynx load failed: $message")
        loadState = LoadState.ERROR
        loadJob?.cancel()
        loadJob = null
        updateViews()
    }

    /**
     * Leaves loadState unchanged; load and destroy set it themselves.
     */
    private fun release() {
        loadJob?.cancel()
        loadJob = null
        val lynxView = kitView
        kitView = null
        val owner = loadOwner
        loadOwner = null
        owner?.registry?.currentState = Lifecycle.State.DESTROYED
        lynxView?.onResume()
        container.removeAllViews()
    }

    fun destroy() {
        // Idempotent. The state is set before release so updateViews hides every layer and
        // publishes readyState false.
        if (loadState == LoadState.DESTROYED) return
        loadState = LoadState.DESTROYED
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        updateViews()
        release()
        skeletonView.disposeComposition()
        errorView.disposeComposition()
        removeAllViews()
    }

    private fun updateViews() {
        // LOADING keeps the container visible but transparent under the shimmer, so the kit view
        // is laid out while hidden; READY makes it opaque.
        container.isVisible = loadState == LoadState.LOADING || loadState == LoadState.READY
        container.alpha = if (loadState == LoadState.READY) 1f else 0f
        shimmerLayout.isVisible = loadState == LoadState.LOADING
        errorView.isVisible = loadState == LoadState.ERROR
        refreshVisibility()
    }

    private fun refreshVisibility() {
        // The kit is wanted only while loading or ready, shown by the caller, attached to a window
        // and with the host at least RESUMED.
        val wantsKit = (loadState == LoadState.LOADING || loadState == LoadState.READY) &&
            pageVisible &&
            isAttachedToWindow &&
            lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        updateKitActive(wantsKit)
        if (wantsKit && loadState == LoadState.LOADING) {
            // Restarts only when not already shimmering, so repeated refreshes do not reset the
            // animation.
            if (!shimmerLayout.isShimmering) {
                shimmerLayout.stopShimmer(true)
                shimmerLayout.startShimmer(true, true)
            }
        } else {
            shimmerLayout.stopShimmer(true)
        }
    }

    private fun updateKitActive(wantsKit: Boolean) {
        // Writes only on change, which avoids redundant LiveData dispatches to the kit.
        if (readyState.value != wantsKit) {
            readyState.value = wantsKit
        }

        // True only once the page is READY and wanted; the steps below run only when this value
        // flips.
        val kitIsActive = wantsKit && loadState == LoadState.READY
        if (kitActive == kitIsActive) return
        kitActive = kitIsActive
        if (kitIsActive) {
            kitView?.stop()
        } else {
            kitView?.reload()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attachment is one of the wantsKit conditions, so it must be checked again here.
        refreshVisibility()
    }

    override fun onDetachedFromWindow() {
        // Deactivates the kit and stops the shimmer before the view leaves the window.
        updateKitActive(false)
        shimmerLayout.stopShimmer(true)
        super.onDetachedFromWindow()
    }

    /** Lifecycle owned by a single load; moved to DESTROYED when the load is released. */
    private class LoadOwner : LifecycleOwner {
        /**
         * The Lynx kit view is built on this registry; release moves it to DESTROYED.
         */
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry

        init {
            // Starts at CREATED so a new owner is already past INITIALIZED before load() raises it
            // to the host's state.
            registry.currentState = Lifecycle.State.CREATED
        }
    }

    private companion object {
        const val TAG = "LessonLynxPageView"
    }
}
