/*
 * Listens to a bonus Lottie animation shown in a popup. On start it replaces the image asset keyed
 * image_11 with a bundled drawable. On end it dismisses the popup on the main thread and clears
 * the shared reference. Repeat and cancel do nothing.
 */
package com.pribelor.business.solving.chat.legacy

import android.animation.Animator
import android.graphics.BitmapFactory
import android.widget.PopupWindow

import app.base.core.logging.api.LogHelper
import app.base.core.util.common.ext.runOnMain
import app.res.ui.common.assets.R
import com.ss.android.ui_standard.animate.SafeLottieView

import kotlin.jvm.internal.Ref

class ShowBonusAnimatorListener(
    private val lottieView: SafeLottieView,
    private val popupRef: Ref.ObjectRef<PopupWindow?>
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        runOnMain {
            popupRef.element?.dismiss()
            // Clearing the Ref after dismissing means a later end callback finds null and does
            // nothing.
            popupRef.element = null
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        val keyAndDrawableRes = arrayOf(
            "image_11" to R.drawable.chat_search_bonus_img_11,
        )
        keyAndDrawableRes.forEach {
            val bitmap = BitmapFactory.decodeResource(
                lottieView.context.resources, it.second
            )
            // A resource that fails to decode is skipped. A NullPointerException from updateBitmap
            // is logged with its key and the loop continues.
            if (bitmap != null) {
                try {
                    lottieView.updateBitmap(it.first, bitmap)
                } catch (e: NullPointerException) {
                    LogHelper.logger.e("invalid resource key=${it.first}")
                }
            }
        }
    }
}
