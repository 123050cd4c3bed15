/*
 * Shows a bottom-sheet page where the user types, pastes or is prefilled with an invitation code.
 * The code comes from the "code" intent extra and, on resume, from
 * ActivationManager.invitationCode. onCreate builds the view, wires the code field's listeners and
 * the result observer, and starts the sheet hidden before expanding it after 100 ms. The sheet
 * callback finishes the activity whenever the sheet reaches STATE_HIDDEN, so both back press and
 * dragging down close the page through the sheet. The shared ActivationCodeViewModel supplies
 * errorMessage for showVerifyError, and backPressEnabled gates closing.
 */
package com.ss.android.business.ticket

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.ss.android.business.intelligence.ActivationManager
import com.ss.android.ui_standard.roundview.RoundView
import com.ss.android.ui_standard.verifycode.VerCodeEditText
import com.ss.commonbusiness.context.BaseBusinessActivity
import lib.app.base.business.ticket.ActivationResultObserver
import lib.app.base.business.ticket.VerifyCodeChangedListener
import lib.app.base.business.ticket.VerifyCodeLongClickListener
import com.ss.android.common.utility.keyboard.KeyboardUtils
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.welsato.common.track.TrackEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.app.base.ext.getClipboardText
import ui.click.setOnClickBlock

class InputInvitationCodeActivity : BaseBusinessActivity(){

    /**
     * Lazy delegate: the view model is created on first access through activationViewModel and is
     * scoped to this activity.
     */
    val viewModelLazy = viewModels<ActivationCodeViewModel>()

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * While false, onBackPressed does nothing at all, not even hiding the keyboard.
     */
    var backPressEnabled = true

    var pageInfo: PageInfo? = PageInfo.create("ic_fullin_page")

    override fun getLayoutResId(): Int? {
        return R.layout.input_code_base
    }

    val activationViewModel: ActivationCodeViewModel get() = viewModelLazy.value

    /**
     * Turns off back press and the left icon together; enableLeftIcon turns both back on.
     */
    fun disableLeftIcon() {
        backPressEnabled = false
        findViewById<ImageView>(R.id.icon_left)?.isEnabled = false
    }

    fun enableLeftIcon() {
        backPressEnabled = true
        findViewById<ImageView>(R.id.icon_left)?.isEnabled = true
    }

    /**
     * Shows the view model's current errorMessage and switches the code field to the bordered
     * error style.
     */
    fun showVerifyError() {
        findViewById<GTextView>(R.id.tv_fail)?.text = activationViewModel.errorMessage
        findViewById<GTextView>(R.id.tv_fail)?.visibility = View.VISIBLE

        findViewById<VerCodeEditText>(R.id.verify_code)?.apply {
            setBottomSelectedColor(R.color.ui_standard_color_primary_fill2)
            setmNormalBackgroundPaint(R.color.ui_standard_color_primary_fill2)
            setmBorderColor(R.color.ui_standard_color_primary_main)
            setShouldDrawBorder(true)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the error label's space, so the layout does not shift when
     * errors come and go.
     */
    fun hideVerifyError() {
        findViewById<GTextView>(R.id.tv_fail)?.visibility = View.INVISIBLE
        findViewById<VerCodeEditText>(R.id.verify_code)?.apply {
            setBottomSelectedColor(R.color.ui_standard_color_grey_bg)
            setmNormalBackgroundPaint(R.color.ui_standard_color_grey_bg)
            setShouldDrawBorder(false)
        }
    }

    fun logInviteCodeStatus(code: String?) {
        // code.toString() makes a null code the string "null", so the value is never null and the
        // loop always adds the "code" param.
        val pairs = arrayOf<Pair<String, Any?>>(Pair("code", code.toString()))
        val event = TrackEvent.create("invite_code_status")
        for (pair in pairs) {
            val value = pair.second
            if (value != null) {
                event.params.put(pair.first, value)
            }
        }
        EventLogger.trackEvent(this, event)
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    /**
     * If the sheet is already STATE_HIDDEN, the activity finishes at once. Otherwise it is set to
     * STATE_HIDDEN, and bottomSheetCallback finishes on that state.
     */
    override fun onBackPressed() {
        if (backPressEnabled) {
            KeyBoardUtils.hideKeyboard(this)
            bottomSheetBehavior?.run {
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                } else {
                    state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which leaves orientation to the
        // system. It is set before super.onCreate.
        requestedOrientation = -1
        super.onCreate(savedInstanceState)

        // Makes the window as wide as the screen in pixels and pins it to the bottom edge, so the
        // sheet spans the full width.
        resources.displayMetrics.widthPixels.apply {
            window?.run {
                attributes?.width = this@apply
                setGravity(Gravity.BOTTOM)
            }
        }

        // A missing extra becomes "", so the listeners and setText below always get a non-null
        // code.
        val code = intent.getStringExtra("code") ?: ""

        // input_code_layout must be inflated into fl_container first. Every later findViewById for
        // cl_paste, verify_code and the sheet depends on these views being present.
        findViewById<FrameLayout>(R.id.fl_container).addView(
            layoutInflater.inflate(R.layout.input_code_layout, null)
        )
        // Tapping the paste bar hides it, fills the field with the clipboard text, and puts the
        // cursor at the smaller of the text length and 5. For example, 3 characters put it at 3
        // and 8 characters put it at 5.
        findViewById<ConstraintLayout>(R.id.cl_paste).setOnClickBlock {
            findViewById<ConstraintLayout>(R.id.cl_paste).visibility = View.INVISIBLE
            getClipboardText().run {
                findViewById<VerCodeEditText>(R.id.verify_code).setText(this)
                findViewById<VerCodeEditText>(R.id.verify_code).setSelection(
                    this.length.coerceAtMost(5)
                )
            }
        }

        findViewById<VerCodeEditText>(R.id.verify_code)?.apply {
            setOnLongClickListener(VerifyCodeLongClickListener(this@InputInvitationCodeActivity,code))
            // Input is shown in upper case. Both listeners receive the code from the launch
            // intent.
            setTransformationToUpper(true)
            setOnVerificationCodeChangedListener(VerifyCodeChangedListener(this@InputInvitationCodeActivity,code))
            setText(code)
            setSelection(code.length.coerceAtMost(5))
        }

        findViewById<RoundView>(R.id.dialogBar)?.run {
            // The alpha is 0.06 × 255 = 15.3, truncated to 15, giving a faint black bar.
            setLayoutBackgroundColor(
                ColorUtils.setAlphaComponent(resources.getColor(R.color.ui_standard_color_black), (0.06f * 255).toInt())
            )
        }

        // The observer is tied to this activity's lifecycle and receives the "true", "false" or
        // message strings that bindActivationCode posts.
        activationViewModel.getResultLiveData().observe(this, ActivationResultObserver(this))

        // The callback is registered before the state is set. The sheet starts hidden and is
        // expanded after 100 ms, and skipCollapsed makes hiding skip the collapsed state.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet))
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior?.skipCollapsed = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        lifecycleScope.launch {
            delay(100L)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Drives the page from sheet state. Hidden finishes the activity, dragging hides the keyboard
     * and the paste bar, and expanded focuses the code field.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when(newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    finish()
                }

                BottomSheetBehavior.STATE_DRAGGING ->{
                    KeyBoardUtils.hideKeyboard(this@InputInvitationCodeActivity)
                    findViewById<ConstraintLayout>(R.id.cl_paste).visibility = View.INVISIBLE
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    // `!= true` also passes when the field is missing. Otherwise, focus and the
                    // keyboard are only requested when the field is not already focused.
                    if (findViewById<VerCodeEditText>(R.id.verify_code)?.isFocused != true) {
                        KeyboardUtils.showKeyboard(findViewById<VerCodeEditText>(R.id.verify_code))
                        findViewById<VerCodeEditText>(R.id.verify_code)?.requestFocus()
                    }
                }
                else -> {}
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

    }

    /**
     * When ActivationManager.invitationCode is non-empty, it replaces whatever the field holds,
     * including the intent's code. The cursor goes to the smaller of its length and 6.
     */
    override fun onResume() {
        super.onResume()
        findViewById<VerCodeEditText>(R.id.verify_code)?.apply {
            ActivationManager.invitationCode.run {
                if (length > 0) {
                    setText(this)
                    setSelection(length.coerceAtMost(6))
                }
            }
        }
    }

    /**
     * Hides the keyboard whenever the window loses focus, for example when a dialog or another
     * window covers it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            KeyBoardUtils.hideKeyboard(this)
        }
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Paired with getCurrentPageInfo, which returns the value stored here. The default is the page
     * info created for "ic_fullin_page".
     */
    override fun setCurrentPageInfo(info: PageInfo?) {
        pageInfo = info
    }

}
