/*
 * Full-screen image pager that shows images passed in the launching intent and logs viewing
 * events. onCreate collects images from a URL list and from a serialized TosImage list, wraps the
 * start index, and reads the question and type extras. It then either finishes when nothing can be
 * shown, or sets up the adapter, the title counter, the close button and a posted initial-page
 * report. reportImageEvent builds the shared event parameters. When isClose is set, it adds the
 * time since lastTrackTimeMillis and moves that mark, which onResume also resets. findCachedView
 * memoizes view lookups by id.
 */
package com.pribelor.common.business.utility.imagepreview

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.common.track.LogParams
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setSystemBarStyles
import com.ss.android.common.utility.extension.toImageId
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.logEventToSession
import lifecycletrace.ActivityLifecycleTracer

class ImagePreviewActivity : BaseActivity() {


    /**
     * Holds only views that were found, so an id with no view is looked up again on each call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * These internal fields are reachable from elsewhere in the module. onDestroy reads
     * currentIndex to choose the image for the leave event.
     */
    internal val imageItems = ArrayList<TosImage>()
    /**
     * Read once from the application when the activity is constructed. Used as the size of each
     * image built from a URL string.
     */
    private val screenWidth: Int =
        ScreenUtils.getScreenWidth(BaseApplication.getInstance())
    private val screenHeight: Int =
        ScreenUtils.getScreenHeight(BaseApplication.getInstance())
    internal var initialIndex = 0


    private var question: MODEL_QUESTION.Question? = null

    private var type: String? = null

    internal var previewType: String = ""
    internal var currentIndex: Int = 0
    private var pagerAdapter: ImagePreviewPagerAdapter? = null

    internal var lastTrackTimeMillis: Long = 0
    /**
     * Passed through unchanged as the "is_table" event value. It is "0" when the extra is missing.
     */
    private var isTable: String = "";

    override fun getLayoutResId(): Int {
        return R.layout.activity_common_image_pre_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracer.onCreate(this, savedInstanceState)
        ActivityAgent.onTrace(
            "com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity",
            "onCreate",
            true
        )
        // -1 is Android's unspecified screen orientation. It is set before super.onCreate runs.
        requestedOrientation = -1
        super.onCreate(savedInstanceState)
        window.setSystemBarStyles(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
        // Each URL string becomes a screen-sized TosImage with an empty list and map. An empty
        // result adds nothing.
        intent.getStringArrayListExtra("imageList")?.map {
            TosImage(it, screenWidth, screenHeight, emptyList(), emptyMap())
        }?.takeIf { it.isNotEmpty() }?.run {
            imageItems.addAll(this)
        }
        isTable = intent.getStringExtra("is_table") ?: "0"
        // Serialized images are appended after the URL-derived ones, so both sources can fill one
        // list.
        val tosImageList = intent.getSerializableExtra("tosImageList")
        if (tosImageList != null) {
            imageItems.addAll(tosImageList as ArrayList<TosImage>)
        }
        // Modulo wraps large indexes: 7 with 5 images gives 2. A negative index stays negative (-1
        // % 5 is -1), and the check below catches it. The size test avoids a division by zero.
        initialIndex = intent.getIntExtra("initialIndex", 0)
        if (imageItems.size != 0) {
            initialIndex %= imageItems.size
        }
        val questionData = intent.getSerializableExtra("question")
        if (questionData != null) {
            question = questionData as MODEL_QUESTION.Question
        }

        val typeData = intent.getStringExtra("type")
        if (typeData != null) {
            type = typeData
        }
        val previewTypeData = intent.getStringExtra("preview_type")
        if (previewTypeData != null) {
            previewType = previewTypeData
        }
        // Finishing here leaves pagerAdapter null and skips the title and close wiring. The
        // page-change listener below is still added either way.
        if (imageItems.isEmpty() || initialIndex < 0 || initialIndex >= imageItems.size) {
            finish()
        } else {
            pagerAdapter =
                ImagePreviewPagerAdapter(this, imageItems) // 使用自定义适配器

            (findCachedView(R.id.viewPager) as ViewPagerFixed?)?.setAdapter(pagerAdapter)
            (findCachedView(R.id.viewPager) as ViewPagerFixed?)?.setCurrentItem(initialIndex)
            // Set the title text view
            (findCachedView(R.id.titleView) as GTextView).setText("${initialIndex + 1}/${imageItems.size}")
            // Posting to the pager's queue makes the initial-page report run after onCreate has
            // returned.
            findCachedView(R.id.viewPager)?.post(ReportInitialPageRunnable(this))
            // Close button click listener
            findCachedView(R.id.closeLayout)?.setOnClickListener(
                CloseActivityClickListener(
                    this
                )
            )

        }

        (findCachedView(R.id.viewPager) as ViewPagerFixed?)?.addOnPageChangeListener(
            PreviewPageChangeListener(this)
        )
        ActivityAgent.onTrace(
            "com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity",
            "onCreate",
            false
        )
    }

    override fun onDestroy() {
        ActivityLifecycleTracer.onDestroy(this)
        // The bounds check skips the leave event when currentIndex is outside the list, for
        // example when the list is empty after an early finish. The event is sent with isClose
        // true, so it carries a duration.
        if (currentIndex >= 0 && currentIndex < imageItems.size) {
            reportImageEvent(
                "result_detail_left",
                imageItems[currentIndex].tosKey, true
            )
        }
        super.onDestroy()
    }

    override fun onStop() {
        ActivityLifecycleTracer.onStop(this)
        super.onStop()

        // Force a pre-draw pass when the transition crash optimizer is active
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
            } catch (t: Throwable) {

            }

        }

    }

    internal fun reportImageEvent(
        eventName: String,
        tosKey: String,
        isClose: Boolean
    ) {
        val question = question
        val answerType = question?.answerType
        // A null question or an unmatched answerType gives an empty solution type.
        val solutionType = when (answerType) {
            MODEL_QUESTION.AnswerType.SEARCH.value -> "search"
            MODEL_QUESTION.AnswerType.AI_SOLVE.value -> "ai"
            MODEL_QUESTION.AnswerType.CYMEMEX.value -> "teacher"
            else -> ""
        }

        // Values may be null when no question was passed. A missing statusType sends -1 to
        // findByValue, and the string template turns whatever that returns into text.
        val params = hashMapOf<String, Any?>(
            "solution_type" to solutionType,
            "question_id" to question?.questionId?.toString(),
            "type" to when {
                // Type precedence: previewType first, then type, then whether tosKey equals the
                // cover image or answer URI, otherwise "explanation".
                previewType.isNotEmpty() -> previewType
                !TextUtils.isEmpty(type) -> type
                tosKey == question?.coverImage?.uri -> "question"
                tosKey == question?.answer?.uri -> "answer"
                else -> "explanation"
            },
            "img_id" to tosKey.toImageId(null),
            "status" to "${
                MODEL_QUESTION.StatusType.findByValue(question?.statusFormat?.statusType ?: -1)
            }",
            "is_table" to isTable
        )
        // Duration is in milliseconds since the last mark, so resuming at 10000 and closing at
        // 13500 gives 3500. The mark then moves to now, and the next close measures from here.
        if (isClose) {
            val now = System.currentTimeMillis()
            params["duration"] = now - lastTrackTimeMillis
            lastTrackTimeMillis = now
        }
        eventName.logEventToSession(
            this,
            LogParams().apply {
                putMap(params)
            }
        )
    }

    override fun onPause() {
        ActivityLifecycleTracer.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracer.onResume(this)
        ActivityAgent.onTrace(
            "com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity",
            "onResume",
            true
        )
        super.onResume()
        // Reset on every resume, so a duration counts only from the most recent resume.
        lastTrackTimeMillis = System.currentTimeMillis()
        ActivityAgent.onTrace(
            "com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityLifecycleTracer.onStart(this)
        ActivityAgent.onTrace(
            "com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }


    /**
     * The non-local return leaves before getOrPut stores anything, so a failed lookup is not
     * cached and is retried on later calls.
     */
    internal fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null // 如果找不到视图，返回 null
        }
    }

    companion object {
        const val ZERO = 0
    }
}
