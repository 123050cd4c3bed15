package com.ss.android.business.crop

import android.os.Bundle
import android.view.View
import app.arch.router.RouteIntent
import app.core.base.tutor.model.QuestionMeta
import app.core.base.tutor.process.TutorRouter
import app.core.base.tutor.web.handler.BusinessHandler
import app.core.base.widget.toast.CommonToast
import app.core.feature.question.event.QuestionCreateEvent
import app.platform.util.ListUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.questionupload.QuestionCreateUtil
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.service.web.api.WebDelegate
import org.json.JSONArray

class TutorPhotoCropActivity : PhotoCropActivity() {

    private var questionMeta: QuestionMeta? = null
    private var createEvent: QuestionCreateEvent? = null
    private var viewCache2: HashMap<Int, View?>? = null
    override var currentPageInfo: PageInfo? = PageInfo.create("tutor_photo_crop_page")

    class TutorErrorToast(private val activity: TutorPhotoCropActivity, private val msg: String) : Runnable {
        override fun run() {
            CommonToast.make(activity)
                .show(msg)
        }
    }

    private val businessHandler = object : BusinessHandler {
        override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
            // If the call does not produce a JSONArray, knowledgeIds stays null.
            val values = ListUtils.runSafely { JSONArray(dataMap["knowledgeKey"]) } as? JSONArray
            val knowledgeIds = values?.let { array ->
                JsonConvertUtils.toList<Any>(array).map { it.toString().toLong() }
            }
            selectedGrade = dataMap["gradeKey"]?.toLong()
            // Missing subject or grade keys default to 0.
            questionMeta = QuestionMeta(
                knowledgeIds,
                dataMap["subSubject"]?.toInt() ?: 0,
                dataMap["mainSubject"]?.toInt() ?: 0,
                dataMap["gradeKey"]?.toLong() ?: 0L
            )
            // Submission runs only after questionMeta is set, because prepareUpload returns false
            // while it is null.
            submitCrop()
        }
    }

    override fun shouldSkipGrade(): Boolean {
        return true
    }

    override suspend fun prepareUpload(imagePath: Long, uploadOssInfo: String?, portrait: Long): Boolean {
        return questionMeta?.let {
            try {
                val resultMap = QuestionCreateUtil.createTutorQuestionWithBase64(
                    intent.extras ?: Bundle(),
                    uploadOssInfo ?: "",
                    questionFrom,
                    false,
                    it,
                    this,
                    currentPageInfo?.pageName ?: "",
                    fromPageInfo?.pageName ?: "",
                    cropIndexList,
                    portrait,
                    imagePath,
                    false
                )
                val resultSuccess = resultMap["resultSuccess"]?.let { value -> ListUtils.toBoolean(value, false) }
                // createEvent is kept so attachTaskId can forward it, including when creation
                // failed.
                createEvent = ListUtils.toQuestionCreateEvent(resultMap, "", ListUtils.orDefault(resultSuccess))
                if (createEvent?.success == true) {
                    if (selectedGrade != null) {
                        TutorRouter.tutorService
                            .getZenraVio()
                    }
                    true
                } else {
                    ThreadManager.runOnUiThread(
                        TutorErrorToast(
                            this,
                            createEvent?.message.takeIf { it?.isNotEmpty() == true }
                                ?: ListUtils.getString(R.string.gauth_tutor_connection_unstable)
                        )
                    )
                    false
                }
            } catch (e: Exception) {
                ThreadManager.runOnUiThread(ConnectionErrorToast(this))
                false
            }
        } ?: false
    }

    class ConnectionErrorToast(private val activity: TutorPhotoCropActivity) : Runnable {
        override fun run() {
            CommonToast.make(activity)
                .show(ListUtils.getString(R.string.gauth_tutor_connection_unstable))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler is registered under the same key and instance that onDestroy removes, so it
        // does not outlive the activity.
        WebDelegate.addBusinessHandler("tutor_tab_ask_tutor_done", businessHandler)
    }

    override fun onDestroy() {
        super.onDestroy()
        WebDelegate.removeBusinessHandler("tutor_tab_ask_tutor_done", businessHandler)
    }

    override fun submitQuestion() {
        TutorRouter.showConsumeDialog(this, "tutor_tab_ask_now", currentPageInfo?.pageName ?: "")
    }

    override fun attachTaskId(router: RouteIntent) {
        // This is null if prepareUpload never reached question creation.
        router.intent.putExtra("key_question_create_event", createEvent)
    }

    override fun updateRetakeState(isGettingPhoto: Boolean) {
        // The retake button is disabled and dimmed to 0.3 alpha while a photo is being fetched.
        findCachedView(R.id.ivRetake)?.isEnabled = !isGettingPhoto
        findCachedView(R.id.ivRetake)?.alpha = if (isGettingPhoto) 0.3f else 1.0f
    }

    override fun findCachedView(resId: Int): View? {
        if (viewCache2 == null) viewCache2 = HashMap()
        var cacheView = viewCache2!![resId]
        if (cacheView == null) {
            cacheView = findViewById(resId)
            viewCache2!![resId] = cacheView
        }
        return cacheView
    }

    override fun onBackPressed() {
        // Back presses are ignored while a submission is in progress.
        if (!isSubmitting)
            closePage()
    }

}
