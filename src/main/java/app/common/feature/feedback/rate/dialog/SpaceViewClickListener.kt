package app.common.feature.feedback.rate.dialog

import android.app.Dialog
import android.view.View

/**
 * A tap on the empty space above the store comment form closes its dialog.
 */
class SpaceViewClickListener(val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
