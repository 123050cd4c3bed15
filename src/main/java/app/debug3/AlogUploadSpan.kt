/*
 * Text span whose tap shows a long "please wait..." toast, then calls
 * SlardarMonitorDelegator.uploadRecentAlog with the label "debug".
 */
package app.debug3

import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.dallaren.android.SlardarMonitorDelegator
import com.ss.android.common.utility.context.BaseApplication

internal class AlogUploadSpan : ClickableSpan() {
  override fun onClick(widget: View) {
    Toast.makeText(BaseApplication.getAppContext(), "please wait...", 1).show()
    SlardarMonitorDelegator.uploadRecentAlog(1, "debug", 0)
  }
}
