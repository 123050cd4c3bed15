/*
 * Focuses the dialog's etInput field and shows the soft keyboard for it, or skips both when the
 * view is not found.
 */
package app.debug3

import android.widget.EditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.infrastructure.debug.OnlineCountrySwitchDialog

internal class FocusInputRunnable(val dialog: OnlineCountrySwitchDialog) : Runnable {

  override fun run() {
    val editText: EditText? = dialog.findViewById(R.id.etInput)
    if (editText != null) {
      editText.requestFocus()
      dialog.inputMethodManager?.showSoftInput(editText, 1)
    }
  }
}
