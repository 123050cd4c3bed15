/*
 * Shows one line of text in this ConstraintLayout and swaps it by adding a new GTextView for each
 * string, instead of editing the old one. When animated, the old view fades and lifts out while
 * the new one fades in from 5 dp below, each over time milliseconds. The two views overlap in the
 * same spot until the old one is removed. curText tracks the view just added and oldText the one
 * leaving, so each call turns the previous curText into oldText.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.rotatetext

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
import com.ss.android.common.utility.extension.getColorCompat
import com.ss.android.common.utility.extension.runOnMainThread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 动效文本框
 *
 */
class RotateAnimText(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Takes the previous curText at the start of each call, as the view to be removed.
     */
    var oldText: GTextView? = null
    var curText: GTextView? = null
    /**
     * Duration in milliseconds of each fade. The old view's removal waits twice this long, 200 ms,
     * so its 100 ms fade has finished.
     */
    val time: Long = 100

    /**
     * @param text 需要切换的文本
     * @param animate 是否需要动画
     * */
    fun rotateText(text: String, animate: Boolean) {
        //需要播放动画
        if (animate) {
            //保存旧的 view 执行动画
            oldText = curText
            // Null on the first call, when nothing is shown yet, so only the fade-in runs.
            oldText?.let {
                //使用透明渐变和向上偏移动画移除旧的 view
                ValueAnimator().apply {
                    setFloatValues(1f, 0f)
                    addUpdateListener(FadeOutUpdateListener(it))
                    setDuration(time)
                    start()
                }
                // With a lifecycle owner, removal is deferred in its lifecycleScope, which is
                // cancelled if the owner is destroyed first. Without an owner, the old view is
                // removed with no delay, which cuts its fade short.
                val lifecycle = this.findViewTreeLifecycleOwner()
                if (lifecycle != null) {
                    lifecycle.lifecycleScope.launch {
                        delay(time * 2)
                        runOnMainThread({
                            removeView(it)
                        })
                    }
                } else {
                    runOnMainThread({
                        removeView(it)
                    })
                }
            }
            val newView = createTextView(text)
            //保存新的 view 执行动画
            curText = newView
            //设置初始状态，透明
            newView.alpha = 0f
            //向下偏移一定距离
            newView.translationY = UIUtils.dpToPx(BaseApplication.appContext, 5).toFloat()
            //新的 view 添加到容器中并使用透明渐变的动画执行切换
            runOnMainThread({
                addTextWithoutAnim(newView)
            })
            ValueAnimator().apply {
                setFloatValues(0f, 1f)
                addUpdateListener(FadeInUpdateListener(newView))
                setDuration(time)
                start()
            }
        } else {
            //不需要播放动画
            oldText = curText
            //新的 view 直接添加到容器中
            runOnMainThread({
                curText = createTextView(text)
                curText?.let {
                    addTextWithoutAnim(it)
                }
            })
            //直接移除旧的 view
            runOnMainThread({
                removeView(oldText)
            })
        }
    }

    /**
     * A width of 0 with start and end bound to the parent stretches the text across the container,
     * and the top and bottom constraints center it vertically. Every text therefore lands in the
     * same spot, so old and new overlap during the cross-fade.
     */
    private fun addTextWithoutAnim(newView: GTextView) {
        runOnMainThread({
            val params = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            }
            addView(newView, params)
        })
    }

    fun createTextView(text: String): GTextView {
        val gTextView = GTextView(context).apply {
            setTextStyle(TextStyle.P1_regular)
            setTextColor(getColorCompat(R.color.ui_standard_color_grey_text5))
            setText(text)
            includeFontPadding = false
            isSingleLine = true
        }
        return gTextView
    }
}
