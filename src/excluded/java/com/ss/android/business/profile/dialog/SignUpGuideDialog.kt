/*
 * Shows a bottom sheet that asks the user to sign up with Google, Facebook or email, and logs
 * show, click and outcome events tagged by whether the user holds tickets. The host must call init
 * before show, because init sets baseFragment, tracker and ticketCount, which the other methods
 * read. Both third-party buttons pass their callbacks into handleThirdSignUpError or
 * handleSignUpResult. Those methods hide the loading spinner, send new users to
 * CreateProfileActivity, and log cancels or errors. A login-state listener is registered in
 * createContent and removed in onDestroyView, and it closes the sheet once login succeeds.
 */
package com.ss.android.business.profile.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.business.account.page.CreateProfileActivity
import com.ss.android.business.account.signinup.SignInUpViewModel
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.android.ui_standard.bottomsheet.PagerBottomSheetBehavior
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseFragment
import kotlinx.coroutines.launch
import lib.core.base.bindClick
import lib.core.base.drawableText2
import lib.core.base.getPageHost
import lib.core.base.isFacebookEnabled
import lib.core.base.isSuccess
import lib.core.base.kit.app.activity.ActivityStack
import lib.core.base.kit.app.error.ErrorCodeBiz
import logging.AppLogger
import lib.core.base.monitor.report.ErrorTracker
import lib.core.base.quantityText2
import lib.core.base.service.account.LoginStateManager
import lib.core.base.service.login.LoginService
import lib.core.base.stringText
import lib.core.base.ui.toast.Toaster
import lib.core.business.auth.signup.SignUpAuth
import lib.core.business.auth.signup.SignUpTracker
import com.bytedance.rpc.callback.RpcCallback
import lib.infra.service.manager.ServiceManager
import lib.module.api.proto.client.RpcClient
import lib.module.tracking.event.TrackEvent
import o.b.p0
import java.io.Serializable

/**
 * BottomSheetPopup 注册入口提示
 */
class SignUpGuideDialog() : BaseBottomSheetPopupFragment() {

    /**
     * Stays null until init runs, so before then every loading or tracking call made through it is
     * skipped.
     */
    var baseFragment: BaseFragment? = null
    var tracker: SignUpTracker? = null
    /**
     * Chooses guide_type and the title text: 0 gives "save_point" and keeps the layout's default
     * text, and any positive count gives "save_ticket".
     */
    var ticketCount: Long = 0

    /**
     * Dismisses only on true; a false value is ignored. This same function reference is used both
     * to register and to unregister the listener.
     */
    val onLoginStateChangeListener = fun(value: Boolean) {
        if (value) {
            this.dismiss()
        }
    }

    /**
     * Built once, on first access, so its guide_type reflects ticketCount at that moment. It is
     * merged into the new-user, login, cancel and error events.
     */
    val clickResultLogParams by lazy {
        hashMapOf<String, Serializable>(
            "button_type" to "sign_up",
            "item_type" to "guide_sign_popup",
            "guide_type" to (if (ticketCount > 0) "save_ticket" else "save_point")
        )
    }

    init {
        this.enableOutsideDismiss = true
        // Handed to the base class; when it runs, it reports a "close" click.
        this.pendingRunnable = Runnable {
            reportSignUpClick("close")
        }
    }

    override fun getInitialState(behavior: PagerBottomSheetBehavior<FrameLayout>): Int {
        super.getInitialState(behavior)
        // Calls super only for its side effects, ignores its result and always returns 3.
        return 3
    }

    /**
     * Creates the tracker for the given fragment and reads the ticket count once, so later changes
     * to the count are not seen.
     */
    fun init(fragment: BaseFragment) {
        this.baseFragment = fragment
        this.tracker = SignUpTracker(fragment)
        ticketCount = EquityProvider.queryTicketCount()
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        super.show(fragmentManager, tag)

        // 上报被唤起一次
        val req = PB_IUserSettings.ReportUserRegisterGuideEventReq()
        // Sends the report and does not wait for it; GuideReportCallback only reports failures,
        // and the result never affects the dialog.
        RpcClient.instance().call(req, GuideReportCallback())

        TrackEvent.trackShow(
            baseFragment,
            params = hashMapOf<String, Serializable>(
                "item_type" to "guide_sign_popup",
                "guide_type" to (if (ticketCount > 0) "save_ticket" else "save_point")
            )
        )
    }

    override fun createContent(container: FrameLayout) {
        val context = container.context
        // With attachToRoot set to true, inflate returns the container itself, so later lookups
        // search the inflated layout through it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.flutter_signup_guide_dialog, container, true)

        if (ticketCount > 0) {
            // Pluralised by count, so for example 1 and 3 tickets can pick different title forms.
            this.view?.findViewById<GTextView>(R.id.tvKeepTitle)?.text =
                R.plurals.user_register_guide_title_ticket.quantityText2(ticketCount)
            this.view?.findViewById<GTextView>(R.id.tvKeepDes)?.text =
                R.string.user_register_guide_content.stringText()
        }

        // Sign Up
        view.findViewById<View?>(R.id.btnSignUp)?.bindClick {
            // The spinner is turned off by handleSignUpResult on both the success path and the
            // failure path.
            baseFragment?.showLoading(true)
            tracker?.reportClick("google", "sign_up")
            reportSignUpClick("sign_up", "google")
            AccountManager.loginWithGoogle({
                // A null result means success to handleSignUpResult.
                this@SignUpGuideDialog.handleSignUpResult(null, "google")
            }, {
                this@SignUpGuideDialog.handleThirdSignUpError(it, "google")
            })
        }

        // Facebook
        view.findViewById<View>(R.id.btn_facebook)?.apply {
            if (isFacebookEnabled()) {
                bindClick {
                    baseFragment?.showLoading(true)
                    tracker?.reportClick("facebook", "sign_up")
                    reportSignUpClick("sign_up", "facebook")
                    AccountManager.loginWithFacebook({
                        this@SignUpGuideDialog.handleSignUpResult(null, "facebook")
                    }, {
                        this@SignUpGuideDialog.handleThirdSignUpError(it, "facebook")
                    })
                }
            } else {
                // When Facebook is disabled, the button is hidden and no click handler is bound.
                visibility = View.GONE
            }
        }

        // Email
        view.findViewById<ImageButton>(R.id.btn_google)?.apply {
            // The button with this id is given the email icon and opens the email login page.
            // Unlike the other routes, it shows no spinner and makes no tracker click call.
            this.setImageDrawable(R.drawable.account_login_email_icon.drawableText2(context))
            bindClick {
                // If the fragment has no activity, nothing happens, not even the click report.
                activity?.run {
                    reportSignUpClick("sign_up", "email")
                    ServiceManager.get(LoginService::class.java)
                        .gotoLoginPage(this, 0, null, 1, clickResultLogParams)
                }
            }
        }
        setRightIcon(R.drawable.ui_standard_close) {
            dismiss()
            // Dismisses first, then logs the close.
            reportSignUpClick("close")
        }

        LoginStateManager.registerLoginStateChangeListener(onLoginStateChangeListener, true)
    }

    fun handleThirdSignUpError(model: SignUpAuth.Result, channel: String) {
        // Only code 1075 needs a sign-in check before the result is handled
        if (model.code != 1075) {
            this.handleSignUpResult(model, channel)
            return
        }

        activity?.run {
            // Runs only when both the activity and its page host exist. checkSignIn finishes
            // before the result is handled.
            this.getPageHost()?.lifecycleScope?.launch(p0.a()) {
                SignInUpViewModel.checkSignIn(SignUpAuth.getThirdType(model))
                this@SignUpGuideDialog.handleSignUpResult(model, channel)
            }
        }
    }

    fun handleSignUpResult(result: SignUpAuth.Result?, channel: String) {
        baseFragment?.hideLoading()

        // A null result, or one with no error, counts as success.
        if (result == null || SignUpAuth.getError(result) == null) {
            // Sign Up Success
            val currentUser = AccountProvider.currentUser()
            // A null current user is treated as an existing user and takes the login branch.
            if (currentUser?.isNewUser() == true) {
                // 新用户，要求填写 Profile
                tracker?.reportNewUser(channel, clickResultLogParams)

                AppLogger.i("SignUpGuideDialog", "startActivity CreateProfileActivity")
                // Opened from the current top activity, and forwards the target_intent extra taken
                // from this dialog's activity intent; that extra may be null.
                ActivityStack.currentActivity()?.let { activity ->
                    activity.startActivity(Intent(activity, CreateProfileActivity::class.java).apply {
                        putExtra(
                            "target_intent",
                            this@SignUpGuideDialog.activity?.intent?.getParcelableExtra<Intent>("target_intent")
                        )
                    })
                }
            } else {
                // 老用户直接登录成功
                tracker?.reportLogin("normal", channel, clickResultLogParams)
            }
        } else {
            // These two codes are treated as a user cancel: the cancel is logged and no toast is
            // shown.
            if (result.code == -1001 || result.code == -1004) {
                // Sign-up cancelled by the user
                tracker?.let {
                    val params = hashMapOf<String, Serializable>(
                        "sign_type" to channel,
                        "result" to "cancel"
                    )
                    // The keys do not overlap, so the event carries sign_type, result,
                    // button_type, item_type and guide_type.
                    params.putAll(clickResultLogParams)
                    TrackEvent.track(it.trackHandler, params = params)
                }
            } else {
                // Every other failure is reported to the tracker and shown to the user as a
                // failure toast.
                tracker?.reportError(SignUpAuth.getError(result), channel, clickResultLogParams)
                Toaster.create().error(R.string.sign_up_failed.stringText())
            }
        }
    }

    /**
     * Example: with ticketCount 2, reportSignUpClick("sign_up", "google") logs button_type
     * "sign_up", item_type "guide_sign_popup", guide_type "save_ticket" and sign_type "google";
     * without signType, sign_type is left out.
     */
    fun reportSignUpClick(buttonType: String, signType: String? = null) {
        val param = hashMapOf<String, Serializable>(
            "button_type" to buttonType,
            "item_type" to "guide_sign_popup",
            "guide_type" to (if (ticketCount > 0) "save_ticket" else "save_point")
        )
        signType?.run {
            param["sign_type"] = this
        }
        TrackEvent.track(baseFragment, params = param)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.i("SignUpGuideDialog", "onDestroyView")
        // Removes the listener registered in createContent, so a later login cannot dismiss a view
        // that is already gone.
        LoginStateManager.registerLoginStateChangeListener(onLoginStateChangeListener, false)
    }

    /**
     * Records only failures; a successful response does nothing.
     */
    class GuideReportCallback : RpcCallback {

        override fun onSuccess(data: Any?) {
            val rsp = data as PB_IUserSettings.ReportUserRegisterGuideEventResp
            val baseResp = rsp.baseResp
            // A missing baseResp is reported in the same way as an unsuccessful one.
            if (baseResp == null || !isSuccess(baseResp)) {
                ErrorTracker.report(ErrorCodeBiz.ErrorNewUserGuideModal.code)
            }
        }

        override fun onError(error: RpcException) {
            ErrorTracker.report(ErrorCodeBiz.ErrorNewUserGuideModal.code)
        }
    }
}
