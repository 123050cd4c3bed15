package com.ss.android.business.account.signinup

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment

/**
 * The sign-in and sign-up sheet that [SignInUpActivity] shows; its arguments carry "from_page" and
 * "sign_in_up". Back closes it, and closing it finishes the activity.
 */
class SignInUpFragment : BaseBottomSheetDialogFragment() {

    override fun setupContent(container: FrameLayout) {
        val title = TextView(container.context).apply {
            setText(R.string.account_sign_in_up_title)
            textSize = 20f
            gravity = Gravity.CENTER
        }
        container.addView(title, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    fun handleBackPress() {
        dismissAllowingStateLoss()
    }
}
