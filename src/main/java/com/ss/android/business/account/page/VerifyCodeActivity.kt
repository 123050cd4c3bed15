package com.ss.android.business.account.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.viewmodel.ResetPwdVerifyCodeViewModel
import com.ss.android.ui_standard.verifycode.VerCodeEditText
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.common.ehiaccount.business.AccountOperationCallback
import com.ss.commonbusiness.context.BaseActivity

/**
 * The code sent to the e-mail: a complete code is checked for the page's [WorkFlowType]. A
 * passed reset check opens the new-password page with its ticket, a passed sign-up check signs
 * the user in and closes; a wrong code or an error shows until the next edit. The code can be
 * sent again once the count-down ends.
 */
class VerifyCodeActivity : BaseActivity() {

    @JvmField
    var workFlowType = WorkFlowType.ResetPassword.ordinal

    @JvmField
    var email = ""

    private val viewModel by lazy { ViewModelProvider(this)[ResetPwdVerifyCodeViewModel::class.java] }

    private var countDownTimer: VerifyCodeCountDownTimer? = null

    fun viewModel(): ResetPwdVerifyCodeViewModel = viewModel

    override fun getLayoutResId(): Int = R.layout.account_verify_code_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        email = intent.getStringExtra(EMAIL).orEmpty()
        workFlowType = intent.getIntExtra(WORK_FLOW_TYPE, WorkFlowType.ResetPassword.ordinal)
        (findCachedViewById(R.id.tv_email) as GTextView).text = email
        findCachedViewById(R.id.iv_back)?.setOnClickListener(VerifyCodeBackClickListener(this))
        findCachedViewById(R.id.tv_resend)?.setOnClickListener(VerifyCodeActionClickListener(this))
        findCachedViewById(R.id.iv_resend)?.setOnClickListener(VerifyCodeConfirmClickListener(this))
        (findCachedViewById(R.id.verify_code) as VerCodeEditText).setOnVerificationCodeChangedListener(VerifyCodeInputCallback(this))
        viewModel.ticketLiveData.observe(this) {
            if (it == true.toString()) {
                ResetPwdEndActivity.start(this, email, viewModel.codeTicket)
                finish()
            } else {
                showFail(it)
            }
        }
        viewModel.verifyLiveData.observe(this) {
            if (it == true.toString()) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showFail(it)
            }
        }
        viewModel.sendCodeLiveData.observe(this) {
            if (!it) showFail(getString(R.string.gauth_tutor_connection_unstable))
        }
        startCountDown()
    }

    /** Sends the code again, for the sign-up with the password it was first sent with. */
    fun onActionClick() {
        if (workFlowType == WorkFlowType.SignUp.ordinal) {
            AccountManager.sendEmailVerifyCode(email, intent.getStringExtra(PASSWORD).orEmpty(), object : AccountOperationCallback {
                override fun onResult(isSuccess: Boolean) {
                    viewModel.sendCodeResult.postValue(isSuccess)
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    viewModel.sendCodeResult.postValue(false)
                }
            })
        } else {
            viewModel.sendVerifyCode(email)
        }
        startCountDown()
    }

    /** The code is being checked: no edits until the answer comes. */
    fun onCodeSubmitted() {
        findCachedViewById(R.id.verify_code)?.isEnabled = false
    }

    private fun startCountDown() {
        findCachedViewById(R.id.tv_resend)?.isEnabled = false
        findCachedViewById(R.id.iv_resend)?.isEnabled = false
        findCachedViewById(R.id.tv_count_down)?.visibility = View.VISIBLE
        countDownTimer?.cancel()
        countDownTimer = VerifyCodeCountDownTimer(this, COUNT_DOWN_MILLIS, 1000L).also { it.start() }
    }

    private fun showFail(message: String) {
        (findCachedViewById(R.id.tv_fail) as GTextView).apply {
            text = if (message == false.toString()) getString(R.string.account_verify_code_wrong) else message
            visibility = View.VISIBLE
        }
        (findCachedViewById(R.id.verify_code) as VerCodeEditText).apply {
            isEnabled = true
            setmBorderColor(R.color.ui_standard_color_F3565E)
            setShouldDrawBorder(true)
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        private const val EMAIL = "email"
        private const val WORK_FLOW_TYPE = "work_flow_type"
        private const val PASSWORD = "password"
        private const val COUNT_DOWN_MILLIS = 60_000L

        /** Opened once the code is sent to the e-mail; a sign-up gives the password it was sent with. */
        fun start(activity: Activity, email: String, workFlowType: WorkFlowType, password: String = "") {
            activity.startActivity(
                Intent(activity, VerifyCodeActivity::class.java)
                    .putExtra(EMAIL, email)
                    .putExtra(WORK_FLOW_TYPE, workFlowType.ordinal)
                    .putExtra(PASSWORD, password)
            )
        }
    }
}
