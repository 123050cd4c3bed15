/*
 * Hosts the pro detail fragment and times how long its first screen takes to show. onCreate
 * rebuilds a load tracker from the intent extras and looks up the page arguments in DetailCache.
 * If the arguments are missing, it reports ROUTE_MISSING and finishes; otherwise it starts a
 * coroutine that reports CONTENT_READY_TIMEOUT. The fragment ends the trace through
 * reportDetailContentReady or completeDetailLoadFailure, which both go through updateLoadTrace and
 * cancel the timeout once a report takes effect. Whether the trace had ended is saved in the
 * instance state and passed back when the activity is recreated.
 */
package com.pribelor.business.concurrent_solving.detail

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.tracker.CyroTorProDetailLoadScene
import com.pribelor.business.concurrent_solving.tracker.CyroTorProDetailLoadTracker
import com.pribelor.business.concurrent_solving.tracker.solvingPageParams
import com.pribelor.business.concurrent_solving.tracker.CyroTorProDetailLoadTraceContext as ProDetailLoadTraceContext
import com.pribelor.business.concurrent_solving.tracker.ShareTargetTracker
import com.welsato.common.track.PageInfo
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CyroTorProDetailActivity : BaseActivity() {

    /**
     * Null when the extras lack a complete trace context, and then every trace update does
     * nothing.
     */
    private var loadTrace: CyroTorProDetailLoadTracker? = null
    private var routeCacheKey: String? = null
    /**
     * Pending timeout report, cancelled as soon as any report ends the trace first.
     */
    private var contentReadyTimeoutJob: Job? = null
    private var pageInfo: PageInfo = PageInfo.create("gauthpro_solving_page")
    /**
     * A LinkedHashMap keeps the parameters in insertion order.
     */
    private val extraTrackParams: MutableMap<String, Any?> = LinkedHashMap()

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True when an earlier instance had already ended the trace, and this is passed on as
        // uploadSlardarOnFailure.
        val initialLoadTerminal = savedInstanceState?.getBoolean(
            LOAD_TERMINAL_STATE_KEY,
            false,
        ) ?: false
        loadTrace = intent.extras.toProDetailLoadTraceContext()?.let { context ->
            ShareTargetTracker.shareTracker.restoreProDetailLoadTrace(
                context = context,
                uploadSlardarOnFailure = initialLoadTerminal,
            )
        }
        routeCacheKey = intent.extras
            ?.getString("concurrent_solving_pro_detail_route_cache")
            ?.takeIf { it.isNotBlank() }
        // An absent or blank key gives null args, the same as a cache miss.
        val args = routeCacheKey?.let { DetailCache.cache[it] }
        // The page parameters are added before the null check, so they exist even on the
        // ROUTE_MISSING path.
        extraTrackParams += solvingPageParams(args)
        if (args == null) {
            updateLoadTrace { trace ->
                trace.reportContentReady(CyroTorProDetailLoadScene.ROUTE_MISSING, null)
            }
            finish()
            return
        }
        // A restored trace that has already reported gets no timeout.
        loadTrace?.takeUnless { it.contentReadyReported }?.let { trace ->
            val timeoutMs = SettingManagerDelegator.exceptionOptSettings().contentReadyTimeoutMs
                .coerceAtLeast(1)
            // The remaining time is the timeout minus the time already passed since the trace
            // began. With a 3000 ms timeout and a start 1200 ms ago, the delay is 1800 ms. A start
            // 5000 ms ago gives 0, so the report fires at once.
            val delayMs = (timeoutMs - (System.currentTimeMillis() - trace.context.startedAtMs).coerceAtLeast(0))
                .coerceAtLeast(0)
            contentReadyTimeoutJob = lifecycleScope.launch {
                delay(delayMs)
                // The field is cleared only when this report actually took effect.
                if (trace.reportContentReady(CyroTorProDetailLoadScene.CONTENT_READY_TIMEOUT)) {
                    contentReadyTimeoutJob = null
                }
            }
        }
        setContentView(
            FragmentContainerView(this).apply {
                id = R.id.concurrent_solving_fragment_container
            },
        )
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(
                    R.id.concurrent_solving_fragment_container,
                    CyroTorProDetailFragment().apply {
                        arguments = intent.extras
                    },
                    null,
                )
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { event ->
            val contentView = supportFragmentManager.fragments
                .filterIsInstance<CyroTorProDetailFragment>()
                .firstOrNull()
                ?.boundView as? CyroTorProDetailView
            // takenByShortcut is true only when the shortcut panel is visible and the raw touch
            // point lies inside its on-screen rectangle.
            val shortcutRect = Rect()
            val takenByShortcut = contentView?.quotationShortcutsView?.let { container ->
                container.visibility == View.VISIBLE &&
                    container.getGlobalVisibleRect(shortcutRect) &&
                    shortcutRect.contains(event.rawX.toInt(), event.rawY.toInt())
            } == true
            contentView?.scrollController?.handleTouch(event, takenByShortcut)
            val touchHandler = contentView?.gestureResolver
            // Dismissal is only considered on ACTION_DOWN and never when the touch lands on the
            // panel itself.
            val shouldDismissShortcut =
                event.actionMasked == MotionEvent.ACTION_DOWN &&
                    (contentView?.quotationShortcutsView?.shouldInterceptTap(
                        contentView.keyboardHeight > 0,
                    ) == true) &&
                    !takenByShortcut
            val isPureTap = touchHandler?.isTapGesture(
                x = event.rawX,
                y = event.rawY,
                action = event.actionMasked,
                isShortcutVisible = shouldDismissShortcut,
            ) == true
            contentView?.quotationShortcutsView?.handleTouch(event)
            // When the detail page consumes a tap, children get a CANCEL copy of the event so they
            // drop any pressed state. The copy is recycled even if dispatching it throws.
            if (isPureTap) {
                // 点击被详情页消费时，向子 View 下发 CANCEL
                val cancelEvent = MotionEvent.obtain(event).apply {
                    action = MotionEvent.ACTION_CANCEL
                }
                try {
                    super.dispatchTouchEvent(cancelEvent)
                } finally {
                    cancelEvent.recycle()
                }
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        contentReadyTimeoutJob?.cancel()
        contentReadyTimeoutJob = null
        // The cache entry is kept across configuration changes, so the recreated activity can
        // still find its arguments.
        if (isFinishing && !isChangingConfigurations) {
            routeCacheKey?.let { DetailCache.cache.remove(it) }
        }
        super.onDestroy()
    }

    override fun getLayoutResId(): Int? = null
    override fun getCurrentPageInfo(): PageInfo = pageInfo
    override fun setCurrentPageInfo(page: PageInfo?) {
        // A null page is ignored, and the previous page info stays.
        pageInfo = page ?: return
    }

    override fun getExtraTrackParams(): Map<String, Any?> = extraTrackParams

    /**
     * transform returns true when it made a report, and only then is the pending timeout
     * cancelled. Without a trace, nothing runs.
     */
    fun updateLoadTrace(
        transform: (CyroTorProDetailLoadTracker) -> Boolean,
    ) {
        val trace = loadTrace ?: return
        if (transform(trace)) {
            contentReadyTimeoutJob?.cancel()
            contentReadyTimeoutJob = null
        }
    }

    fun completeDetailLoadFailure(scene: CyroTorProDetailLoadScene, errorMessage: String?) {
        updateLoadTrace { trace -> trace.reportContentReady(scene, errorMessage) }
    }

    fun reportDetailContentReady() {
        updateLoadTrace(ContentReadyReporter)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The saved flag becomes initialLoadTerminal when the activity is recreated.
        outState.putBoolean(
            LOAD_TERMINAL_STATE_KEY,
            loadTrace?.contentReadyReported == true,
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns null unless the start time and log id are both positive and the model type and
     * solution id are not blank. A missing long reads as 0, so it fails the positive check.
     * fromSource defaults to empty, while the question id and search type may be null.
     */
    private fun Bundle?.toProDetailLoadTraceContext(): ProDetailLoadTraceContext? {
        val extras = this ?: return null
        val startedAtMs = extras.getLong("concurrent_solving_pro_detail_trace_started_at")
            .takeIf { it > 0L } ?: return null
        val logId = extras.getLong("concurrent_solving_pro_detail_trace_log_id")
            .takeIf { it > 0L } ?: return null
        val modelType = extras.getString("concurrent_solving_pro_detail_trace_model_type")
            ?.takeIf { it.isNotBlank() } ?: return null
        val solutionId = extras.getString("concurrent_solving_pro_detail_trace_solution_id")
            ?.takeIf { it.isNotBlank() } ?: return null
        val fromSource = extras.getString("concurrent_solving_pro_detail_trace_from_source").orEmpty()
        return ProDetailLoadTraceContext(
            startedAtMs,
            logId,
            modelType,
            extras.getString("concurrent_solving_pro_detail_trace_question_id"),
            solutionId,
            fromSource,
            extras.getString("concurrent_solving_pro_detail_trace_search_type"),
        )
    }

    companion object {
        private const val LOAD_TERMINAL_STATE_KEY = "concurrent_solving_pro_detail_load_terminal"
    }
}
