/*
 * Shows year, month and day wheels for entering a birthday and turns the choice into an age stored
 * in SplashSPUtil. onCreate seeds the year wheel from the stored age, fills month names, applies
 * an optional font and attaches a DayRangeUpdater to every wheel. The first confirm press can
 * instead show a one-time notice dialog. Later presses finish the activity when the network is
 * available, or show a toast if it is not. Either way, the age is computed and saved. Views are
 * read through findCachedViewById, which keeps found views in viewCache.
 */
package com.ss.android.business.intelligence.agegate

import android.os.Bundle
import android.view.View
import app.lifecycle.ActivityLifecycleDispatcher
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.bytedance.android.ehi.ui.view.dialog.TemplateGDialog
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.common.utility.extension.tryOrDefault
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.infrastructure.utils.TimeFormatUtils
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.numberpicker.NumberPicker
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.context.BaseActivity
import app.toast.ToastManager
import ui.click.setOnClickBlock
import com.ss.android.common.utility.utils.DateTimeUtils
import java.util.Calendar

class AgeGateEmptyActivity : BaseActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Returned and replaced through getCurrentPageInfo and setCurrentPageInfo.
     */
    private var pageInfo: PageInfo? = PageInfo.create("agegate_check")
    /**
     * Month numbers with 31 days. shortMonths holds the 30-day months. February is in neither
     * list.
     */
    val longMonths = arrayOf(1, 3, 5, 7, 8, 10, 12)
    val shortMonths = arrayOf(4, 6, 9, 11)
    /**
     * Kept so the dialog's OK callback and onDestroy can dismiss it.
     */
    internal var ageSelectDialog: TemplateGDialog? = null
    /**
     * Set to true only by the dialog's OK callback. After that, confirm presses skip the dialog.
     */
    var dialogDismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.intelligence.agegate.AgeGateEmptyActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // If the font cannot be loaded, the result is null and every typeface step below is
        // skipped.
        val font = tryOrDefault(
            { this.resources.getFont(R.font.ehi_ui_roboto_regular) },
            null,
        )
        (findCachedViewById(R.id.pickerYear) as NumberPicker?)?.wrapSelectorWheel = false
        // The year wheel stops at the current year and does not wrap. It starts at currentYear
        // minus the stored age, so with year Y and a stored age of 10 it shows Y−10.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        (findCachedViewById(R.id.pickerYear) as NumberPicker?)?.maxValue = currentYear
        (findCachedViewById(R.id.pickerYear) as NumberPicker?)?.value =
            currentYear - SplashSPUtil.lastSelectAge
        font?.let {
            (this.findCachedViewById(R.id.pickerYear) as NumberPicker).selectedTypeface = it
        }
        font?.let {
            (this.findCachedViewById(R.id.pickerYear) as NumberPicker).typeface = it
        }
        (findCachedViewById(R.id.pickerMonth) as NumberPicker?)?.wrapSelectorWheel = true
        // The resource array is the fallback. Names from TimeFormatUtils replace it when that call
        // returns non-null.
        var months: Array<String> = resources.getStringArray(R.array.months)
        TimeFormatUtils.getMonthMMMMNames(this)?.let {
            months = it.toTypedArray()
        }
        (findCachedViewById(R.id.pickerMonth) as NumberPicker?)?.displayedValues = months
        font?.let {
            (this.findCachedViewById(R.id.pickerMonth) as NumberPicker).selectedTypeface = it
        }
        font?.let {
            (this.findCachedViewById(R.id.pickerMonth) as NumberPicker).typeface = it
        }
        (findCachedViewById(R.id.pickerDay) as NumberPicker?)?.wrapSelectorWheel = true
        font?.let {
            (this.findCachedViewById(R.id.pickerDay) as NumberPicker).selectedTypeface = it
        }
        font?.let {
            (this.findCachedViewById(R.id.pickerDay) as NumberPicker).typeface = it
        }
        // Every wheel gets its own DayRangeUpdater. The !! throws if any picker is missing from
        // the layout.
        listOf(
            findCachedViewById(R.id.pickerYear) as NumberPicker?,
            findCachedViewById(R.id.pickerMonth) as NumberPicker?,
            findCachedViewById(R.id.pickerDay) as NumberPicker?
        ).forEach {
            it!!.setOnValueChangedListener(DayRangeUpdater(this))
        }
        confirmView.setOnClickBlock {
            // Presses are ignored while the loading animation is playing.
            if (confirmLoadingView.isAnimating) {
                return@setOnClickBlock
            }
            // The persisted flag is cleared before the dialog appears, so the dialog shows at most
            // once until AgeGateServiceImpl.clearSPCache sets it back to true.
            if (!dialogDismissed && SplashSPUtil.showAgeSelectDialog) {
                SplashSPUtil.showAgeSelectDialog = false
                val dialog = GDialogTemplates.createDialog(
                    GDialogTemplates.Template.TitleMessageButtonTemplate(
                        getStringRes(R.string.Age_gate_select_birthday),
                        getStringRes(R.string.Age_gate_change_option),
                        getStringRes(R.string.Age_gate_okay),
                    ) {
                        ageSelectDialog?.animateDismiss()
                        ageSelectDialog = null
                        dialogDismissed = true
                    },
                )
                ageSelectDialog = dialog
                ageSelectDialog?.show(supportFragmentManager, "")
                // The press that shows the dialog neither finishes the activity nor saves an age.
                return@setOnClickBlock
            }
            // Without a network connection the user stays on the page and sees a toast.
            if (NetworkUtils.isNetworkAvailable(this)) {
                finish()
            } else {
                ToastManager.show(
                    ToastManager.Config(this, 0),
                    getStringRes(R.string.gauth_tutor_connection_unstable),
                )
            }
            // The age is computed even after finish() has been called. The string is built as
            // year-month-day with no zero padding, so month 3, day 7 appear as "-3-7".
            val age: Int
            with(
                StringBuilder()
            ) {
                append((this@AgeGateEmptyActivity.findCachedViewById(R.id.pickerYear) as NumberPicker).value.toString())
                append("-")
                append((this@AgeGateEmptyActivity.findCachedViewById(R.id.pickerMonth) as NumberPicker).value.toString())
                append("-")
                append((this@AgeGateEmptyActivity.findCachedViewById(R.id.pickerDay) as NumberPicker).value.toString())
                age = DateTimeUtils.calculateAge(this.toString())
            }
            // The saved age seeds the year wheel the next time onCreate runs.
            SplashSPUtil.lastSelectAge = age
        }
        ActivityAgent.onTrace("com.ss.android.business.intelligence.agegate.AgeGateEmptyActivity", "onCreate", false)
    }

    /**
     * When EnterTransitionCrashOptimizer has a context, a pre-draw pass is forced after stopping,
     * and any Throwable from it is swallowed.
     */
    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // ignored
            }
        }
    }

    /**
     * Dismisses any open notice dialog and drops the reference so it is not left attached to a
     * destroyed activity.
     */
    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
        ageSelectDialog?.animateDismiss()
        ageSelectDialog = null
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace("com.ss.android.business.intelligence.agegate.AgeGateEmptyActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.intelligence.agegate.AgeGateEmptyActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.ss.android.business.intelligence.agegate.AgeGateEmptyActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.intelligence.agegate.AgeGateEmptyActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.business.intelligence.agegate.AgeGateEmptyActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    override fun getLayoutResId(): Int {
        return R.layout.flutter_age_gate_layout
    }

    /**
     * Holds only successful lookups. Misses are retried on each call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private val confirmView by lazy { findViewById<FlatButton>(R.id.btn_confirm) }
    /**
     * Created on first access, which also loads the loading animation asset.
     */
    private val confirmLoadingView by lazy {
        findViewById<SafeLottieView>(R.id.confirm_loading).also {
            it.setAnimation("button_loading/button_loading.json")
            // repeat forever
            it.repeatCount = -1
        }
    }

    override fun getCurrentPageInfo() = pageInfo

    override fun setCurrentPageInfo(info: PageInfo?) {
        pageInfo = info
    }

    /** Looks up a view by id, remembering views that were found. */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // A null lookup is not cached, so a view added to the layout later can still be found.
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            } else {
                view = null
            }
        }
        return view
    }
}
