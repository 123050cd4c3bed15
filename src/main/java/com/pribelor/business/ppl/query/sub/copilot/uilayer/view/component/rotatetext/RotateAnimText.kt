/*
 * Swaps single-line text views inside a constraint layout, either at once or with a cross-fade.
 * updateText gets each new view from createTextView and adds it through posted main-thread calls,
 * then moves the previous curText into oldText so it can be removed. With animation, the old view
 * fades upward over time ms and is removed after twice that. The new view fades in from 5dp below
 * over the same span.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.rotatetext

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColorRes
import com.ss.android.common.utility.extension.runOnMainThread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RotateAnimText(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0) {

    // 当前在界面上展示的text
    var curText: GTextView? = null

    // 也有可能，当前界面上没有text
    var oldText: GTextView? = null

    /**
     * Each fade lasts this many milliseconds. The outgoing view is removed only after 200 ms, once
     * its 100 ms fade has run.
     */
    val time: Long = 100L

    fun updateText(text: String, animate: Boolean) {
        // 在有动画展示的场景下，需要将原本的text进行渐出动画，并且展示新的text动画渐入
        if (animate) {
            oldText = curText
            // 原本有text内容，需要进行渐变出去
            curText?.let { old ->

                ValueAnimator().apply {
                    // The value runs 1 to 0, so OldTextFadeListener takes the view from opaque at
                    // rest to transparent 5dp above.
                    setFloatValues(1f, 0f)
                    addUpdateListener(OldTextFadeListener(old))
                    this.duration = this@RotateAnimText.time
                }.start()
                // Ui层接管下animText的生命周期
                this@RotateAnimText.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    delay(time * 2) // 设置延迟时间，单位为毫秒
                    runOnMainThread({
                        this@RotateAnimText.removeView(old)
                    })
                } ?: runOnMainThread({
                    this@RotateAnimText.removeView(old)
                })
            }

            // 设置新的text,并且渐入
            val newText = createTextView(text)
            curText = newText
            newText.apply {
                alpha = 0f
                translationY = UIUtils.dip2Px(BaseApplication.instance, 5f)
                runOnMainThread({
                    runOnMainThread({
                        // Width 0 with all four edges tied to the parent (id 0) stretches the view
                        // across the layout and centres it vertically. The height is wrap_content
                        // (-2).
                        addView(newText, ConstraintLayout.LayoutParams(0, -2).apply {
                            topToTop = 0
                            endToEnd = 0
                            startToStart = 0
                            bottomToBottom = 0
                        })
                    })
                })
                // The value runs 0 to 1 over the same 100 ms as the fade-out, so the two texts
                // cross-fade.
                ValueAnimator().apply {
                    setFloatValues(0f, 1f)
                    addUpdateListener(NewTextFadeListener(newText))
                    this.duration = this@RotateAnimText.time
                }.start()
            }

        } else {
            // 无动画直接更新text
            oldText = curText
            // curText is set only when this posted block runs. The oldText captured above is
            // removed without animation.
            runOnMainThread({
                val tv = createTextView(text)
                curText = tv
                runOnMainThread({
                    addView(tv, ConstraintLayout.LayoutParams(0, -2).apply {
                        topToTop = 0
                        endToEnd = 0
                        startToStart = 0
                        bottomToBottom = 0
                    })
                })
            })

            // 移除原本的
            runOnMainThread({ removeView(oldText) })
        }
    }

    /**
     * Every displayed line gets the same style, grey colour and single-line setting, with font
     * padding turned off.
     */
    fun createTextView(text: String): GTextView {
        return GTextView(context).apply {
            setTextStyle(TextStyle.P1_regular)
            setTextColor(getColorRes(R.color.ui_standard_color_grey_text5))
            setText(text)
            includeFontPadding = false
            isSingleLine = true
        }
    }
}
