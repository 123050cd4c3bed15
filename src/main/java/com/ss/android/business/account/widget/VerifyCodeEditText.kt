/*
 * A compound field that inflates its own layout into this FrameLayout. It switches between normal
 * and error looks by swapping this view's background and the left icon's background. Each drawable
 * loads on its first use. A countdown timer built with this view starts on request and is
 * cancelled in onDetachedFromWindow, so it stops once the view leaves the window.
 */
package com.ss.android.business.account.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getDrawableCompat

class VerifyCodeEditText(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    @JvmField
    var validator: (() -> Boolean)? = null
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Public so callers can reach child views. Lookups that find nothing are not cached.
     */
    fun <T : View> findCachedViewById(id: Int): T? {
        return viewCache[id] as? T ?: findViewById<T>(id)?.also { viewCache[id] = it }
    }
    private val normalBg: Drawable? by lazy { getDrawableCompat(context, R.drawable.ui_standard_edit_text_bg) }
    private val errorBg: Drawable? by lazy { getDrawableCompat(context, R.drawable.account_edit_text_wrong_bg) }

    private val normalIcon: Drawable? by lazy { getDrawableCompat(context, R.drawable.ui_standard_pwd_icon) }
    private val errorIcon: Drawable? by lazy { getDrawableCompat(context, R.drawable.common_pwd_wrong_icon) }

    private val countDownTimer = VerifyCodeCountDownTimer(this)

    init {
        // Inflation must come before showNormalState, which needs leftIconView to exist. Without
        // it the non-null assertion would throw during construction.
        LayoutInflater.from(context).inflate(R.layout.account_widget_verify_code, this, true)
        showNormalState()
        val actionTextView = findCachedViewById<GTextView>(R.id.actionTextView)!!
        // The action text starts disabled, and nothing in this class enables it again.
        actionTextView.isEnabled = false
    }

    fun showErrorState() {
        background = errorBg
        val leftIconView = findCachedViewById<AppCompatImageView>(R.id.leftIconView)!!
        leftIconView.background = errorIcon
    }

    fun showNormalState() {
        background = normalBg
        val leftIconView = findCachedViewById<AppCompatImageView>(R.id.leftIconView)!!
        leftIconView.background = normalIcon
    }

    /** Counts down before the code can be sent again. */
    fun startCountDown() {
        countDownTimer.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer.cancel()
    }
}
