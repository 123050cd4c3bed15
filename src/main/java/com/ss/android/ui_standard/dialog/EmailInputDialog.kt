/*
 * A bottom-sheet popup that asks for an email address and reports it through callback when it is
 * dismissed. createContent inflates the layout into the sheet's container, and
 * onPopupWindowCreated sets how the window treats the soft keyboard. onViewCreated then sets up
 * the views: it prefills the input from a Param in the arguments, focuses the input, hides the
 * error text, disables confirm, and attaches the watcher and listeners, each of which is given
 * this dialog. The only result leaves through the dismiss callback, which passes currentEmail.
 */
package com.ss.android.ui_standard.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import app.common.base.CoroutineUtils
import app.common.base.dialog.email.CloseClickListener
import app.common.base.dialog.email.ConfirmClickListener
import app.common.base.dialog.email.EmailTextWatcher
import com.ss.android.common.utility.extension.FragmentParam
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.android.ui_standard.bottomsheet.PagerPopupFragment
import com.ss.android.ui_standard.textview.FlatButton

class EmailInputDialog : BaseBottomSheetPopupFragment() {
  var callback: ((String?) -> Unit)? = null
  /**
   * Handed to callback on dismissal. Nothing in this class assigns it, so it stays null unless
   * something outside the class sets it.
   */
  var currentEmail: String? = null

  init {
    CoroutineUtils.setParam(this, PagerPopupFragment.Param(true))
    CoroutineUtils.setParam(this, BaseBottomSheetPopupFragment.Param(true))
  }

  override fun createContent(container: FrameLayout) {
    val context = container.context
    LayoutInflater.from(context).inflate(R.layout.ui_standard_email_input_dialog, container)
  }

  override fun onPopupWindowCreated(popupWindow: PopupWindow) {
    // Keeps the keyboard shown and resizes the window so the input stays above the keyboard.
    this.popupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val email_input = requireView().findViewById<EditText?>(R.id.email_input)
    if (email_input != null) {
      // The Param is looked up under its own class name as the key. With no arguments or no entry,
      // Param() prefills empty text.
      val param: Param = arguments?.getParcelable(Param::class.java.name) ?: Param()
      email_input.setText(param.emailAddress)
    }
    requireView().findViewById<TextView?>(R.id.email_input)?.addTextChangedListener(EmailTextWatcher(this))
    requireView().findViewById<EditText?>(R.id.email_input)?.requestFocus()
    requireView().findViewById<TextView?>(R.id.invalid_email)?.setVisibility(View.GONE)
    requireView().findViewById<FlatButton?>(R.id.confirmText)?.setOnClickListener(ConfirmClickListener(this))
    // Confirm starts disabled, and only code outside this method can enable it.
    requireView().findViewById<TextView?>(R.id.confirmText)?.setEnabled(false)

    setLeftIcon(R.drawable.ui_standard_close, CloseClickListener(this))
    setTitleInfo(getString(R.string.flutter_login_email_hint), false)
    setRightText(null, null)
    setRightIcon(null, null)

    // Fires on every dismissal, including the close icon. It passes null when currentEmail was
    // never set.
    addDismissCallback { callback?.invoke(currentEmail) }
  }

  /**
   * Carries the prefill address as a Parcelable fragment argument, so it survives being saved in a
   * Bundle.
   */
  class Param(val emailAddress: String = "") : FragmentParam<EmailInputDialog> {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(this.emailAddress)
    }

    companion object CREATOR : Parcelable.Creator<Param> {
      override fun createFromParcel(source: Parcel): Param {
        // writeToParcel always writes a non-null string, so reading a Parcel made by it cannot
        // yield null here.
        return Param(source.readString()!!)
      }

      override fun newArray(size: Int): Array<Param?> {
        return arrayOfNulls(size)
      }
    }
  }
}
