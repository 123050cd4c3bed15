package com.pribelor.business.solving.chat.ads

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.dialog.BaseDialog
import com.ss.android.common.utility.extension.gone
import com.renvenia.android.h.intelligence.R

/**
 * pivotPoint and onFinish are lateinit. Both must be set before CloseAnimAction runs, or reading
 * them throws.
 */
class AwardsSkipAdsDialog(context: Context) : BaseDialog(context) {
    init {
        setContentView(R.layout.solving_awards_skip_ads_dialog)
    }

    lateinit var pivotPoint: PointF
    lateinit var onFinish: () -> Unit

    /**
     * The line background fades and grows in, then turns 60° over 2800 ms. The fade-out starts at
     * 2600 ms and lasts 200 ms, so it ends with the rotation.
     */
    class ShowLineBgAction(private val dialog: AwardsSkipAdsDialog) : () -> Unit {
        override fun invoke() {
            dialog.requireViewById<ImageView>(R.id.line_bg).alpha = 0f
            dialog.requireViewById<ImageView>(R.id.line_bg).scaleX = 0.5f
            dialog.requireViewById<ImageView>(R.id.line_bg).scaleY = 0.5f
            dialog.requireViewById<ImageView>(R.id.line_bg).gone()
            dialog.requireViewById<ImageView>(R.id.line_bg).animate().setDuration(200)
                .alpha(1f).scaleX(1f).scaleY(1f)

            dialog.requireViewById<ImageView>(R.id.line_bg).animate()
                .setDuration(2800)
                .rotation(60f)
            dialog.requireViewById<ImageView>(R.id.line_bg).postDelayed({
                dialog.requireViewById<ImageView>(R.id.line_bg).animate()
                    .setDuration(200).alpha(0f)
            }, 2600)
        }
    }

    /**
     * The backdrop fades over 200 ms while the main animation shrinks toward pivotPoint over 400
     * ms and fades during its last 200 ms. Returns whether the delayed fade was queued.
     */
    class CloseAnimAction(private val dialog: AwardsSkipAdsDialog) : () -> Boolean {
        override fun invoke(): Boolean {
            dialog.requireViewById<View>(R.id.all_bg).animate()
                .setDuration(200).alpha(0f)

            // Set the pivot before scaling so the shrink collapses onto that point, in the view's
            // own coordinates.
            dialog.requireViewById<SafeLottieView>(R.id.main_anim).pivotX = dialog.pivotPoint.x
            dialog.requireViewById<SafeLottieView>(R.id.main_anim).pivotY = dialog.pivotPoint.y
            dialog.requireViewById<SafeLottieView>(R.id.main_anim).animate()
                .setDuration(400)
                .scaleX(0f).scaleY(0f)
                .withEndAction {
                    // The dialog is cancelled before onFinish, so the callback runs with the
                    // dialog already going away.
                    dialog.cancel()
                    dialog.onFinish()
                }

            return dialog.requireViewById<SafeLottieView>(R.id.main_anim).postDelayed({
                dialog.requireViewById<SafeLottieView>(R.id.main_anim).animate()
                    .setDuration(200).alpha(0f)
            }, 200)
        }
    }

    // Default line background animation, does nothing.
    object LineBgAnimAction : () -> Unit {
        override fun invoke() {}
    }
}
