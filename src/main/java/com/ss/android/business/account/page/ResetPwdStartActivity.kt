package com.ss.android.business.account.page

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.utils.PageStatus
import com.ss.android.ui_standard.widgets.EmailFixEditText
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.common.ehiaccount.business.AccountOperationCallback
import com.ss.commonbusiness.context.BaseActivity

/**
 * The first step of a password reset: the account's e-mail, to which Reset sends the reset code. A
 * refused send shows its message and the failure state until the e-mail is edited.
 */
class ResetPwdStartActivity : BaseActivity() {

    @JvmField
    var pageStatus = PageStatus.Regular

    override fun getLayoutResId(): Int = R.layout.account_reset_pwd_start_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findCachedViewById(R.id.iv_back)?.setOnClickListener(ResetPwdStartBackClickListener(this))
        (findCachedViewById(R.id.et_email) as EmailFixEditText).addTextChangedListener(ResetPwdStartTextWatcher(this))
        findCachedViewById(R.id.btn_reset)?.setOnClickListener {
            val email = (findCachedViewById(R.id.et_email) as EmailFixEditText).text?.toString().orEmpty()
            AccountManager.sendPasswordResetCode(email, object : AccountOperationCallback {
                override fun onResult(isSuccess: Boolean) {
                    runOnUiThread {
                        if (isSuccess) VerifyCodeActivity.start(this@ResetPwdStartActivity, email, WorkFlowType.ResetPassword)
                        else showFail(getString(R.string.gauth_tutor_connection_unstable))
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    runOnUiThread { showFail(errorMsg) }
                }
            })
        }
    }

    private fun showFail(message: String) {
        pageStatus = PageStatus.Fail
        (findCachedViewById(R.id.tv_fail) as GTextView).apply {
            text = message
            visibility = View.VISIBLE
        }
        (findCachedViewById(R.id.iv_mail) as ImageView).setImageResource(R.drawable.common_mail_wrong_icon)
        findCachedViewById(R.id.et_email)?.setBackgroundResource(R.drawable.account_edit_text_wrong_bg)
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)
}
