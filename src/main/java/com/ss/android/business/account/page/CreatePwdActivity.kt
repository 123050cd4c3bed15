package com.ss.android.business.account.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.utils.PageStatus
import com.ss.android.business.account.widget.PasswordEditText
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.common.ehiaccount.business.AccountOperationCallback
import com.ss.commonbusiness.context.BaseActivity

/**
 * The e-mail sign-up's password step: Sign up sends the sign-up code to the e-mail with the new
 * password. A refused send shows its message until the password is edited.
 */
class CreatePwdActivity : BaseActivity() {

    @JvmField
    var pageStatus = PageStatus.Regular

    @JvmField
    val minPasswordLength = 8

    override fun getLayoutResId(): Int = R.layout.account_create_pwd_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = intent.getStringExtra(EMAIL).orEmpty()
        findCachedViewById(R.id.iv_back)?.setOnClickListener(CreatePwdBackClickListener(this))
        val password = findCachedViewById(R.id.et_pwd) as PasswordEditText
        password.addTextChangedListener(CreatePwdTextWatcher(this))
        findCachedViewById(R.id.btn_sign_up)?.setOnClickListener {
            AccountManager.sendEmailVerifyCode(email, password.text?.toString().orEmpty(), object : AccountOperationCallback {
                override fun onResult(isSuccess: Boolean) {
                    runOnUiThread { VerifyCodeActivity.start(this@CreatePwdActivity, email, WorkFlowType.SignUp, password.text?.toString().orEmpty()) }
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
        (findCachedViewById(R.id.et_pwd) as PasswordEditText).showErrorState()
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        private const val EMAIL = "email"

        /** Opened by the sign-up page once the e-mail is found free. */
        fun start(activity: Activity, email: String) {
            activity.startActivity(Intent(activity, CreatePwdActivity::class.java).putExtra(EMAIL, email))
        }
    }
}
