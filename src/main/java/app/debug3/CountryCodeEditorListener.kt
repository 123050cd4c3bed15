/*
 * Drives the country-switch dialog's input in two steps. First, a fixed code entered with the Next
 * action unlocks the field. Then a two-character code submitted with Go is stored in a Keva repo
 * and the app reboots. Other input turns the text red.
 */
package app.debug3

import android.view.KeyEvent
import android.widget.TextView
import com.ss.android.common.utility.kv.KevaInitializer
import com.ss.android.common.utility.utils.SystemUtils
import com.ss.android.infrastructure.debug.OnlineCountrySwitchDialog

internal class CountryCodeEditorListener(val dialog: OnlineCountrySwitchDialog) : TextView.OnEditorActionListener {

  override fun onEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
    when (actionId) {
      2 -> {
        if (view.text.length == 2) {
          KevaInitializer.openRepo("key_repo_name").keva.storeString("key_country_code", view.text.toString())
          SystemUtils.reboot()
        } else {
          view.setTextColor(-65536)
        }
      }
      5 -> {
        if (view.text.toString() == "gm3901") {
          view.hint = "input new country"
          view.text = ""
          // Switching the action to Go sends the next submit to the storing branch, and
          // restartInput applies the change to the open keyboard.
          view.imeOptions = 2
          dialog.inputMethodManager?.restartInput(view)
        } else {
          view.setTextColor(-65536)
        }
        return true
      }
    }
    return false
  }
}
