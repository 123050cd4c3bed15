package com.ss.android.business.account.page

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.utils.AccountValidator
import com.ss.android.business.account.viewmodel.SchoolEmailCallback
import com.ss.android.business.account.viewmodel.SchoolEmailVerifier
import com.ss.android.business.account.viewmodel.SchoolVerifyViewModel
import com.ss.android.business.account.widget.VerifyCodeEditText
import com.ss.android.ui_standard.widgets.EmailFixEditText
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * The school e-mail check: a code sent to the school e-mail, then Verify checks the code and has
 * the server check the e-mail with the code's ticket. A verified e-mail closes the page; anything
 * else shows why until the next edit.
 */
class SchoolVerifyActivity : BaseActivity() {

    private val viewModel by lazy { ViewModelProvider(this)[SchoolVerifyViewModel::class.java] }

    override fun getLayoutResId(): Int = R.layout.account_school_verify_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findCachedViewById(R.id.iv_back)?.setOnClickListener(SchoolVerifyBackClickListener(this))
        val emailView = findCachedViewById(R.id.etEmail) as EmailFixEditText
        val codeView = findCachedViewById(R.id.codeView) as VerifyCodeEditText
        emailView.addTextChangedListener(SchoolVerifyTextWatcher(this))
        emailView.addTextChangedListener(SchoolVerifyButtonTextWatcher(this))
        emailView.onFocusChangeListener = SchoolVerifyEmailFocusListener(this)
        (findCachedViewById(R.id.codeEditText) as AppCompatEditText).addTextChangedListener(SchoolVerifyButtonTextWatcher(this))
        codeView.validator = { AccountValidator.isValidEmail(email()) }
        findCachedViewById(R.id.actionTextView)?.setOnClickListener {
            it.isEnabled = false
            lifecycleScope.launch {
                val error = suspendCoroutine<String?> { cont -> AccountManager.sendSchoolVerifyCode(email(), SchoolEmailCallback(cont)) }
                if (error == null) codeView.startCountDown() else {
                    it.isEnabled = true
                    showErrorTip(error)
                }
            }
        }
        findCachedViewById(R.id.btnVerify)?.setOnClickListener {
            val email = email()
            val code = (findCachedViewById(R.id.codeEditText) as AppCompatEditText).text?.toString().orEmpty()
            lifecycleScope.launch {
                val error = suspendCoroutine<String?> { cont ->
                    AccountManager.verifySchoolCode(email, code, SchoolEmailVerifier(email, viewModel, this@SchoolVerifyActivity, cont))
                }
                if (error == null) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showErrorTip(error)
                    codeView.showErrorState()
                }
            }
        }
    }

    private fun email(): String = (findCachedViewById(R.id.etEmail) as EmailFixEditText).text?.toString().orEmpty()

    fun showErrorTip(message: String) {
        (findCachedViewById(R.id.tvErrorTip) as GTextView).apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    /** A new e-mail drops the last tip. */
    fun onEmailChanged() {
        findCachedViewById(R.id.tvErrorTip)?.visibility = View.GONE
    }

    /** Any edit drops the last tip and the code field's error look. */
    fun onInputChanged() {
        findCachedViewById(R.id.tvErrorTip)?.visibility = View.GONE
        (findCachedViewById(R.id.codeView) as VerifyCodeEditText).showNormalState()
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)
}
