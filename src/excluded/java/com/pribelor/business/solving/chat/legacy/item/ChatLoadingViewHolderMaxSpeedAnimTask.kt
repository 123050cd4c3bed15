/*
 * On a timer thread, posts a slide of the max-speed flash icon to the main thread. The icon moves
 * along translationX from 0 to the combined width of the flash icon and the speed text, or to 95dp
 * otherwise.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.animation.ObjectAnimator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.ui_standard.textview.CommonTextView
import shared.chat.ui.list.adapter.legacy.items.ChatLoadingViewHolder
import shared.ext.android.anim.translate.TranslateAnimListener
import shared.ext.android.anim.translate.TranslateAnimParams
import shared.res.app.generated.android.R
import java.util.TimerTask

class ChatLoadingViewHolderMaxSpeedAnimTask(private val holder: ChatLoadingViewHolder) : TimerTask() {
    override fun run() {
        // TimerTask.run executes on the timer's own thread, so all view work is posted to the main
        // thread.
        MainThreadHandler.instance.postToMainThread {
            val animTarget = holder.findCachedView(R.id.max_speed_flash) as AppCompatImageView
            val maxSpeedFlashView: ImageView? = holder.findCachedView(R.id.max_speed_flash) as AppCompatImageView?
            val end = 95 * BaseApplication.instance.resources.density + 0.5f
            // Slide across the flash icon and the speed text, or 95dp when either is missing
            val maxSpeedFlashViewWidth =
                if (maxSpeedFlashView != null) {
                    val maxSpeedTextWidth = (holder.findCachedView(R.id.tv_max_speed) as CommonTextView?)?.width
                    if (maxSpeedTextWidth != null) (maxSpeedTextWidth + maxSpeedFlashView.width).toFloat() else end
                } else {
                    end
                }


            // A 440 ms slide from 0 to the computed width.
            val param = TranslateAnimParams(
                animTarget,
                440,
                0f,
                maxSpeedFlashViewWidth,
                "translationX"
            )
            // The interpolator and repeat count come from the params object, and the listener
            // receives the same params.
            ObjectAnimator.ofFloat(param.target, param.propertyName, param.startValue, param.endValue).apply {
                duration = param.duration
                interpolator = param.interpolator
                repeatCount = param.repeatCount
                addListener(TranslateAnimListener(param))
            }.start()
        }
    }
}
