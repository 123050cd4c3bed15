/*
 * Launches the live tutor from the current chat and, when the returned intent asks for a rating,
 * shows the rate dialog with the tutor id and exit status taken from that intent.
 */
package com.pribelor.business.glivetutor.tutorchat

import androidx.fragment.app.FragmentActivity
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.android.service.glivetutor.RateDialogType

suspend fun handleEmptyAction(
    fragment: TutorChatFragment,
    hostActivity: FragmentActivity,
) {
    val parentChatInfo = fragment.liveTutorLauncher.launchFromCurrentChat(
        activity = hostActivity,
        scene = fragment.payload.scene,
        processTrace = fragment.isQaBasicEnabled(),
    )
    // Nothing happens if the launch returns null or has no intent; a missing rate_dialog_type
    // extra falls back to NOT_SHOW's ordinal and so never opens the dialog.
    parentChatInfo?.intent?.let { intent ->
        val rateDialogType = intent.getIntExtra(
            "rate_dialog_type",
            RateDialogType.NOT_SHOW.ordinal,
        )
        // The extra is an Int, so ordinals are compared; any value outside these three skips the
        // dialog.
        if (rateDialogType == RateDialogType.SHORT_DURATION.ordinal ||
            rateDialogType == RateDialogType.ROUND_END.ordinal ||
            rateDialogType == RateDialogType.OTHER.ordinal
        ) {
            ElsaZoTutorServiceProxy.showRateDialog(
                activity = fragment.activity,
                fragment = fragment,
                tutorId = intent.getLongExtra("tutor_id", 0L).toString(),
                qid = 0L,
                topicId = 0L,
                rateDialogType = rateDialogType,
                exitStatus = intent.getIntExtra("exit_status", 0),
            )
        }
    }
}
