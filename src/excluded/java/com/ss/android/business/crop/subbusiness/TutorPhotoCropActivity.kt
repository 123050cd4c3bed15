/*
 * Extends the photo crop screen so that posting a question waits on tutor selections sent from a
 * web page. onCreate registers a handler under "tutor_tab_ask_tutor_done", and onDestroy removes
 * it. When the handler fires, it parses the knowledge keys, grade and subjects into tutorParams
 * and calls startPostQuestion. doPostQuestion returns false until tutorParams is set. Once it is
 * set, doPostQuestion creates the question, keeps the result for putCreateEventExtra, and reports
 * failures as toasts posted through runOnUiThread.
 */
package com.ss.android.business.crop.subbusiness

import android.os.Bundle
import android.view.View
import app.business.core.tutor.consume.ConsumeHelper
import app.business.core.tutor.model.TutorParams
import app.business.core.tutor.web.handler.BusinessHandler
import app.business.core.ui.toast.ToastHelper
import app.business.framework.question.model.QuestionCreateResult
import app.common.utils.CommonUtils
import app.router.core.RouteBuilder
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.questionupload.QuestionCreateUtil
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.ui_standard.widgets.AlphaImageView
import org.json.JSONArray

class TutorPhotoCropActivity : PhotoCropActivity() {

    /**
     * Stays null until the web handler fires, and doPostQuestion sends nothing while it is null.
     */
    private var tutorParams: TutorParams? = null
    /**
     * Holds the latest creation result, which putCreateEventExtra attaches to the next route's
     * intent.
     */
    private var createResult: QuestionCreateResult? = null
    /**
     * Created on the first getCachedView call and may hold null entries for ids that findViewById
     * did not find.
     */
    private var viewCache: HashMap<Int, View?>? = null
    override var currentPageInfo: PageInfo? = PageInfo.create("tutor_photo_crop_page")

    /**
     * Takes the string map sent with "tutor_tab_ask_tutor_done" and turns it into tutor parameters
     * before posting starts.
     */
    private val businessHandler = object : BusinessHandler() {
        override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
            // The as? cast turns any non-array result into null, so a missing or malformed
            // knowledgeKey yields a null key list.
            val knowledgeKeyArray = CommonUtils.safeRun {
                JSONArray(dataMap["knowledgeKey"])
            } as? JSONArray

            val knowledgeKeyList = if (knowledgeKeyArray != null) {
                val list = ArrayList<Any>()
                CommonUtils.safeRun {
                    for (index in 0 until knowledgeKeyArray.length()) {
                        list.add(knowledgeKeyArray.get(index))
                    }
                }
                // Each element goes through its string form, so both 12 and "12" become 12L, while
                // a non-numeric element throws here, outside safeRun.
                list.map { it.toString().toLong() }
            } else null

            // gradeId is null when gradeKey is absent, while TutorParams below receives 0 for the
            // same case.
            gradeId = dataMap["gradeKey"]?.toLong()

            // Missing subjects or grade default to 0, but the knowledge key list keeps its null.
            this@TutorPhotoCropActivity.tutorParams = TutorParams(
                knowledgeKeyList,
                dataMap["subSubject"]?.toInt() ?: 0,
                dataMap["mainSubject"]?.toInt() ?: 0,
                dataMap["gradeKey"]?.toLong() ?: 0
            )

            // Runs only after tutorParams is stored, so doPostQuestion can read it.
            this@TutorPhotoCropActivity.startPostQuestion()
        }
    }

    override suspend fun doPostQuestion(channel: Long, base64: String?, unitId: Long): Boolean {
        val currentTutorParams = tutorParams ?: return false

        return try {
            val result = QuestionCreateUtil.createTutorQuestionWithBase64(
                intent.extras ?: Bundle(), base64 ?: "", questionSource,
                false, currentTutorParams, this,
                currentPageInfo?.pageName ?: "",
                fromPageInfo?.pageName ?: "",
                selectedIdList, unitId, channel, false, 0, null, null
            )

            // Null when the result has no "resultSuccess" entry, and orDefault then supplies the
            // fallback flag.
            val resultSuccess = result["resultSuccess"]?.let { CommonUtils.asBoolean(it, false) }
            val createResultEntity = CommonUtils.toCreateResult(result, "", CommonUtils.orDefault(resultSuccess))
            createResult = createResultEntity

            // Succeeds only when a result entity exists and reports success; otherwise its
            // non-empty message is shown, or the connection-unstable string.
            if (createResultEntity != null && createResultEntity.success) {
                if (gradeId != null) {
                    // The returned config is not used here.
                    ConsumeHelper.configProvider.getZenraVio()
                }
                true
            } else {
                val message = createResultEntity?.message?.takeIf { it.isNotEmpty() }
                    ?: CommonUtils.getStringRes(R.string.gauth_tutor_connection_unstable)
                // The toast is posted through runOnUiThread rather than shown directly from this
                // suspend method.
                ThreadManager.instance.runOnUiThread(ShowMessageRunnable(this, message))
                false
            }
        } catch (e: Exception) {
            // Any exception from creation shows the generic connection-unstable toast and reports
            // failure.
            ThreadManager.instance.runOnUiThread(ShowConnectionErrorRunnable(this))
            false
        }
    }

    override fun showTutorConsumeDialog() {
        ConsumeHelper.showConsumeDialog(this, "tutor_tab_ask_now", currentPageInfo?.pageName ?: "")
    }

    override fun onBackPressed() {
        // Back presses are dropped while an upload is in progress.
        if (!isUploading) {
            handleBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.TutorPhotoCropActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // The same key and handler instance must be passed to removeBusinessHandler in onDestroy.
        WebDelegate.addBusinessHandler("tutor_tab_ask_tutor_done", businessHandler)
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.TutorPhotoCropActivity", "onCreate", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        WebDelegate.removeBusinessHandler("tutor_tab_ask_tutor_done", businessHandler)
    }

    fun onStopBase() {
        super.onStop()
    }

    override fun onStop() {
        onStopBase()
        // Pre-draw listeners are flushed only when the optimizer has a context, and any Throwable
        // is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Flush pending pre-draw listeners; failures are ignored.
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun putCreateEventExtra(router: RouteBuilder) {
        router.intent.putExtra("key_question_create_event", createResult)
    }

    override fun updateRetakeButton(enabled: Boolean) {
        (getCachedView(R.id.ivRetake) as AlphaImageView?)?.isEnabled = !enabled
        (getCachedView(R.id.ivRetake) as AlphaImageView?)?.alpha = if (enabled) 0.3f else 1.0f
    }

    override fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null leads to another findViewById, so ids that are not found are looked up
        // again on every call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * The retake button is always shown on this screen.
     */
    override fun shouldShowRetakeButton(): Boolean = true

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.TutorPhotoCropActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.TutorPhotoCropActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.TutorPhotoCropActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.TutorPhotoCropActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.TutorPhotoCropActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Carries the message to the UI thread and shows it as a toast on the given activity.
     */
    class ShowMessageRunnable(
        private val activity: TutorPhotoCropActivity,
        private val message: String
    ) : Runnable {
        override fun run() {
            ToastHelper.ToastBuilder.create(activity).show(message)
        }
    }

    class ShowConnectionErrorRunnable(private val activity: TutorPhotoCropActivity) : Runnable {
        override fun run() {
            ToastHelper.ToastBuilder.create(activity)
                .show(CommonUtils.getStringRes(R.string.gauth_tutor_connection_unstable))
        }
    }
}
