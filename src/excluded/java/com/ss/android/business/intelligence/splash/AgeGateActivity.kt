package com.ss.android.business.intelligence.splash

import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels

import com.airbnb.lottie.LottieDrawable
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.business.intelligence.agegate.AgeGateViewModel
import com.ss.android.business.flutter.splash.SplashViewModel
import com.ss.android.business.guide.NewUserGuideActivity
import com.ss.android.ui_standard.animate.SafeLottieView
import android.widget.NumberPicker
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.context.BaseActivity

import com.ss.android.common.utility.utils.ThreadManager
import app.toast.ToastManager
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.extension.toResString
import router.SchemeRouter
import theme.ThemeModeProvider
import ui.click.setOnClickBlock
import edu.platform.ui.view.dialog.alert.confirm.ConfirmDialog
import app.support.dialog.helper.DialogCancelHelper

class AgeGateActivity : BaseActivity() {
    private val currentAgeView: TextView by lazy { findViewById(R.id.current_age) }
    private val agePickView: NumberPicker by lazy { findViewById(R.id.item_picker) }
    private val selectSingleTitle: View by lazy { findViewById(R.id.age_select_title_single) }
    private val selectMultiTitle: View by lazy { findViewById(R.id.age_select_title_multi) }
    private val confirmView: FlatButton by lazy { findViewById(R.id.btn_confirm) }
    /**
     * Loaded on first access; the loop repeats until cancelAnimation is called.
     */
    private val confirmLoadingView: SafeLottieView by lazy {
        val view: SafeLottieView = findViewById(R.id.confirm_loading)
        view.setAnimation("button_loading/button_loading.json")
        view.repeatCount = LottieDrawable.INFINITE
        view
    }

    private var ageDialog: ConfirmDialog? = null

    private val ageGateViewModel: AgeGateViewModel by viewModels()
    private val splashViewModel: SplashViewModel by viewModels()

    private var ageChosen: Boolean = false
    private var ageSelectMode: Int? = null
    private var allowUseApp: Boolean? = null

    override fun getLayoutResId(): Int? = R.layout.flutter_age_gate_layout

    private fun dismissDialog() {
        // Clearing the field makes a later dismissDialog call a no-op.
        ageDialog?.cancel()
        this.ageDialog = null
    }

    private fun exitProcess() {
        // Ends the whole app process, not just this screen.
        Process.killProcess(Process.myPid())
    }

    private fun goMain() {
        // The age gate is marked as shown only after the route has been opened.
        ThreadManager.execute {
            SchemeRouter.buildRoute(this@AgeGateActivity, "sampleapp://takePhoto").open()
            SplashSPUtil.skipAgePage = true
            this@AgeGateActivity.finish()
        }
    }

    private fun goToNewUserGuide() {
        NewUserGuideActivity.intentTo(this@AgeGateActivity, "age_gate")
        this@AgeGateActivity.finish()
    }

    private fun updateTitleVisibility() {
        val mode = ageSelectMode ?: return
        val allowUse = allowUseApp ?: return
        // The multi-line title needs mode 1 and permission to use the app. Until both values are
        // known, the titles keep their current visibility.
        val multiTitle = mode == 1 && allowUse
        selectMultiTitle.setVisible(multiTitle)
        selectSingleTitle.setVisible(!multiTitle)
    }

    private fun showAgeSelectDialog() {
        val cancelable: Boolean? = false
        val theme =
            if (((this@AgeGateActivity as? ThemeModeProvider)?.themeMode
                    ?: UIThemeMode.LIGHT) == UIThemeMode.DARK
            ) R.style.ehi_ui_alert_theme_dark else R.style.ehi_ui_alert_theme_light
        val dialog = ConfirmDialog(this@AgeGateActivity)
        dialog.themeResId = theme
        // When the helper reports the dialog as not cancelable, both outside touches and back
        // presses are disabled.
        if (DialogCancelHelper.isNotCancelable(dialog, false, cancelable)) {
            dialog.run {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
        dialog.setTitleText(R.string.age_gate_select_your_age.toResString())
        dialog.setMessageText(R.string.age_gate_before_confim.toResString())
        dialog.setPositiveButton(R.string.okay.toResString()) {
            // Pressing OK counts as a choice, so the next confirm submits the picker value.
            dismissDialog()
            ageChosen = true
        }
        dialog.show()
        this.ageDialog = dialog
    }

    private fun showNoServiceDialog(quitAfterOk: Boolean) {
        val cancelable: Boolean? = false
        val theme =
            if (((this@AgeGateActivity as? ThemeModeProvider)?.themeMode
                    ?: UIThemeMode.LIGHT) == UIThemeMode.DARK
            ) R.style.ehi_ui_alert_theme_dark else R.style.ehi_ui_alert_theme_light
        val dialog = ConfirmDialog(this@AgeGateActivity)
        dialog.themeResId = theme
        if (DialogCancelHelper.isNotCancelable(dialog, false, cancelable)) {
            dialog.run {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
        dialog.setTitleText(R.string.age_gate_not_provide_services.toResString())
        dialog.setPositiveButton(R.string.okay.toResString()) {
            if (quitAfterOk) {
                exitProcess()
            } else {
                dismissDialog()
            }
        }
        // This dialog is never cancelable, whatever the helper returned, so only OK closes it.
        dialog.setCancelable(false)
        dialog.show()
        this.ageDialog = dialog
    }

    private fun setConfirmLoading(loading: Boolean) {
        // The label is emptied while loading so the spinner shows on the button instead.
        confirmView.text = if (loading) "" else getString(R.string.ui_standard_confirm)
        if (loading) {
            confirmLoadingView.playAnimation()
            confirmLoadingView.show()
        } else {
            confirmLoadingView.cancelAnimation()
            confirmLoadingView.hide()
        }
    }

    private fun showErrorToast(resId: Int) {
        ToastManager.builder(this).showCommon(resources.getString(resId))
    }

    private fun updateCurrentAge(age: Int) {
        currentAgeView.text = age.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.AgeGateActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        var age = SplashSPUtil.lastSelectAge
        // Stored ages outside 4..50 fall back to 6; for example, a stored 0 shows 6.
        if (age !in (4..50)) {
            age = 6
        }

        // With wrapping off, scrolling stops at the picker's ends.
        agePickView.minValue = 4
        agePickView.maxValue = 50
        agePickView.setWrapSelectorWheel(false)
        agePickView.value = age
        updateCurrentAge(age)

        agePickView.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
                // Any scroll marks the age as chosen, which skips the reminder dialog.
                ageChosen = true
                updateCurrentAge(newVal)
            }
        })
        confirmView.setOnClickBlock {
            // A running spinner means a submission is still pending, so repeat clicks are ignored.
            if (confirmLoadingView.isAnimating) return@setOnClickBlock
            // The reminder shows at most once. The flag is saved before the dialog opens, so later
            // confirms submit even without a choice.
            if (!ageChosen && SplashSPUtil.showAgeSelectDialog) {
                SplashSPUtil.showAgeSelectDialog = false
                showAgeSelectDialog()
            } else {
                setConfirmLoading(true)
                ageGateViewModel.submitAge(agePickView.value)
                // The age is saved locally at submit time, before any result arrives.
                SplashSPUtil.lastSelectAge = agePickView.value
            }
        }

        ageGateViewModel.dialogVisible.observe(this@AgeGateActivity, {
            // Every result ends the loading state, including the error case.
            setConfirmLoading(false)
            when (it) {
                3 -> showErrorToast(R.string.ui_standard_network_exception)
                // Result 2 shows a dialog whose OK kills the process. Result 1 shows the same
                // dialog, but OK only dismisses it.
                2 -> showNoServiceDialog(true)
                1 -> showNoServiceDialog(false)
                0 -> splashViewModel.launchNextPage(false)
            }
            // A network error leaves the previous state untouched
            if (it != 3) {
                // Only result 2 forbids use; results 0 and 1 both allow it.
                allowUseApp = it != 2
            }
        })

        ageGateViewModel.remainingCount.observe(this@AgeGateActivity, {
            ageSelectMode = it
            updateTitleVisibility()
        })

        splashViewModel.nextPageEvent.observe(this@AgeGateActivity, {
            // The cast throws if the first element is not an Int.
            val ageGateMode = it.first as Int
            // Mode 3 opens the new-user guide; every other mode opens the takePhoto route.
            if (ageGateMode != 3) {
                goMain()
            } else {
                goToNewUserGuide()
            }
        })

        // A missing extra counts as allowed. A false value shows the quitting dialog at once.
        allowUseApp = intent.getBooleanExtra("allow_use_app", true)
        updateTitleVisibility()
        if (allowUseApp == false) {
            showNoServiceDialog(true)
        }
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.AgeGateActivity", "onCreate", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog never outlives the activity.
        dismissDialog()
    }

    override fun onStop() {
        superOnStop()
        // The pre-draw pass is forced only when EnterTransitionCrashOptimizer has a context.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            val sdkInt = Build.VERSION.SDK_INT
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // Failures of the forced pre-draw pass are ignored
            }
        }
    }

    fun superOnStop() {
        super.onStop()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.AgeGateActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.AgeGateActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.AgeGateActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.AgeGateActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.intelligence.splash.AgeGateActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
