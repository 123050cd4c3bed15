package com.ss.android.business.account.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.utils.PageStatus
import com.ss.android.business.account.viewmodel.ResultMessageViewModel
import com.ss.android.business.account.viewmodel.SignInCallback
import com.ss.android.business.account.widget.PasswordEditText
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.commonbusiness.context.BaseActivity

/**
 * The last step of a password reset: the new password, set with the ticket of the passed code
 * check. A reset signs the user in and closes the page; a refused one shows until the next edit.
 */
class ResetPwdEndActivity : BaseActivity() {

    @JvmField
    var pageStatus = PageStatus.Regular

    @JvmField
    val minPasswordLength = 8

    private val viewModel by lazy { ViewModelProvider(this)[ResultMessageViewModel::class.java] }

    override fun getLayoutResId(): Int = R.layout.account_reset_pwd_end_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = intent.getStringExtra(EMAIL).orEmpty()
        val ticket = intent.getStringExtra(TICKET).orEmpty()
        findCachedViewById(R.id.iv_back)?.setOnClickListener(ResetPwdEndBackClickListener(this))
        val password = findCachedViewById(R.id.et_pwd) as PasswordEditText
        password.addTextChangedListener(ResetPwdEndTextWatcher(this))
        findCachedViewById(R.id.btn_sign_in)?.setOnClickListener {
            AccountManager.resetPassword(email, password.text?.toString().orEmpty(), SignInCallback(viewModel), ticket)
        }
        viewModel.message.observe(this) {
            if (it == true.toString()) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showFail(it)
            }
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
        private const val TICKET = "ticket"

        /** Opened by the verify-code page once the reset code passed. */
        fun start(activity: Activity, email: String, ticket: String) {
            activity.startActivity(Intent(activity, ResetPwdEndActivity::class.java).putExtra(EMAIL, email).putExtra(TICKET, ticket))
        }
    }
}
