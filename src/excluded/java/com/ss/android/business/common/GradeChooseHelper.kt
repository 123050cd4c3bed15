/*
 * Decides whether a grade-selection bottom sheet must be shown before a flow continues, then
 * resumes the flow through either nextStep (with the chosen grade, possibly null) or onCancelled.
 * Callers set gradeChooseEnabled, cancelable, title, tips and options before calling
 * chooseGradeIfNeed, because showDialog reads them when it builds the dialog. The chosen grade
 * lives in the companion object, so every helper instance in the process sees it, and once it is
 * set later calls skip the dialog.
 */
package com.ss.android.business.common

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.y_2
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user.proto.PB_User.ReportUserEventReq
import com.ss.android.business.crop.dialog.GradeCollectionDialog
import com.ss.android.business.crop.dialog.GradeItem
import com.ss.android.business.crop.dialog.ReportEventCallback
import com.ss.android.business.crop.subbusiness.PhotoCropActivity
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.getDimenPx
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.infrastructure.storage.ZenraVioPreferences
import com.ss.android.ui_standard.actionsheet.BottomSheetParamFactory
import conversion.ConversionEvent
import conversion.ConversionService
import logging.AppLoggerHolder
import track.EventSink

class GradeChooseHelper(
    customFragmentManager: y_2,
    trackHandler: PhotoCropActivity
) {
    companion object {
        /**
         * Shared by all instances and set only by the dialog's listener; it stays null until a
         * grade is picked.
         */
        private var selectedGrade: Long? = null
    }

    private val fragmentManager: FragmentManager = customFragmentManager
    private val trackHandler: EventSink = trackHandler
    var gradeChooseEnabled = false
    var cancelable = true
    var title = ""
    var tips = ""
    val options: ArrayList<GradeItem> = ArrayList()

    fun chooseGradeIfNeed(
        onCancelled: () -> Unit,
        nextStep: (Long?) -> Unit
    ) {
        // A cancelable dialog is shown at most once, because of the stored flag. A non-cancelable
        // one is shown again on every call until a grade exists.
        if (selectedGrade == null
            && gradeChooseEnabled
            && !(ZenraVioPreferences.hasShowedGradeCollectionDialog && cancelable)
        ) {
            showDialog(onCancelled, nextStep)
        } else {
            nextStep(selectedGrade)
        }
        // This reads the shared grade after the branch has run, so a grade kept from an earlier
        // selection is sent to the server again whenever the feature is enabled.
        selectedGrade?.run {
            if (gradeChooseEnabled) {
                GradeCollectionDialog.saveGradeToServer(this)
            }
        }
    }

    private fun showDialog(
        onCancelled: () -> Unit,
        nextStep: (Long?) -> Unit
    ): Boolean {

        // With no options there is nothing to pick, so the flow continues at once with the current
        // grade.
        if (!gradeChooseEnabled || options.isEmpty()) {
            nextStep(selectedGrade)
            return false
        }

        // The flag is set before the show attempt, so it stays set even if showing fails below.
        ZenraVioPreferences.hasShowedGradeCollectionDialog = true

        val dialog = GradeCollectionDialog()
        dialog.putParcelableArg(GradeCollectionDialog.Param(options, title, tips, cancelable))
        dialog.putParcelableArg(BottomSheetParamFactory.createDefaultParam().copy(
            showClose = cancelable,
            canceledOnLeftButtonTap = cancelable,
            contentGap = getDimenPx(R.dimen.photosearch_grade_choose_dialog_content_gap)
        ))

        // When a non-cancelable dialog is dismissed without a grade, the flow is cancelled. Every
        // other dismissal continues it. A dismissal with no grade is also tracked as a "close"
        // click.
        dialog.doOnDismiss {
            if (selectedGrade == null && !cancelable) {
                onCancelled()
            } else {
                nextStep(selectedGrade)
            }
            if (selectedGrade == null) {
                dialog.trackPopupClick(trackHandler, "close", null, null)
            }
        }

        try {
            dialog.forceShow(fragmentManager, "grade_collection")
            // The listener is attached after forceShow, so a selection is only seen once the show
            // call has returned.
            dialog.listener = object : GradeCollectionDialog.OnGradeSelectedListener {
                override fun onGradeSelected(gradeId: Long, gradeStr: String) {
                    val oldValue = selectedGrade
                    selectedGrade = gradeId
                    // If reading the dialog's context throws, null is passed as the fallback, and
                    // the conversion event below is skipped.
                    val context: Context? = ExtensionUtils.runSafely({ dialog.context }, null)
                    if (context != null) {
                        // Only grade ids 3 and 4 map to conversion events. For example, a gradeId
                        // of 5 yields null, and nothing is logged.
                        val event = when (gradeId) {
                            3L -> ConversionEvent.HighschoolEvent
                            4L -> ConversionEvent.CollegeEvent
                            else -> null
                        }
                        if (event != null) {
                            ConversionService.logEvent(context, event)
                        }
                    }
                    dialog.trackPopupClick(trackHandler, "confirm", gradeId, gradeStr)
                }
            }
            val request = ReportUserEventReq().apply {
                this.eventType = 1
            }
            Pb_I_Service.reportUserEventAsync(request, ReportEventCallback())
            CommonEventTracker.sendEvent(trackHandler, params = mapOf("item_type" to "main_grade_select_popup"))
            return true
        } catch (e: Exception) {
            // If showing fails, the error is logged and the code falls through, so the flow still
            // continues without a grade prompt.
            AppLoggerHolder.e("GradeChooseHelper", "chooseGradeIfNeed showFragment err : ${e.message}")
        }
        nextStep(selectedGrade)
        return false
    }

}
