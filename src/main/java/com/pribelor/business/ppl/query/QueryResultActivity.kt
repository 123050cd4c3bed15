/*
 * Hosts the query-result screen. onCreate reads the question id, images, text and requester id
 * from the intent and adds one QueryResultFragment under the tag queryResultContainer, either as a
 * new question (no question id) or as an existing one. dispatchTouchEvent turns taps outside the
 * chat input into an outside-touch call on the web view fragment, and dismisses the chat input
 * while the keyboard is up. The activity also serves tracking parameters, accepts deep links for
 * its own question, and removes its upload task when finishing.
 */
package com.pribelor.business.ppl.query

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.lifecycle3.ActivityStackManager
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.requester.base.RequesterRegistry
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.utility.capture.ScreenCaptureListener
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.incrementSaturated
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.common.utility.extension.resolveColor
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.ppl.LocalImageData
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.SolvingPages
import com.ss.commonbusiness.feedback.rate.RateManager
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import deeplink.DeepLinkReceiver
import conversion.ConversionEvent
import conversion.ConversionService
import kotlin.math.abs
import occasion.OccasionTriggerStore
import data.query.QueryPageData
import copilot.prefs.CopilotPrefs
import com.ss.android.business.questionupload.UploadTaskManager
import com.ss.commonbusiness.context.track.PageTrackable

public class QueryResultActivity : BaseActivity(), KeyboardVisibilityListener, PageTrackable, 
    DeepLinkReceiver, ScreenCaptureListener {

    /**
     * Both ids are set in onCreate from the intent. acceptUri matches links against questionId, or
     * else against the question held by the requester cached under requesterId.
     */
    private var requesterId: String? = null
    private var questionId: String? = null

    /**
     * Only successful lookups are cached, so an id missing from the layout is searched again on
     * every call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Together with isScrolling, this holds the tap-versus-scroll state of dispatchTouchEvent,
     * which is reset on each ACTION_DOWN.
     */
    private var touchStartY = 0f
    private var isScrolling = false
    private var currentPageInfo2: PageInfo? = PageInfo.create("thread_solving_page")

    /**
     * getExtraTrackParams returns a copy of this map.
     */
    private val extraTrackParams: MutableMap<String, Any?> = mutableMapOf()
    /**
     * getGlobalTrackParams returns this map itself, so entries added later show up in earlier
     * results.
     */
    private val globalTrackParams: MutableMap<String, Any?> = mutableMapOf()

    private fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            } else {
                return null
            }
        }
        return view
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // When the chat input consumes the event, it is dispatched normally and none of the
        // outside-tap handling below runs.
        val dispatchTouchEvent = event != null &&
            (findCachedView(R.id.chatInputView) as ChatInputView?)?.consumesTouch(event) == true
        if (dispatchTouchEvent) {
            return super.dispatchTouchEvent(event)
        }

        // This is captured before the event is dispatched, and it decides below whether the chat
        // input is dismissed afterwards.
        val isNeedCompensate = SoftHideKeyBoardUtil.isKeyboardShown
        // Only the vertical distance counts. For example, down at y=100 and a move to y=108 (8,
        // not above 10) make the ACTION_UP a tap, so isOutside is true. A move to y=112 instead
        // sets isScrolling, and the up gives false.
        val isOutside = when {
            event?.action == MotionEvent.ACTION_DOWN -> {
                isScrolling = false
                touchStartY = event.y
                false
            }

            event?.action == MotionEvent.ACTION_MOVE -> {
                val deltaY = abs(event.y - touchStartY)
                isScrolling = isScrolling || deltaY > 10
                false
            }

            event?.action == MotionEvent.ACTION_UP -> {
                !isScrolling
            }
            else -> false
        }

        if (!isOutside) return super.dispatchTouchEvent(event)

        // This is the chat input's screen rectangle, built from its on-screen position and
        // measured size. The cast here is non-null, so the layout must contain chatInputView.
        val rect = IntArray(2).run {
            (findCachedView(R.id.chatInputView) as ChatInputView).getLocationOnScreen(this)
            val width = (findCachedView(R.id.chatInputView) as ChatInputView).measuredWidth
            val height = (findCachedView(R.id.chatInputView) as ChatInputView).measuredHeight
            val left = this[0]
            val top = this[1]
            val right = left + width
            val bottom = top + height
            Rect(left, top, right, bottom)
        }

        // The bounds are strict, so a tap exactly on an edge counts as outside. Taps inside the
        // chat input are dispatched without further handling.
        if (event!!.rawX > rect.left && event.rawX < rect.right &&
            event.rawY > rect.top && event.rawY < rect.bottom
        ) {
            return super.dispatchTouchEvent(event)
        }

        // mode is true only when the fragment and its binding exist, mainWebViewFragment is shown,
        // and the tap lies within its screen bounds (edges included). Otherwise that web view gets
        // onOutsideTouch.
        val queryFragment = supportFragmentManager.findFragmentByTag("queryResultContainer")
        val mode =
            (queryFragment as? QueryResultFragment)?.run {
                val x = event.rawX
                val y = event.rawY
                binding?.run {
                    val l = layoutBinding.mainWebViewFragment
                    val inViewRegion = if (l.isShown) {
                        val lLocation = IntArray(2)
                        l.getLocationOnScreen(lLocation)
                        x in lLocation[0].toFloat()..(lLocation[0] + l.width).toFloat() && y in
                                lLocation[1].toFloat()..(lLocation[1] + l.height).toFloat()
                    } else {
                        false
                    }
                    inViewRegion
                }
            } ?: false
        if (!mode) {
            (supportFragmentManager.findFragmentByTag("queryResultContainer") as? QueryResultFragment)?.run {
                binding?.layoutBinding?.mainWebViewFragment?.onOutsideTouch()
            }
        }

        // The event is still dispatched first, and the chat input is dismissed after, with the
        // dispatch result returned unchanged.
        if (isNeedCompensate) {
            val dispatchTouchEvent = super.dispatchTouchEvent(event)
            return dispatchTouchEvent.apply {
                (findCachedView(R.id.chatInputView) as ChatInputView?)?.dismissFromHost()
            }
        } else {
            return super.dispatchTouchEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.run {
            // An intent extra wins over the question_id query parameter of the intent's data URI.
            // A null or empty result selects the new-question branch below.
            questionId = this.getStringExtra("question_id") ?: data?.getQueryParameter("question_id")

            // The crop page sends its one cropped photo under key_question_local_pic.
            val localImageDataList = getParcelableArrayListExtra<LocalImageData>("key_question_local_pic_list")
                ?: getStringExtra("key_question_local_pic")?.let { arrayListOf(LocalImageData(it)) }

            // The text falls back from key_question_text to text to an empty string, so
            // questionText is never null.
            var questionText = getStringExtra("key_question_text")
            if (questionText == null) questionText = getStringExtra("text")
            if (questionText == null) questionText = ""
            val presetQuestionKey = getStringExtra("key_preset_question_key")
            // The crop page names no requester: the page follows its upload by the upload's trace id.
            requesterId = getStringExtra("KEY_REQUESTER_ID") ?: getStringExtra("trace_id")
            val seoUrl = getStringExtra("seo_url")
            val searchType = getStringExtra("search_type") ?: ""
            if (questionId.isNullOrEmpty()) {
                ConversionService.logEvent(BaseApplication.getAppContext(), ConversionEvent.SnapEvent)

                // requestCount is raised only while it is below 5, so this path never takes it
                // past 5.
                if (CopilotPrefs.requestCount < 5) {
                    CopilotPrefs.requestCount = CopilotPrefs.requestCount + 1
                }
                CommonSP.solveCount = CommonSP.solveCount.incrementSaturated()

                val isRateDialogShowing = RateManager.dialogShowing
                val pageData = QueryPageData(
                    requesterId = requesterId,
                    localCreateImageList = localImageDataList,
                    queryText = questionText,
                    presetQuestionKey = presetQuestionKey,
                    fromCreate = true,
                    createTime = System.currentTimeMillis(),
                    seoUrl = seoUrl,
                    searchType = searchType
                )
                // On recreation the fragment manager restores the tagged fragment, and this check
                // keeps a second copy from being added.
                if (supportFragmentManager.findFragmentByTag("queryResultContainer") == null) {
                    val fragment = QueryResultFragment()
                    val args = Bundle().apply {
                        putParcelable("KEY_PAGE_DATA", pageData)
                        putBoolean("KEY_PAGE_FROM_CREATE", true)
                    }
                    fragment.arguments = args
                    supportFragmentManager.beginTransaction()
                        .add(R.id.queryResultContainer, fragment, "queryResultContainer")
                        .commit()
                }
            } else {
                // The array is used when it holds at least one TosImage, and entries of any other
                // type are dropped. Only otherwise is a single TosImage read from
                // key_solve_to_img, so the list may end up empty.
                val tosImageList = buildList {
                    val tosImageArray = getParcelableArrayExtra("key_solve_to_img_list")
                    val parsedList = tosImageArray?.toList()
                        ?.mapNotNull { it as? TosImage }
                        ?.takeIf { it.isNotEmpty() }
                    if (parsedList != null) {
                        addAll(parsedList.toList())
                    } else {
                        val parcelable = getParcelableExtra<Parcelable?>("key_solve_to_img")
                        (parcelable as? TosImage)?.let { add(it) }
                    }
                }

                val launchTimeMs = System.currentTimeMillis()
                val isTutorHistoryTab = getBooleanExtra("tutor_history_tab", false)
                val pageData = QueryPageData(
                    requesterId = requesterId,
                    questionId = questionId,
                    localHistoryImage = tosImageList,
                    queryText = questionText,
                    presetQuestionKey = presetQuestionKey,
                    fromCreate = false,
                    createTime = launchTimeMs,
                    seoUrl = seoUrl,
                    searchType = searchType
                )
                if (supportFragmentManager.findFragmentByTag("queryResultContainer") == null) {
                    val fragment = QueryResultFragment()
                    val args = Bundle().apply {
                        putParcelable("KEY_PAGE_DATA", pageData)
                        putBoolean("KEY_PAGE_FROM_CREATE", false)
                    }
                    fragment.arguments = args
                    supportFragmentManager.beginTransaction()
                        .add(R.id.queryResultContainer, fragment, "queryResultContainer")
                        .commit()
                }

            }
        }
        FeedbackOptionsHelper.fetchItems()

        // The raw extra is stored and may be null.
        globalTrackParams["search_type"] = this.intent.getStringExtra("search_type")
        OccasionTriggerStore.saveHomeOccasionTrigger("userActivityTrigger", null)
    }

    override fun applyNavigationBarStyle() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        window.navigationBarColor = resolveColor(R.color.ui_standard_color_white)
        rootView.systemUiVisibility = rootView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_query_result
    }

    override fun onKeyboardShown(keyboardHeight: Int) {
    }

    override fun onKeyboardHidden(keyboardHeight: Int) {
    }

    /**
     * 上报所需的透传业务参数
     */
    override fun getExtraTrackParams(): Map<String, Any?> {
        // A new HashMap is built on each call, and search_type from the intent overrides any
        // stored value, so callers cannot change extraTrackParams.
        return HashMap(extraTrackParams).apply {
            put("search_type", intent.getStringExtra("search_type"))
        }
    }

    override fun getGlobalTrackParams(): Map<String, Any?> {
        return globalTrackParams
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return currentPageInfo2
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        currentPageInfo2 = pageInfo
    }

    fun getSeoUrl(): String {
        return intent.getStringExtra("seo_url") ?: ""
    }

    override fun acceptUri(uri: Uri): Boolean {
        // Only hosts listed in SolvingPages are considered. For example, a link with
        // question_id=42 to a page opened with question id 42 matches. When neither side has an
        // id, null equals null and the link also matches.
        if (SolvingPages.pages.contains(uri.host)) {
            val questionId = uri.getQueryParameter("question_id")
            var id: String? = null
            if (this.questionId.isNotNullOrEmpty()) {
                id = this.questionId
            } else {
                val requester = RequesterRegistry.requesterCache[requesterId]
                if (requester != null) {
                    id = requester.questionLiveData?.value?.questionId?.toString()
                }
            }
            val isSameId = questionId == id
            // A link that arrives while the app is in the background is declined even when the id
            // matches.
            if (isSameId && !ActivityStackManager.inBackground) {
                return true
            }
        }
        return false
    }

    override fun getDevPageName(): String {
        return toString()
    }

    override fun onCapture() {
    }

    fun onScreenRecord() {
    }

    /** A page closed before its upload ended lets the upload report a failure by toast. */
    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false for a configuration-change destroy, so rotating the screen keeps
        // the upload task.
        if (isFinishing) {
            intent.getStringExtra("key_question_upload_task_id")?.let { UploadTaskManager.removeTask(it, true) }
        }
    }

    companion object {
        public const val REQUEST_NONE: Int = 0
    }
}
