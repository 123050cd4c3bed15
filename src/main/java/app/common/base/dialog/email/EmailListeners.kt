package app.common.base.dialog.email

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.dialog.EmailInputDialog

/** The email sheet's close icon: the sheet closes without an address. */
class CloseClickListener(private val dialog: EmailInputDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

/** The confirm button: a valid address becomes the sheet's result and closes it, else the error shows. */
class ConfirmClickListener(private val dialog: EmailInputDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val root = dialog.view ?: return
        val email = root.findViewById<EditText>(R.id.email_input)?.text?.toString()?.trim().orEmpty()
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            dialog.currentEmail = email
            dialog.dismiss()
        } else {
            root.findViewById<View>(R.id.invalid_email)?.visibility = View.VISIBLE
        }
    }
}

/** Typing hides the error and enables confirm while there is text. */
class EmailTextWatcher(private val dialog: EmailInputDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val root = dialog.view ?: return
        root.findViewById<View>(R.id.invalid_email)?.visibility = View.GONE
        root.findViewById<View>(R.id.confirmText)?.isEnabled = !s.isNullOrBlank()
    }
}
