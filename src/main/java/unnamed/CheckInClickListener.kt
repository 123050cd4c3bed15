package unnamed

import android.app.Dialog
import android.view.View

/** The check-in dialog's clicks: its background (0) and its "get it" button (1) both close it. */
class CheckInClickListener(private val which: Int, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
