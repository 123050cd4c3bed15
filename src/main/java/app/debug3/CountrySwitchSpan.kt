/*
 * Clickable span that opens the online country-switch dialog over the top valid activity. It does
 * nothing when that activity is missing or is not a FragmentActivity.
 */
package app.debug3

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.lifecycle3.ActivityStackManager
import com.ss.android.infrastructure.debug.OnlineCountrySwitchDialog

internal class CountrySwitchSpan : ClickableSpan() {
  override fun onClick(widget: View) {
    var activity: Activity? = ActivityStackManager.getTopValidActivity()
    if (activity !is FragmentActivity) {
      activity = null
    }
    val appCompatActivity = activity as FragmentActivity? ?: return
    OnlineCountrySwitchDialog(appCompatActivity).show()
  }
}
