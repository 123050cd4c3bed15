/*
 * Handles confirming exit: reports it, closes the dialog and ends the session. It then returns an
 * OK result with the rating flag and room id to the host activity and finishes it.
 */
package com.pribelor.business.ppl.livetutor

import android.app.Activity
import android.content.Intent
import com.bytedance.android.ehi.ui.view.dialog.GDialog

class ExitConfirmAction(
    private val fragment: LiveTutorFragment
) : Function1<GDialog, Unit> {

    override fun invoke(it: GDialog) {
        fragment.tracker.report(fragment.viewModel.roomId(), fragment.pageData, "exit")
        it.dismissDialog()
        fragment.viewModel.endSession(true, true)
        val intent = Intent().apply {
            putExtra("show_rating_dialog", true)
            putExtra("live_tutor_room_id", fragment.viewModel.roomId())
        }
        // Without an attached activity, no result is set and nothing finishes.
        fragment.activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
