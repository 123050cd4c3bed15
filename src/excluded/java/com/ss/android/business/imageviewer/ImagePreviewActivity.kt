/*
 * Full-screen image viewer that pages through images from two intent extras: plain uri strings and
 * serialized ChatImageItem objects. The images are shown in ViewPagerFixed starting at a
 * normalised initial index, with an "n/total" title. The activity finishes at once if there is
 * nothing valid to show. When it is destroyed, it logs a "result_detail_left" analytics event for
 * the page on screen and notifies the close listener. trackImageEvent builds every analytics event
 * from the "question" extra, and lastTrackTime links the duration of consecutive timed events.
 */
package com.ss.android.business.imageviewer

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackParams
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.base.utils.ui.ScreenUtils
import com.ss.android.business.main.R
import com.ss.android.business.main.chat.ui.model.ChatImageItem
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.BaseActivity

class ImagePreviewActivity : BaseActivity() {
    /**
     * Starting page; onCreate reduces it modulo the image count.
     */
    private var currentIndex = 0
    private var pagerAdapter: ImagePagerAdapter? = null
    private var question: MODEL_QUESTION.Question? = null
    private var imageType: String? = null
    /**
     * Start of the interval reported as "duration"; set when the activity is constructed and reset
     * after each timed event.
     */
    private var lastTrackTime = System.currentTimeMillis()

    private var lastPosition = 0
    /**
     * Both listeners default to no-ops; the close listener receives the uri of the image on screen
     * in onDestroy.
     */
    private var privateValueChangeListener: (preValue: String, currentValue: String) -> Unit = { _: String, _: String -> }
    private var privateImageClosedListener = { _: String -> }

    /**
     * Sent as "is_table"; it is "0" when the extra is missing.
     */
    private var isTable: String = ""
    private val images: ArrayList<ChatImageItem> = arrayListOf()
    /**
     * Every uri from the "imageList" extra is given the full screen size as its width and height.
     */
    private var imageWidth: Int = ScreenUtils.getScreenWidth(BaseApplication.instance)
    private var imageHeight: Int = ScreenUtils.getScreenHeight(BaseApplication.instance)

    /**
     * Does nothing when question is null, so events are only logged if the "question" extra was
     * supplied.
     */
    private fun trackImageEvent(event: String, imageId: String, duration: Boolean) {
        question?.run {
            // Maps the answer type to solution_type, and any unlisted type yields an empty string.
            val solutionType = when (answerType) {
                MODEL_QUESTION.AnswerType.SEARCH.value -> {
                    "search"
                }
                MODEL_QUESTION.AnswerType.AI_SOLVE.value -> {
                    "ai"
                }
                MODEL_QUESTION.AnswerType.CYMEMEX.value -> {
                    "teacher"
                }
                else -> ""
            }
            val questionId = questionId.toString()

            // With no "type" extra, the kind is inferred by matching imageId: the cover image uri
            // gives "question", the answer uri gives "answer", and anything else, including a null
            // cover or answer, gives "explanation".
            val imageKind = if (imageType.isNullOrEmpty()) {
                when {
                    imageId == coverImage?.uri -> {
                        "question"
                    }
                    imageId == answer?.uri -> {
                        "answer"
                    }
                    else -> {
                        "explanation"
                    }
                }
            } else {
                imageType
            }
            // Falls back to -1 when statusFormat is missing.
            val statusType = (statusFormat?.statusType) ?: -1
            // An unknown status is reported as "null"
            val status = MODEL_QUESTION.StatusType.findByValue(statusType)?.toString().toString()
            val map = mutableMapOf<String, Any?>().apply {
                this["solution_type"] = solutionType
                this["question_id"] = questionId
                this["type"] = imageKind
                this["img_id"] = imageId
                this["status"] = status
                this["is_table"] = isTable
                // Duration is the milliseconds since the previous timed event; for example, last =
                // 1000 and now = 4500 gives 3500, and the timer then restarts from 4500.
                if (duration) {
                    val now = System.currentTimeMillis()
                    this["duration"] = now - lastTrackTime
                    lastTrackTime = now
                }
            }
            val params = TrackParams().apply {
                paramMap.putAll(map)
            }
            val logger = EventLogger.create(event)
            logger.addParams(params)
            logger.track(this@ImagePreviewActivity)
        }
    }

    override fun getPageInfo(): PageInfo? {
        curPageInfo = PageInfo.create("photo_detail_page")
        return curPageInfo
    }

    override fun onDestroy() {
        // Reads the page on screen at teardown; the bounds check below skips tracking when the
        // list is empty or the index is stale.
        findViewById<ViewPagerFixed>(R.id.viewPager)?.let { lastPosition = it.currentItem }
        if (lastPosition >= 0 && lastPosition < images.size) {
            trackImageEvent("result_detail_left", images[lastPosition].uri, true)
            privateImageClosedListener(images[lastPosition].uri)
        }
        super.onDestroy()
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_common_image_pre_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setWindowStyle(-1)
        super.onCreate(savedInstanceState)

        // Uri strings are added first, so serialized chat items follow them, and page indices
        // count across both sources.
        intent?.getStringArrayListExtra("imageList")?.let {
            images.addAll(
                it.map {
                    ChatImageItem(it, imageWidth, imageHeight, arrayListOf(
                        ChatImageItem.getImageUrl(it))
                    )
                }
            )
        }

        isTable = intent?.getStringExtra("is_table") ?: "0"

        intent?.run {
            // A missing extra gives null and adds nothing.
            val chatImages = getSerializableExtra("chatImageList") as ArrayList<ChatImageItem>?
            chatImages?.let {
                images.addAll(it)
            }
        }

        // The modulo wraps large indices; for example, 7 with 5 images gives 2. A negative value
        // stays negative in Kotlin (-1 % 5 = -1) and then fails the check below.
        currentIndex = intent?.getIntExtra("initialIndex", 0) ?: 0
        if (images.size != 0) {
            currentIndex %= images.size
        }

        intent?.run {
            getSerializableExtra("question")?.let {
                question = it as MODEL_QUESTION.Question
            }
        }

        intent?.run {
            getStringExtra("type")?.let {
                imageType = it
            }
        }

        // Setup runs only for a valid index into a non-empty list; otherwise the activity
        // finishes.
        if (images.isNotEmpty() && currentIndex >= 0 && currentIndex < images.size) {
            pagerAdapter = ImagePagerAdapter(this@ImagePreviewActivity, images)
            findViewById<ViewPagerFixed>(R.id.viewPager)?.run {
                adapter = pagerAdapter
            }
            findViewById<ViewPagerFixed>(R.id.viewPager)?.run {
                currentItem = currentIndex
            }
            // The counter is 1-based; for example, index 2 of 5 images shows "3/5".
            findViewById<TextView>(R.id.titleView).text = "${currentIndex + 1}/${images.size}"

            // Posted so that it runs after this message, once the adapter and current item are
            // already set.
            findViewById<ViewPagerFixed>(R.id.viewPager)?.post(ViewPagerRunnable(this@ImagePreviewActivity))

            findViewById<FrameLayout>(R.id.closeLayout)?.run {
                setOnClickListener(CloseLayoutClickListener(this@ImagePreviewActivity))
            }
        } else {
            // finish() does not return early, so the page listener below is still attached.
            finish()
        }

        findViewById<ViewPagerFixed>(R.id.viewPager)?.setOnPageChangeListener(ImagePageChangeListener(this@ImagePreviewActivity))
    }

    /**
     * Only delegates to super, as onStart does.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }
}
