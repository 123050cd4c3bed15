/*
 * Runs the activation-code screen, where the user enters or pastes a code and starts activation
 * through ActivationCodeViewModel. onCreate first registers with EventBus, then shrinks texts and
 * margins on short layouts. It then wires click, long-click and code-change listeners, most of
 * them separate classes constructed with this activity, and observes the view model's code and
 * state LiveData. Pressing start shows a loading state before activate is called, and onStop
 * reverts it. EventBus events either close the screen after login or swap the sign-in panel for
 * the logout panel with an error dialog.
 */
package com.ss.android.business.ticket

import com.renvenia.android.h.intelligence.R
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.main.business.activation.CodeChangedListener
import app.core.main.business.activation.CodeObserver
import app.core.main.business.activation.LayoutPostRunnable
import app.core.main.business.activation.LogoutClickListener
import app.core.main.business.activation.PasteLongClickListener
import app.core.main.business.activation.RootClickListener
import app.core.main.business.activation.StateObserver
import app.core.main.business.activation.TiktokClickListener
import app.core.main.widget.dialog.helper.DialogHelper
import com.ss.android.common.utility.ui.ViewLayoutUtils
import ui.click.setOnClickBlock
import app.core.service.event.LoginSuccessEvent
import app.core.service.event.ShowInvitationEvent
import com.welsato.common.track.TrackEvent
import router.RouteBuilder
import com.airbnb.lottie.LottieDrawable
import com.bytedance.common.utility.UIUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.ss.android.business.intelligence.ActivationManager
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.service.login.ILoginService
import com.ss.android.ui_standard.animate.CommonLoadingLottieView
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.verifycode.VerCodeEditText
import com.ss.commonbusiness.context.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivationCodeActivity : BaseActivity() {

    /**
     * The viewModels delegate creates the view model lazily on first access through getViewModel
     * and scopes it to this activity.
     */
    private val viewModelLazy = viewModels<ActivationCodeViewModel>()

    override fun getCurrentPageInfo(): PageInfo? {
        // The page info is replaced on every call with a fresh "start_page" info.
        setCurrentPageInfo(PageInfo.create("start_page"))
        return super.getCurrentPageInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // onCreate from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A posted runnable runs after cl_activation has been laid out, when its measured height
        // is available.
        findViewById<ConstraintLayout>(R.id.cl_activation)?.post(LayoutPostRunnable(this))
        // Compact texts and spacings on short screens
        if (getLayoutHeight() < (BaseApplication.instance.resources.displayMetrics.density * 700 + 0.5f).toInt()) {
            findViewById<TextView>(R.id.tv_input_code_part1)?.textSize = 12f
            findViewById<TextView>(R.id.tv_input_code_part2)?.textSize = 12f
            findViewById<View>(R.id.layout_bg_image)?.let {
                // On short layouts the background image is pulled up to a 20dp top margin, and the
                // sign-in and start blocks get 24dp and 56dp bottom margins, each rounded to
                // pixels.
                ViewLayoutUtils.updateTopMargin((BaseApplication.instance.resources.displayMetrics.density * 20 + 0.5f).toInt(), it)
            }
            findViewById<ConstraintLayout>(R.id.cl_signin)?.let {
                ViewLayoutUtils.updateBottomMargin((BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt(), it)
            }
            findViewById<RelativeLayout>(R.id.rl_start)?.let {
                ViewLayoutUtils.updateBottomMargin((BaseApplication.instance.resources.displayMetrics.density * 56 + 0.5f).toInt(), it)
            }
        }
        // Same 700dp threshold as above, for example 2100px at density 3. Short layouts shrink
        // tv_content to 12sp, and taller ones instead add 2dp of extra line spacing.
        if (getLayoutHeight() < (BaseApplication.instance.resources.displayMetrics.density * 700 + 0.5f).toInt()) {
            findViewById<TextView>(R.id.tv_content)?.textSize = 12f
        } else {
            findViewById<TextView>(R.id.tv_content)?.setLineSpacing(UIUtils.dpToPx(BaseApplication.instance, 2f), 1.0f)
        }

        findViewById<ConstraintLayout>(R.id.cl_activation).setOnClickListener(RootClickListener(this@ActivationCodeActivity))
        findViewById<VerCodeEditText>(R.id.et_code)?.let {
            it.setOnLongClickListener(PasteLongClickListener(this@ActivationCodeActivity))
            it.setTransformationToUpper(true)
            it.setOnVerificationCodeChangedListener(CodeChangedListener(this@ActivationCodeActivity))
        }

        findViewById<ConstraintLayout>(R.id.cl_paste).let {
            it.setOnClickBlock {
                // The paste prompt hides itself once tapped, and the pasted code then fills
                // et_code.
                it.visibility = View.INVISIBLE
                val activationCode = getViewModel().getPasteCode()
                findViewById<VerCodeEditText>(R.id.et_code).setText(activationCode)
                // For a partial code such as "AB12", the cursor moves to position 4 so typing
                // continues at the end. A code of 6 or more characters leaves the selection
                // untouched.
                if (activationCode.length < 6) {
                    findViewById<VerCodeEditText>(R.id.et_code).setSelection(activationCode.length)
                }
            }
        }

        findViewById<TextView>(R.id.tv_input_code_part2).let {
            it.setOnClickBlock {
                val route = RouteBuilder.buildRoute(this@ActivationCodeActivity, "exampleapp://invitation_code")
                // The invitation route receives the code currently held by ActivationManager as
                // the "code" extra.
                route.intent.putExtra("code", ActivationManager.code)
                route.open()
                logFillInClick()
            }
        }


        findViewById<CommonLoadingLottieView>(R.id.loading)?.let {
            it.setAnimation("button_loading/button_loading.json")
            it.repeatCount = LottieDrawable.INFINITE
        }

        findViewById<TextView>(R.id.tv_logout).setOnClickListener(LogoutClickListener(this@ActivationCodeActivity))
        findViewById<ConstraintLayout>(R.id.cl_tiktok).setOnClickListener(TiktokClickListener(this@ActivationCodeActivity))
        findViewById<FlatButton>(R.id.btn_start)?.let {
            it.setOnClickBlock {
                // The loading state is shown before the request starts, and onStop resets it via
                // hideLoadingState.
                this.showLoadingState()
                // Both branches pass ActivationManager.code. The second argument is true exactly
                // when that code is empty.
                if (ActivationManager.code.isEmpty()) {
                    getViewModel().activate(ActivationManager.code, true)
                } else {
                    getViewModel().activate(ActivationManager.code, false)
                }
                this@ActivationCodeActivity.logStartNowClick()
            }
        }

        // Both observers are bound to this activity's lifecycle, so they receive updates only
        // while it is active.
        getViewModel().codeData().observe(this@ActivationCodeActivity, CodeObserver(this@ActivationCodeActivity))
        getViewModel().stateData().observe(this@ActivationCodeActivity, StateObserver(this@ActivationCodeActivity))

    }

    /**
     * Public accessor through which the listener and observer classes constructed with this
     * activity can reach the shared view model.
     */
    fun getViewModel(): ActivationCodeViewModel {
        return viewModelLazy.value
    }

    /**
     * Restores the neutral code-entry look: it hides the failure text and sets both the underline
     * and background paint to the gray colour with no border.
     */
    fun resetCodeViews() {
        findViewById<TextView>(R.id.tv_fail)?.visibility = View.GONE
        findViewById<VerCodeEditText>(R.id.et_code)?.let {
            it.setBottomSelectedColor(R.color.gray_01_000000_A04)
            it.setmNormalBackgroundPaint(R.color.gray_01_000000_A04)
            it.setShouldDrawBorder(false)
        }
    }


    fun logFillInClick() {
        val event = TrackEvent.create("ic_fillin_click")
        EventLogger.trackEvent(this, event)
    }

    fun logStartNowClick() {
        val event = TrackEvent.create("start_now_click")
        EventLogger.trackEvent(this, event)
    }

    /**
     * Opens the login page through the loaded ILoginService, then shows the sign-in panel and
     * hides the logout panel, the inverse of onShowInvitation.
     */
    fun gotoLogin() {
        ClaymoreServiceLoader.loadFirst(ILoginService::class.java)
                .gotoLoginPage(this, 1, null)
        findViewById<ConstraintLayout>(R.id.cl_logout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_signin).visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so EventBus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN mode delivers on the main thread. A successful login closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccessEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowInvitation(event: ShowInvitationEvent) {
        findViewById<ConstraintLayout>(R.id.cl_signin).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_logout).visibility = View.VISIBLE
        // The error dialog is posted to the main handler, so it is shown after the panel swap
        // rather than inside the event callback.
        MainThreadHandler.mainHandler.post {
            DialogHelper.create(this).showError("Invalid login. Find an invitation code and try again!")
        }
    }

    override fun onStop() {
        // Leaving the screen restores the start button's text and stops the animation, so it never
        // comes back stuck in loading.
        hideLoadingState()
        super.onStop()
    }

    override fun getLayoutResId(): Int? {
        return R.layout.activation_code_layout
    }

    fun showLoadingState() {
        // The button text is cleared so the loading animation shown over it is the only visible
        // content.
        findViewById<FlatButton>(R.id.btn_start)?.text = ""
        findViewById<CommonLoadingLottieView>(R.id.loading)?.playAnimation()
        findViewById<CommonLoadingLottieView>(R.id.loading)?.visibility = View.VISIBLE
    }

    fun hideLoadingState() {
        findViewById<FlatButton>(R.id.btn_start)?.text = resources.getString(R.string.flutter_activation_code_start)
        findViewById<CommonLoadingLottieView>(R.id.loading)?.cancelAnimation()
        findViewById<CommonLoadingLottieView>(R.id.loading)?.visibility = View.INVISIBLE
    }

    // Falls back to the screen height while the layout is not measured yet
    fun getLayoutHeight(): Int {
        // For example, a measured height of 0 makes this return the screen height. Any nonzero
        // measured height is returned as is.
        return if (findViewById<ConstraintLayout>(R.id.cl_activation).measuredHeight == 0) {
            UIUtils.getScreenHeight(BaseApplication.instance)
        } else {
            findViewById<ConstraintLayout>(R.id.cl_activation).measuredHeight
        }
    }

}
