/*
 * Runs the last step of photo cropping. On submit, the activity may first show a grade-collection
 * dialog built from stored config. It then saves the crop on a background coroutine, starts an
 * upload task and opens the solving page with request code 100. The submit coroutine is kept in
 * submitJob, so back presses and returning results wait on it before they touch the upload task or
 * the submit state. The grade picked in the dialog goes through GradeSelectionListener into
 * selectedGrade, and from there into the upload parameters.
 */
package com.ss.android.business.crop

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import router.SchemeRouter
import router.RouteBuilder
import com.bytedance.android.ehi.ui.view.DimenUtils
import com.ss.android.business.crop.dialog.GradeItem
import com.ss.android.business.crop.dialog.GradeCollectionDialog
import com.ss.android.business.crop.dialog.ReportEventCallback
import com.ss.android.business.questionupload.UploadTaskManager
import photo.question.QuestionUploadParams
import zenravio.ZenraVioServiceImpl
import com.ss.android.infrastructure.storage.ZenraVioPreferences
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.putParcelableArg
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user.proto.PB_User
import app.shared.base.util.common.time.TimeProvider
import app.shared.base.util.common.time.TimeRecorder
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.business.common.CropScopeLogUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.ui_standard.roundview.RoundConstraintLayout
import com.ss.common.cropper.GestureCropImageView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

open class PhotoCropActivity : BasePhotoCropActivity() {
    /**
     * Holds the most recent submit coroutine; each new submit cancels the one before and replaces
     * it.
     */
    private var submitJob: Job? = null
    /**
     * Stays null until the dialog listener sets it; once it is non-null, later submits skip the
     * dialog and pass this key as gradeKey.
     */
    var selectedGrade: Long? = null
    /**
     * False until loadCollectionConfig reads a parsed config, so the dialog cannot appear before
     * the config is loaded.
     */
    private var showCollectionWindow = false
    /**
     * Empty until prepareUpload stores the id returned by UploadTaskManager.
     */
    private var uploadTaskId = ""
    val isSubmitting: Boolean get() = submitJob?.isActive == true
    private var pageInfo: PageInfo? = PageInfo.create("photo_crop")
    override fun getCurrentPageInfo(): PageInfo? = pageInfo
    override fun setCurrentPageInfo(newValue: PageInfo?) {
        pageInfo = newValue
    }
    private var showCloseButton = true
    private var dialogTitle = ""
    private var dialogSubtitle = ""
    private val selectionOptions = ArrayList<GradeItem>()

    /**
     * Joins any running submit first, so the id removed is the one prepareUpload may still be
     * writing; with no job, join is skipped by the null-safe call.
     */
    override fun doOnClickBack() {
        lifecycleScope.launch {
            submitJob?.join()
            UploadTaskManager.removeTask(uploadTaskId, true)
        }
    }

    override fun doOnClickSubmit() {
        val activity = this
        val traceId = this.traceId
        val initialRect = initialCropRect
        // Logs the rect the SDK supplied next to the rect the user left, before any branch runs.
        val cropRect = findViewById<GestureCropImageView>(R.id.cropImage)?.cropRect
        CropScopeLogUtils.logCropScope(traceId, cropRectFromSDK = initialRect, cropRectToUpload = cropRect)

        // Submits straight away if a subclass skips grading, a grade is already chosen, the config
        // hides the window, or the dialog was shown before and can be closed. For example, with
        // the dialog shown before but showCloseButton false, this test fails and the dialog opens
        // again.
        if (shouldSkipGrade() || selectedGrade != null || !showCollectionWindow ||
            (ZenraVioPreferences.hasShowedGradeCollectionDialog && showCloseButton)) {
            submitQuestion()
        } else if (showCollectionWindow && selectionOptions.isNotEmpty()) {
            // The flag is set before show, so a closable dialog is offered only once even if
            // showing throws.
            ZenraVioPreferences.hasShowedGradeCollectionDialog = true

            val dialog = GradeCollectionDialog()
            dialog.putParcelableArg(GradeCollectionDialog.Param(
                selectionOptions,
                dialogTitle,
                dialogSubtitle,
                showCloseButton
            ))

            // Dismissal submits only when a grade was chosen or the dialog is closable. A
            // non-closable dialog dismissed with no grade leaves the user on the crop page and is
            // tracked as a close.
            dialog.dismissCallbacks.add {
                if (activity.selectedGrade != null || activity.showCloseButton) {
                    activity.submitQuestion()
                }
                if (activity.selectedGrade == null) {
                    GradeCollectionDialog.trackPopupClick(activity, "close", null, null)
                }
            }

            // Any exception in this block falls back to submitting without a grade, so the tap
            // still takes effect.
            try {
                dialog.listener = GradeSelectionListener(activity)
                dialog.show(supportFragmentManager, "grade_collection")
                Pb_I_Service.reportUserEventAsync(PB_User.ReportUserEventReq().apply { eventType = 1 }, ReportEventCallback())
                CommonEventTracker.logItemShow(activity, itemType = "main_grade_select_popup")
            } catch (e: Exception) {
                submitQuestion()
            }
        } else {
            submitQuestion()
        }
    }

    /**
     * If the last config fetch did not succeed, asks for a fresh one and keeps the defaults; a
     * stored config that does not parse also keeps them.
     */
    override fun loadCollectionConfig() {
        super.loadCollectionConfig()
        if (!ZenraVioPreferences.updateGradeCollectionConfigSuccess) {
            ZenraVioServiceImpl.getZenraVio()
            return
        }

        val proto = GsonUtils.fromJson(
            ZenraVioPreferences.createQuestionCollection,
            PB_QUESTION.AskTutorInformationCollection::class.java
        ) ?: return

        showCollectionWindow = proto.showCollectionWindow
        showCloseButton = proto.showCloseButton

        // Only the first selection is read. Options replace the list only when present, and a
        // missing option value becomes an empty label.
        val selection = proto.selections?.firstOrNull()
        selection?.let {
            dialogTitle = it.title ?: ""
            dialogSubtitle = it.subTitle ?: ""

            it.options?.let { options ->
                selectionOptions.clear()
                selectionOptions.addAll(options.map { option ->
                    GradeItem(
                        option.key,
                        option.value ?: ""
                    )
                })
            }
        }
    }

    /**
     * This base version always returns true. An override that returns false makes submitCrop reset
     * the submit state and stop before routing.
     */
    open suspend fun prepareUpload(
        questionStartTime: Long,
        localPicPath: String?,
        cropDuration: Long
    ): Boolean {
        // The returned id is what attachTaskId forwards and what a back press removes.
        this.uploadTaskId = UploadTaskManager.startUpload(
            buildRequestParams(selectedGrade, localPicPath, cropDuration, questionStartTime)
        )
        return true
    }

    /** The question's upload parameters for the shown page's crop at [localPicPath]. */
    fun buildRequestParams(gradeKey: Long?, localPicPath: String?, cropDuration: Long, questionStartTime: Long) =
        QuestionUploadParams(
            this,
            currentPageInfo?.pageName ?: "",
            fromPageInfo?.pageName ?: "",
            localPicPath ?: "",
            intent.extras ?: Bundle(),
            traceId,
            cropPages[currentPageIndex].userRotateDegree,
            cropPages[currentPageIndex].userChooseCoordinate,
            cropDuration,
            questionStartTime,
            cropRectFromSDK = initialCropRect,
            cropRectToUpload = findViewById<GestureCropImageView>(R.id.cropImage)?.cropRect,
            gradeKey = gradeKey
        )

    /**
     * Hook for subclasses; by default it runs the crop submit.
     */
    open fun submitQuestion() {
        submitCrop()
    }

    fun submitCrop() {
        clearSubmitError()

        var path: String? = null
        // Both times are taken on the calling thread before the coroutine starts, so background
        // scheduling does not shift them.
        val cropDuration = TimeRecorder.durationOf("cropStartTime")
        val questionStartTime = TimeProvider.now()
        // Cancelling the previous job keeps a single save-and-upload path running; the old job's
        // completion handler then resets state on the UI thread.
        this.submitJob?.cancel()
        this.submitJob = lifecycleScope.launch(context = ThreadManager.backgroundDispatcher()) {
            // A failed save resets the UI and ends the coroutine without starting an upload.
            path = saveCropBitmap() ?: run {
                ThreadManager.runOnUiThread(Runnable { resetSubmitState() })
                return@launch
            }

            // Stops here if the job was cancelled while the bitmap was saving, so no upload starts
            // for a stale submit.
            ensureActive()
            if (!prepareUpload(questionStartTime, path, cropDuration)) {
                ThreadManager.runOnUiThread(Runnable { resetSubmitState() })
                return@launch
            }

            SchemeRouter.buildRoute(
                this@PhotoCropActivity,
                "pribelor://machine_solving_page"
            ).apply {
                intent.putExtra("page", "photo_crop")
                intent.putExtra("from_page", currentPageInfo?.pageName ?: "")
                intent.putExtra("key_question_local_pic", path ?: saveCropBitmap())
                intent.putExtra("need_all_send_once", "0")
                intent.putExtra("trace_id", traceId)
                intent.putExtra("key_not_allow_edit", false)
                attachTaskId(this)
                // Request code 100 is the one onActivityResult waits for.
                open(100)
            }
        }.apply {
            // Only cancellation resets state here; after a normal run the state stays as it is
            // until the solving page returns a result.
            invokeOnCompletion { exception ->
                if (exception is CancellationException) {
                    ThreadManager.runOnUiThread(Runnable { resetSubmitState() })
                }
            }
        }
    }

    /**
     * Subclasses can change how the task id travels with the route.
     */
    open fun attachTaskId(router: RouteBuilder) {
        router.intent.putExtra("key_question_upload_task_id", this.uploadTaskId)
    }

    // Subclasses may bypass the grade collection dialog
    open fun shouldSkipGrade(): Boolean = false

    /**
     * Starts fading and sliding the bottom panel down by the same 140dp used in onCreate, then
     * finishes right away with a slide transition.
     */
    override fun finish() {
        findViewById<RoundConstraintLayout>(R.id.layoutBottom)?.apply {
            animate()
                .alpha(0f)
                .translationY(DimenUtils.dpToPx(BaseApplication.instance, 140f).toInt().toFloat())
                .setDuration(300)
                .start()
        }
        super.finish()
        overridePendingTransition(
            R.anim.ui_standard_slide_in_left,
            R.anim.ui_standard_slide_none
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful return from the solving page, waits for any submit still running so
        // the reset does not race its last steps.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            lifecycleScope.launch {
                if (this@PhotoCropActivity.submitJob?.isActive == true) {
                    this@PhotoCropActivity.submitJob?.join()
                }
                resetSubmitState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.business.crop.PhotoCropActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // The bottom panel starts 140dp low and transparent, then slides into place over 300ms.
        findViewById<RoundConstraintLayout>(R.id.layoutBottom).apply {
            alpha = 0f
            translationY = DimenUtils.dpToPx(BaseApplication.instance, 140f).toInt().toFloat()
            animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(300)
                .start()
        }
        findViewById<GestureCropImageView>(R.id.cropImage).apply {
            // Gives the crop overlay the same 140dp bottom margin the panel takes up.
            setCropOverlayViewBottomMargin(DimenUtils.dpToPx(BaseApplication.instance, 140f).toInt())
        }
        ActivityAgent.onTrace("com.ss.android.business.crop.PhotoCropActivity", "onCreate", false)
    }

    /**
     * Records the chosen grade and tracks the confirm tap; the dialog's dismiss callback then does
     * the submitting.
     */
    private class GradeSelectionListener(
        private val activity: PhotoCropActivity
    ) : GradeCollectionDialog.OnGradeSelectedListener {
        override fun onGradeSelected(gradeId: Long, gradeStr: String) {
            activity.selectedGrade = gradeId
            GradeCollectionDialog.trackPopupClick(activity, "confirm", gradeId, gradeStr)
        }
    }

    /**
     * Each lifecycle override is wrapped in start and end trace calls around the superclass call.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.crop.PhotoCropActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.crop.PhotoCropActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.crop.PhotoCropActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.crop.PhotoCropActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.crop.PhotoCropActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
