/*
 * Handles verification-code input. When the code is complete it hides the keyboard and submits the
 * code through the account SDK: the SignUp workflow uses the register-verify call, and any other
 * workflow uses the email check-code call. It then tells the activity the code was submitted. Each
 * SDK call gets a wrapper callback that reports to a view-model callback. When the code is edited,
 * it hides the failure text and resets the code box styling.
 */
package com.ss.android.business.account.page

import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.sdk.account.BDAccountExtraApiImpl
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.viewmodel.CodeTicketCallback
import com.ss.android.business.account.viewmodel.VerifyRegisterCodeCallback
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.ui_standard.verifycode.VerCodeEditText
import com.ss.common.ehiaccount.business.ResetPasswordCheckCodeCallback
import com.ss.common.ehiaccount.business.SignUpCheckCodeCallback
import verification.VerifyCodeInputListener

class VerifyCodeInputCallback(private val activity: VerifyCodeActivity) : VerifyCodeInputListener {

    override fun onCodeCompleted(code: CharSequence?) {
        KeyBoardUtils.hideKeyBoard(activity)
        // workFlowType is compared by ordinal, so any value other than SignUp's ordinal takes the
        // check-code path wrapped in ResetPasswordCheckCodeCallback.
        if (activity.workFlowType != WorkFlowType.SignUp.ordinal) {
            val viewModel = activity.viewModel()
            val email = activity.email
            // A null code is sent as an empty string rather than skipped.
            val mailCode = code?.toString() ?: ""
            val callBack = CodeTicketCallback(viewModel)
            BDAccountExtraApiImpl.instance()
                .emailCheckCode(email, mailCode, 4, null, "", ResetPasswordCheckCodeCallback(callBack))
        } else {
            val viewModel = activity.viewModel()
            val email = activity.email
            val mailCode = code?.toString() ?: ""
            // Unlike the check-code path, this callback also receives the email.
            val callBack = VerifyRegisterCodeCallback(viewModel, email)
            BDAccountExtraApiImpl.instance()
                .emailRegisterVerifyLogin(email, mailCode, 1, emptyMap(), "", SignUpCheckCodeCallback(callBack))
        }
        // This runs on both paths, after the SDK call returns.
        activity.onCodeSubmitted()
    }

    override fun onCodeChanged() {
        (activity.findCachedViewById(R.id.tv_fail) as GTextView?)?.also {
            // Editing clears the earlier failure state: the error text is hidden and the code box
            // goes back to its plain, borderless colours.
            it.visibility = View.GONE
        }
        (activity.findCachedViewById(R.id.verify_code) as VerCodeEditText?)?.also {
            it.setBottomSelectedColor(R.color.ui_standard_color_0A000000)
            it.setmNormalBackgroundPaint(R.color.ui_standard_color_0A000000)
            it.setShouldDrawBorder(false)
        }
    }

}
