/*
 * Runs the full-page query result screen. onCreate reads the page id, images, text and search type
 * from the launching intent, builds a QueryPageData, and adds one result fragment chosen by
 * createResultFragment. A missing page id starts a new query, which also logs a conversion event
 * and raises usage counters; a present id reopens that page with the images passed in. While the
 * keyboard is shown, dispatchTouchEvent dismisses the chat input when a tap lands outside it. The
 * tracking getters report searchType and page_id, which onCreate and setPageId store, and
 * handleDeepLink compares incoming links with the stored pageId.
 */
package com.pribelor.business.fullpage.query

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.utility.capture.ScreenCaptureListener
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.convertColorResToInt
import com.ss.android.common.utility.extension.incrementSaturated
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import com.ss.commonbusiness.context.track.SolvingPages
import com.ss.commonbusiness.feedback.rate.RateManager
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import conversion.ConversionEvent
import conversion.ConversionService
import copilot.CopilotPreferences
import app.lifecycle3.ActivityStackManager
import data.query.QueryPageData
import flutter.service.TrackablePage
import deeplink.DeepLinkReceiver
import lifecycletracking.ActivityLifecycleTracker
import kotlin.math.abs

class FullPageQueryResultActivity : BaseActivity(), KeyboardVisibilityListener,
    TrackablePage, DeepLinkReceiver, ScreenCaptureListener {

    private var pageInfo: PageInfo? = PageInfo.create("fully_solving_page")
    /**
     * Filled by getCachedView keyed by view id; lookups that find no view are not stored.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * touchStartY and isTouchScrolling are only updated while the keyboard is shown, and each
     * gesture resets them on ACTION_DOWN.
     */
    private var touchStartY = 0f
    private var isTouchScrolling = false

    private var requesterId: String? = null
    private var pageId: String? = null
    private var searchType: String? = null

    private val pageParams: MutableMap<String, Any?> = mutableMapOf()
    private val extraTrackParams: MutableMap<String, Any?> = mutableMapOf()
    private val globalTrackParams: MutableMap<String, Any?> = mutableMapOf()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var consumeFlag = false
        if (ev != null) {
            // When the chat input claims the event, it goes straight to normal dispatch and skips
            // the tap-outside handling below.
            consumeFlag = (getCachedView(R.id.chatInputView) as? ChatInputView)?.consumesTouch(ev) == true
        }
        if (consumeFlag) return super.dispatchTouchEvent(ev)
        if (SoftHideKeyBoardUtil.isKeyboardShown) {
            when (ev?.action) {
                MotionEvent.ACTION_UP -> {
                    // A tap (not a scroll) outside the chat input dismisses it while the keyboard is shown
                    if (!isTouchScrolling) {
                        // The input's bounds come from its on-screen location plus its measured
                        // width and height.
                        val location = IntArray(2)
                        (getCachedView(R.id.chatInputView) as ChatInputView).getLocationOnScreen(location)
                        val chatInputViewRect = Rect(
                            location[0],
                            location[1],
                            location[0] + (getCachedView(R.id.chatInputView) as ChatInputView).measuredWidth,
                            location[1] + (getCachedView(R.id.chatInputView) as ChatInputView).measuredHeight
                        )
                        val x = ev.x
                        val y = ev.y
                        // The comparisons are strict, so a point exactly on an edge counts as
                        // outside: with left 0 and width 100, x 50 is inside and x 100 is outside.
                        val needDispatch = x > chatInputViewRect.left && x < chatInputViewRect.right &&
                                y > chatInputViewRect.top && y < chatInputViewRect.bottom
                        // Inside taps dispatch normally; outside taps dismiss the input and return
                        // true, so views underneath never receive the ACTION_UP.
                        return if (needDispatch) {
                            super.dispatchTouchEvent(ev)
                        } else {
                            (getCachedView(R.id.chatInputView) as? ChatInputView)?.dismissFromHost()
                            true
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Movement of more than 10 px vertically from the down point marks a scroll:
                    // starting at 200 and moving to 215 gives 15, so the later ACTION_UP will not
                    // dismiss the input.
                    isTouchScrolling = abs(ev.y - touchStartY) > 10
                }
                MotionEvent.ACTION_DOWN -> {
                    isTouchScrolling = false
                    touchStartY = ev.y
                }
            }
        }
        // Every other case ends here, including all events while the keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle tracker is called before super, and the trace opened on the next line is
        // closed at the end of onCreate.
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.fullpage.query.FullPageQueryResultActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        intent?.let {
            // The intent extra wins over the deep link query parameter of the same name.
            pageId = it.getStringExtra("page_id")
                ?: it.data?.getQueryParameter("page_id")
            val filePathList = it.getParcelableArrayListExtra<TosImage>("key_question_local_pic_list")
            // Falls back from key_question_text to text, and to an empty string if neither is
            // present.
            val searchText = it.getStringExtra("key_question_text") ?: it.getStringExtra("text") ?: ""
            val commitQuestionType = it.getStringExtra("key_preset_question_key")
            requesterId = it.getStringExtra("KEY_REQUESTER_ID")
            val seoUrl = it.getStringExtra("seo_url")
            val currentPageId = pageId
            searchType = it.getStringExtra("search_type") ?: it.data?.getQueryParameter("search_type")
            // A blank search type is inferred: a page id that parses to a positive Long gives
            // FULLY's log value, so "12345" yields FULLY while "abc" or a missing id yields "".
            if (searchType.isNullOrBlank()) {
                searchType = if ((currentPageId?.toLongOrNull() ?: 0L) > 0L) {
                    QuestionSearchType.FULLY.logValue
                } else {
                    ""
                }
            }
            // No page id means a new query built from local pictures and text.
            if (currentPageId.isNullOrEmpty()) {
                ConversionService.logEvent(BaseApplication.getAppContext(), ConversionEvent.SNAP_EVENT)
                // Incremented only while below 5, so the count never goes past 5.
                if (CopilotPreferences.requestCount < 5) {
                    CopilotPreferences.requestCount = CopilotPreferences.requestCount + 1
                }
                CommonSP.solveCount = CommonSP.solveCount.incrementSaturated()
                RateManager.enabled
                val pageData = QueryPageData(
                    requesterId = requesterId,
                    localImageFilePath = filePathList,
                    searchText = searchText,
                    commitQuestionType = commitQuestionType,
                    isNewQuery = true,
                    pageEnterAt = System.currentTimeMillis(),
                    seoUrl = seoUrl,
                    searchType = searchType,
                )
                // The tag check keeps a second result fragment from being added when the fragment
                // manager already holds one, for example after recreation.
                if (supportFragmentManager.findFragmentByTag("queryResultContainer") == null) {
                    val fragment: BaseMVIFragment = createResultFragment(pageData, true)
                    supportFragmentManager.beginTransaction()
                        .add(R.id.queryResultContainer, fragment, "queryResultContainer")
                        .commit()
                }
            } else {
                val pageId = currentPageId
                val requesterId = this.requesterId
                val localImageTosList: MutableList<TosImage> = mutableListOf()
                // Existing page: entries of the array extra that are not TosImage are dropped, and
                // only when none remain is the single key_solve_to_img extra used.
                val parcelableArrayList = it.getParcelableArrayExtra("key_solve_to_img_list")?.toList()
                    ?.mapNotNull { parcelable -> parcelable as? TosImage }
                if (!parcelableArrayList.isNullOrEmpty()) {
                    localImageTosList.addAll(parcelableArrayList)
                } else {
                    val solveToImg = it.getParcelableExtra<Parcelable>("key_solve_to_img")
                    if (solveToImg is TosImage) {
                        localImageTosList.add(solveToImg)
                    }
                }
                val enterAt = System.currentTimeMillis()

                // Unlike the new-query path, this passes pageId, marks isNewQuery false, and
                // supplies images as localImageTosList.
                val queryPageData = QueryPageData(
                    requesterId = requesterId,
                    pageId = pageId,
                    localImageTosList = localImageTosList,
                    searchText = searchText,
                    commitQuestionType = commitQuestionType,
                    isNewQuery = false,
                    pageEnterAt = enterAt,
                    seoUrl = seoUrl,
                    searchType = searchType,
                )
                if (supportFragmentManager.findFragmentByTag("queryResultContainer") == null) {
                    val fragment = createResultFragment(queryPageData, false)
                    supportFragmentManager.beginTransaction()
                        .add(R.id.queryResultContainer, fragment, "queryResultContainer")
                        .commit()
                }
            }
        }
        FeedbackOptionsHelper.fetchItems()
        val searchTypeForTrack = searchType ?: intent.getStringExtra("search_type")
        // A non-blank search type goes into both globalTrackParams and pageInfo, so page-level and
        // global tracking carry it.
        if (!searchTypeForTrack.isNullOrBlank()) {
            globalTrackParams["search_type"] = searchTypeForTrack
            pageInfo?.addParams("search_type", searchTypeForTrack)
        }
        ActivityAgent.onTrace("com.pribelor.business.fullpage.query.FullPageQueryResultActivity", "onCreate", false)
    }

    override fun onKeyboardShown(keyboardHeight: Int) {}
    override fun getSeoUrl(): String = intent.getStringExtra("seo_url").orEmpty()
    override fun getLayoutResId(): Int = R.layout.fullpage_activity_query_result
    override fun onPageClose() {}

    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    /**
     * Builds a fresh map from extraTrackParams, overlays pageParams so page_id from setPageId wins
     * on a clash, and sets search_type last, even when that value is null.
     */
    override fun getExtraTrackParams(): Map<String, Any?> {
        val mergedParams = HashMap<String, Any?>(extraTrackParams)
        mergedParams.putAll(pageParams)
        mergedParams["search_type"] = searchType ?: intent.getStringExtra("search_type")
        return mergedParams
    }
    /**
     * Returns the backing map itself, so later setPageId changes show through to holders of it.
     */
    override fun getGlobalTrackParams(): Map<String, Any?> = globalTrackParams
    override fun onKeyboardHidden(keyboardHeight: Int) {}
    override fun onScreenCapture() {}
    /**
     * The page title is the activity's toString result.
     */
    override fun getPageTitle(): String = toString()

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
        ActivityAgent.onTrace("com.pribelor.business.fullpage.query.FullPageQueryResultActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.fullpage.query.FullPageQueryResultActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleTracker.onStart(this)
        ActivityAgent.onTrace("com.pribelor.business.fullpage.query.FullPageQueryResultActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.fullpage.query.FullPageQueryResultActivity", "onStart", false)
    }

    override fun onStop() {
        ActivityLifecycleTracker.onStop(this)
        super.onStop()
        // Only when EnterTransitionCrashOptimizer has a context, a pre-draw pass is dispatched on
        // the decor view after stopping, and any throwable from it is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (_: Throwable) {
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.fullpage.query.FullPageQueryResultActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun applyNavigationBarStyle() {
        val decorView = findViewById<ViewGroup>(android.R.id.content)
        // White navigation bar; the light-navigation flag is OR-ed in so the other system UI flags
        // are kept.
        window.setNavigationBarColor(R.color.ui_standard_color_white.convertColorResToInt())
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }

    override fun handleDeepLink(uri: Uri): Boolean {
        // With a null or blank pageId, no link is handled.
        val startPageId = pageId?.takeIf { it.isNotBlank() } ?: return false
        // True only when the host is one of SolvingPages.pages, the link's page_id equals the
        // stored pageId, and the app is not in the background; e.g. stored "42" and link page_id
        // "42" in the foreground gives true.
        return when (uri.host) {
            in SolvingPages.pages -> {
                val pageResumed =
                    uri.getQueryParameter("page_id") == startPageId && !ActivityStackManager.inBackground
                pageResumed
            }
            else -> false
        }
    }

    /**
     * Blank or null ids remove page_id from all three tracking stores, and any other value is
     * written to all three; the pageId field that handleDeepLink reads is not changed here.
     */
    fun setPageId(pageId: String?) {
        val normalizedPageId = pageId?.takeIf { it.isNotBlank() }
        if (normalizedPageId == null) {
            pageParams.remove("page_id")
            globalTrackParams.remove("page_id")
            pageInfo?.params?.remove("page_id")
        } else {
            pageParams["page_id"] = normalizedPageId
            globalTrackParams["page_id"] = normalizedPageId
            pageInfo?.addParams("page_id", normalizedPageId)
        }
    }

    /**
     * The return inside getOrPut leaves the function when findViewById gives null, so nothing is
     * cached and a later call retries the lookup.
     */
    fun getCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) ?: return null }

    companion object {
        /**
         * Threshold a numeric page id must exceed for createResultFragment to treat the question
         * as fully solved.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Both inputs go in the fragment's arguments. PageSolveResultFragment is chosen when
         * searchType is FULLY's log value or pageId parses to a number above DEFAULT_VALUE; pageId
         * "42" with searchType "" picks it, while a null pageId with any other search type picks
         * QueryResultFragment.
         */
        fun createResultFragment(pageData: QueryPageData, fromCreate: Boolean): BaseMVIFragment {
            val bundle = Bundle().apply {
                putParcelable("KEY_PAGE_DATA", pageData)
                putBoolean("KEY_PAGE_FROM_CREATE", fromCreate)
            }
            val isFullyQuestion = pageData.searchType == QuestionSearchType.FULLY.logValue ||
                (pageData.pageId?.toLongOrNull() ?: 0L) > DEFAULT_VALUE.toLong()
            val fragment = if (isFullyQuestion) {
                PageSolveResultFragment()
            } else {
                QueryResultFragment()
            }
            return fragment.apply { arguments = bundle }
        }
    }
}
