/*
 * Hosts a single CyroTorFragment in a FragmentContainerView built in code. onCreate first rewrites
 * intent extras for a real_tutor_history launch, so the fragment later receives them through
 * intent.extras as its arguments. dispatchTouchEvent lets the fragment's bound view observe every
 * touch and decide whether to take over a gesture. acceptUri matches an incoming deep link against
 * the question on screen, preferring the fragment's view-model state over the intent. Lifecycle
 * overrides forward to ActivityLifecycleDispatcher, and some also wrap the super call in
 * ActivityAgent trace start and end calls.
 */
package com.pribelor.business.concurrent_solving.result

import android.annotation.SuppressLint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentContainerView
import app.lifecycle3.ActivityStackManager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.tracker.threadSolvingParams
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.extension.incrementSaturated
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.concurrent_solving.CyroTorEntryMode
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.SolvingPages
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import config.ConfigManagerHolder
import deeplink.DeepLinkReceiver
import app.lifecycle.ActivityLifecycleDispatcher
import flutter.service.TrackablePage
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.getQuestionId

internal class CyroTorActivity : BaseActivity(), TrackablePage, DeepLinkReceiver {

    /**
     * Starts as thread_solving_page and is replaced only through setCurrentPageInfo.
     */
    private var currentPage: PageInfo? = PageInfo.create("thread_solving_page")

    @get:JvmName("lazyExtraTrackParams")
    private val extraTrackParams: Map<String, Any?> by lazy {
        val entryMode = intent.getStringExtra("concurrent_solving_entry_mode")

        val fromSourceRaw = intent.getStringExtra("from_source")
        val fromSource = EntryModeResolver.resolveSource(
            entryMode,
            fromSourceRaw
        )

        val searchType = intent.getStringExtra("search_type")

        val state = CyroTorUiState(
            questionFromSource = fromSource,
            searchType = searchType
        )
        threadSolvingParams(state).toMap()
    }

    /**
     * Always holds is_concurrent_solving = 1; onCreate adds search_type when that extra is not
     * blank.
     */
    private val globalTrackParams: MutableMap<String, Any> = mutableMapOf("is_concurrent_solving" to 1)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val event = ev
        if (event != null) {
            var consume = false
            val view = findCyroTorFragment()?.boundView
            if (view != null) {
                // The handled flag is reset only at the start of each new gesture.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    view.touchHandled = false
                }
                val rect = Rect()
                // True only when the input panel is visible, has an on-screen rect, and contains
                // the raw touch point.
                val touchInPanel = view.binding.inputPanel.visibility == View.VISIBLE &&
                    view.binding.inputPanel.getGlobalVisibleRect(rect) &&
                    rect.contains(event.rawX.toInt(), event.rawY.toInt())
                view.touchObserver.onDispatchTouchEvent(event, touchInPanel)
                // On a new gesture in the Pro tab, touches outside the input panel may be taken over.
                val interceptForPro = if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val selectedTab = view.selectedTab
                    val interceptEnabled = view.binding.inputPanel.isInterceptEnabled(view.contentCount > 0)
                    selectedTab == CyroTorTab.GAUTH_PRO && interceptEnabled && !touchInPanel
                } else {
                    false
                }
                // The interceptor receives every event, but it is told to claim the gesture for
                // Pro only on ACTION_DOWN.
                val intercepted = view.gestureInterceptor.isTapGesture(
                    event.rawX,
                    event.rawY,
                    event.actionMasked,
                    interceptForPro
                )
                // The panel sees every event, whether or not the gesture is intercepted.
                view.binding.inputPanel.dispatchOuterTouch(event)
                consume = intercepted
            }
            // On interception, children get a cancelled copy so any gesture they were tracking
            // ends. The copy is recycled in finally, and the original event is reported as
            // consumed.
            if (consume) {
                val cancelEvent = MotionEvent.obtain(event)
                cancelEvent.action = MotionEvent.ACTION_CANCEL
                try {
                    super.dispatchTouchEvent(cancelEvent)
                } finally {
                    cancelEvent.recycle()
                }
                return true
            }
        }
        // Reached when the event is null, no fragment view exists, or nothing intercepted.
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace(
            "com.pribelor.business.concurrent_solving.result.CyroTorActivity",
            "onCreate",
            true
        )

        // Runs before super.onCreate so the fragment gets the rewritten extras. The question id is
        // trimmed and must parse as a positive Long: " 42 " becomes "42", while "0" or "" skip the
        // rewrite entirely.
        if (getExtraOrQueryParam("entry") == "real_tutor_history") {
            val forwardedQuestionId = getExtraOrQueryParam("question_id")
                ?.trim()
                ?.takeIf { it.isNotEmpty() && it.toLongOrNull()?.let { questionId -> questionId > 0L } == true }

            if (forwardedQuestionId != null) {
                intent.putExtra("question_id", forwardedQuestionId)
                intent.putExtra(
                    "concurrent_solving_entry_mode",
                    CyroTorEntryMode.QUESTION_ID.value
                )
                intent.putExtra(
                    "concurrent_solving_launch_scene",
                    CyroTorLaunchScene.CYMEMEX_HISTORY.value
                )
                intent.putExtra(
                    "from_source",
                    "history"
                )

                val hasImageExtra =
                    intent.hasExtra("key_solve_to_img") ||
                    intent.hasExtra("key_solve_to_img_list")
                // An existing image extra wins; otherwise a non-blank tos_key becomes a TosImage
                // with no domains or templates.
                if (!hasImageExtra) {
                    getExtraOrQueryParam("tos_key")
                        ?.takeIf { it.isNotBlank() }
                        ?.let { tosKey ->
                            intent.putExtra(
                                "key_solve_to_img",
                                TosImage(tosKey = tosKey, domainList = emptyList(), templates = emptyMap())
                            )
                        }
                }
            }
        }

        super.onCreate(savedInstanceState)

        val searchType = intent.getStringExtra("search_type")
        if (!searchType.isNullOrBlank()) {
            globalTrackParams["search_type"] = searchType
        }

        FeedbackOptionsHelper.fetchItems()
        ConfigManagerHolder.service.saveHomeOccasionTrigger("userActivityTrigger", null)

        val entryMode = intent.getStringExtra("concurrent_solving_entry_mode")
        // Only CREATE-mode launches update the stored create counter.
        if (entryMode == CyroTorEntryMode.CREATE.value) {
            CommonSP.cyroTorCreateCount = CommonSP.cyroTorCreateCount.incrementSaturated()
        }

        val container = FragmentContainerView(this).apply {
            id = R.id.concurrent_solving_fragment_container
        }
        setContentView(container)
        // On recreation the fragment manager restores the earlier fragment, so adding one here
        // only on first creation avoids a duplicate.
        if (savedInstanceState == null) {
            val fragment = CyroTorFragment().apply {
                arguments = intent.extras
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.concurrent_solving_fragment_container, fragment)
                .commit()
        }
        ActivityAgent.onTrace(
            "com.pribelor.business.concurrent_solving.result.CyroTorActivity",
            "onCreate",
            false
        )
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // Only when the optimizer has a context, a pre-draw pass is forced on the decor view. Any
        // throwable from that pass is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
    }

    fun getSeoUrl(): String {
        // Returns an empty string when no seo_url extra is present.
        return intent.getStringExtra("seo_url") ?: ""
    }

    override fun acceptUri(uri: Uri): Boolean {
        // Returns false while the app is in the background or for opaque URIs, whose query
        // parameters cannot be read.
        if (ActivityStackManager.inBackground || !uri.isHierarchical) {
            return false
        }
        if (uri.host !in SolvingPages.pages &&
            uri.host != Uri.parse("exampleapp://concurrent_solving_page").host
        ) {
            return false
        }

        // Falls back to a non-blank question_id extra when the fragment, its view model or the
        // state's id is null. With no id at all, the link is rejected.
        val currentQuestionId = findCyroTorFragment()
            ?.viewModelOrNull
            ?.uiState
            ?.value
            ?.let { state -> state.getQuestionId() }
            ?: intent.getStringExtra("question_id")?.takeIf { it.isNotBlank() }
            ?: return false

        // Exact string match: a state id of "42" accepts ...?question_id=42 but rejects an absent
        // parameter or "042".
        return uri.getQueryParameter("question_id") == currentQuestionId
    }

    fun onPageReady() {

    }

    override fun getLayoutResId(): Int? = null

    override fun getCurrentPageInfo(): PageInfo? = currentPage

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        currentPage = pageInfo
    }

    override fun getExtraTrackParams(): Map<String, Any?> = extraTrackParams

    override fun getGlobalTrackParams(): Map<String, Any?> = globalTrackParams

    /**
     * The title is the activity's toString() value.
     */
    override fun getPageTitle(): String = toString()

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
            "com.pribelor.business.concurrent_solving.result.CyroTorActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.pribelor.business.concurrent_solving.result.CyroTorActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace(
            "com.pribelor.business.concurrent_solving.result.CyroTorActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.pribelor.business.concurrent_solving.result.CyroTorActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.pribelor.business.concurrent_solving.result.CyroTorActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    fun findCyroTorFragment(): CyroTorFragment? {
        // Returns null until the fragment has been added, so touch handling and acceptUri then use
        // their fallbacks.
        return supportFragmentManager.fragments.filterIsInstance<CyroTorFragment>().firstOrNull()
    }

    private fun getExtraOrQueryParam(key: String): String? {
        // An intent extra takes priority; the query parameter is read only from a hierarchical
        // data URI.
        return intent.getStringExtra(key) ?: intent.data?.takeIf { it.isHierarchical }?.getQueryParameter(key)
    }

}
