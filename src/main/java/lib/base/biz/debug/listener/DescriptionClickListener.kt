package lib.base.biz.debug.listener

import android.view.View
import android.widget.TextView
import com.ss.android.business.debug.DebugFragment

/** Copies the device and user ids shown on the debug panel. */
class DescriptionClickListener(private val fragment: DebugFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.copyToClipboard((v as TextView).text, "description")
    }
}
