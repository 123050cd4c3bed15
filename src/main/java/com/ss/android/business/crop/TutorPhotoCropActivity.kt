/*
 * Crops a photo and creates a tutor question from it, once a web page has supplied the question
 * details. `onCreate` registers a business handler under "tutor_tab_ask_tutor_done". When that
 * handler runs, it parses knowledge ids, grade and subjects into `questionMeta` and calls
 * `submitCrop`. `prepareUpload` then creates the question for the current crop page and keeps the
 * outcome in `createEvent`, which `attachTaskId` puts on the outgoing route intent. `onDestroy`
 * removes the handler with the same key and object.
 */
package com.ss.android.business.crop

import android.os.Bundle
import android.view.View
import router.RouteBuilder as RouteIntent
import photo.question.AskTutorParams as QuestionMeta
import app.business.BusinessHandler
import app.toast.ToastManager
import app.core.feature.question.event.QuestionCreateEvent
import com.ss.android.common.utility.extension.ViewExtensions as ListUtils
import com.ss.android.common.utility.extension.runSafely
import app.core.base.tutor.process.TutorRouter
import zenravio.ZenraVioServiceImpl
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.questionupload.createTutorQuestionWithBase64
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.service.web.api.WebDelegate
import org.json.JSONArray

class TutorPhotoCropActivity : PhotoCropActivity() {

    private var questionMeta: QuestionMeta? = null
    private var createEvent: QuestionCreateEvent? = null
    /**
     * Works as the same kind of id-to-view cache as in the re-ask crop screen, including stored
     * `null` entries.
     */
    private var viewCache2: HashMap<Int, View?>? = null
    private var pageInfo: PageInfo? = PageInfo.create("tutor_photo_crop_page")
    override fun getCurrentPageInfo(): PageInfo? = pageInfo
    override fun setCurrentPageInfo(newValue: PageInfo?) {
        pageInfo = newValue
    }

    class TutorErrorToast(private val activity: TutorPhotoCropActivity, private val msg: String) : Runnable {
        override fun run() {
            ToastManager.ToastBuilder(activity).showCommon(msg)
        }
    }

    /**
     * `questionMeta` must be assigned before `submitCrop`, because `prepareUpload` returns false
     * without uploading while it is null.
     */
    private val businessHandler = object : BusinessHandler {
        override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
            // Anything other than a `JSONArray` coming out of `runSafely` becomes null through the
            // safe cast, which leaves `knowledgeIds` null.
            val values = runSafely { JSONArray(dataMap["knowledgeKey"]) } as? JSONArray
            val knowledgeIds = values?.let { array ->
                JsonConvertUtils.toList(array).map { it.toString().toLong() }
            }
            selectedGrade = dataMap["gradeKey"]?.toLong()
            // Missing subject or grade fields default to 0. For example, only {"gradeKey":"7"}
            // gives grade 7 and both subjects 0.
            questionMeta = QuestionMeta(
                knowledgeIds,
                dataMap["subSubject"]?.toInt() ?: 0,
                dataMap["mainSubject"]?.toInt() ?: 0,
                dataMap["gradeKey"]?.toLong() ?: 0L
            )
            submitCrop()
        }
    }

    override fun shouldSkipGrade(): Boolean {
        return true
    }

    /**
     * Returns true only when `questionMeta` is set and question creation reports success; a null
     * `questionMeta` returns false with no toast.
     */
    override suspend fun prepareUpload(imagePath: Long, uploadOssInfo: String?, portrait: Long): Boolean {
        return questionMeta?.let {
            try {
                // Rotation and chosen coordinates come from the crop page at `currentPageIndex`.
                val page = cropPages[currentPageIndex]
                val resultMap = createTutorQuestionWithBase64(
                    intent.extras ?: Bundle(),
                    false,
                    this,
                    currentPageInfo?.pageName ?: "",
                    fromPageInfo?.pageName ?: "",
                    page.userRotateDegree,
                    page.userChooseCoordinate,
                    portrait,
                    imagePath,
                    false,
                    0,
                    { false },
                    uploadOssInfo ?: "",
                    it
                )
                // A missing or non-Boolean `resultSuccess` counts as failure, and a missing
                // `errMsg` becomes an empty message.
                val resultSuccess = resultMap["resultSuccess"] as? Boolean
                createEvent = QuestionCreateEvent(resultMap["questionID"] as? String, resultMap["errMsg"] as? String ?: "", resultSuccess ?: false)
                if (createEvent?.success == true) {
                    if (selectedGrade != null) {
                        ZenraVioServiceImpl.getZenraVio()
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
                // Any exception thrown during question creation is reported with the generic
                // connection toast and turns into a false result.
                ThreadManager.runOnUiThread(ConnectionErrorToast(this))
                false
            }
        } ?: false
    }

    class ConnectionErrorToast(private val activity: TutorPhotoCropActivity) : Runnable {
        override fun run() {
            ToastManager.ToastBuilder(activity).showCommon(ListUtils.getString(R.string.gauth_tutor_connection_unstable))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key and handler object here must match those passed to `removeBusinessHandler` in
        // `onDestroy`.
        WebDelegate.addBusinessHandler("tutor_tab_ask_tutor_done", businessHandler)
    }

    override fun onDestroy() {
        super.onDestroy()
        WebDelegate.removeBusinessHandler("tutor_tab_ask_tutor_done", businessHandler)
    }

    override fun submitQuestion() {
        // Nothing is submitted here; this only opens the consume dialog with the current page
        // name.
        TutorRouter.showConsumeDialog(this, "tutor_tab_ask_now", currentPageInfo?.pageName ?: "")
    }

    override fun attachTaskId(router: RouteIntent) {
        // `createEvent` is null until `prepareUpload` reaches question creation, and then a null
        // value is put on the intent.
        router.intent.putExtra("key_question_create_event", createEvent)
    }

    /**
     * While a photo is being fetched, the retake button is disabled and dimmed to 30% opacity;
     * otherwise it is enabled at full opacity.
     */
    fun updateRetakeState(isGettingPhoto: Boolean) {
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
        // Back presses are ignored while a submission is running.
        if (!isSubmitting)
            super.onBackPressed()
    }

}
