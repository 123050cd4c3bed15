/*
 * Builds a bottom-anchored rating dialog that hosts a star layout, a comment layout and a
 * store-guide layout. Content is inflated in onCreate, and each show call then binds the three
 * layouts to this dialog and wires the spacer click and star-submit listeners. The companion
 * helpers let other code push the chosen star into the comment layout and slide the guide panel up
 * while nudging the star panel down. Every show and dismiss is reported to the optional callback.
 */
package com.ss.android.business.appscore

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.renvenia.android.h.intelligence.R
import app.base.common.business.score.SpaceClickListener
import app.base.common.business.score.StarSubmitListener
import com.renvenia.android.h.intelligence.R as ShareR
import app.base.common.ui.utility.anim.CubicBezierInterpolator
import app.base.common.view.ViewUtils
import com.welsato.common.track.EventLogger
import com.ss.android.business.appscore.layout.StoreScoreCommentLayout
import com.ss.android.business.appscore.layout.StoreScoreGuideLayout
import com.ss.android.business.appscore.layout.StoreScoreStarLayout
import com.ss.android.business.appscore.util.IStoreDialogCallback
import com.ss.android.business.appscore.util.SoftKeyboardStateHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.dialog.BaseDialog
import com.ss.android.ui_standard.roundview.RoundRelativeLayout

public class StoreScoreGuideDialog(context: Context, callback: IStoreDialogCallback?) : BaseDialog(
    context,
    R.style.StoreScoreGuideDialog
) {

    private var callback: IStoreDialogCallback? = callback

    /**
     * Four density-independent pixels converted to pixels with a +0.5 rounding offset but kept as
     * a float, e.g. 12.5 at density 3; showWithAnimation uses it as the star panel's downward
     * shift.
     */
    private val cornerRadius: Float =
        BaseApplication.instance.resources.displayMetrics.density * 4 + 0.5f

    private var keyboardHelper: SoftKeyboardStateHelper? = null

    init {
        // The title feature has to be dropped before content is set, and onCreate sets the content
        // later, so doing it here keeps that order.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_score_dialog)
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)
        // init dialog layout
        getWindow()?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            // Width is the full screen width in pixels, so together with bottom gravity the dialog
            // spans edge to edge at the bottom.
            layoutParams.width = window.context.resources.displayMetrics.widthPixels
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(ShareR.style.share_sdk_bottom_dialog_animation)
            // A transparent window background leaves only the inflated panels visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        getWindow()?.let { window ->
            window.decorView?.let {
                // The comment layout is added as a listener on a helper attached to the window's
                // decor view, so keyboard open and close events reach onSoftKeyboardOpened and
                // onSoftKeyboardClosed.
                val helper = SoftKeyboardStateHelper(it)
                helper.listeners.add(findViewById<StoreScoreCommentLayout>(R.id.scoreCommentLayout))
            }
        }
    }

    public override fun show() {
        // The first super.show() runs onCreate, so the views looked up below exist only after it;
        // each later call binds the layouts again and replaces their click listeners.
        super.show()
        val starLayout = findViewById<StoreScoreStarLayout>(R.id.scoreStarLayout)
        starLayout.bindDialog(this)
        val commentLayout = findViewById<StoreScoreCommentLayout>(R.id.scoreCommentLayout)
        commentLayout.bindDialog(this)
        val guideLayout = findViewById<StoreScoreGuideLayout>(R.id.scoreGuideLayout)
        guideLayout.bindDialog(this)

        val spaceView = findViewById<View>(R.id.spaceView)
        spaceView.setOnClickListener(SpaceClickListener(this))

        starLayout.setOnSubmitScoreStar(StarSubmitListener(this))

        // The callback and the impression event fire on every show, including repeated ones.
        callback?.onShow()
        EventLogger.log("rating_impression")
    }

    public override fun dismiss() {
        // The callback is notified only after the window has been dismissed.
        super.dismiss()
        callback?.onDismiss()
        keyboardHelper?.let {
            val listener = findViewById<StoreScoreCommentLayout>(R.id.scoreCommentLayout)
            it.listeners.remove(listener)
        }
    }

    public companion object {

        @JvmStatic
        public fun setCommentStar(dialog: StoreScoreGuideDialog, star: Int) {
            // Looks up the dialog's inflated content, so the dialog must have been shown once
            // before this is called.
            dialog.findViewById<StoreScoreCommentLayout>(R.id.scoreCommentLayout).setStarCount(star)
        }

        @JvmStatic
        public fun showWithAnimation(dialog: StoreScoreGuideDialog) {
            val starLayout = dialog.findViewById<RoundRelativeLayout>(R.id.scoreStarParentLayout)
            ViewUtils.show(starLayout)

            // Measuring with 0 specs (unspecified) gives the guide panel its natural height even
            // while hidden; it is then shifted down by that height, e.g. 600 px, so it starts just
            // out of view before being made visible.
            dialog.findViewById<RoundRelativeLayout>(R.id.scoreGuideLayoutParent).measure(0, 0)
            dialog.findViewById<RoundRelativeLayout>(R.id.scoreGuideLayoutParent).setTranslationY(
                dialog.findViewById<RoundRelativeLayout>(R.id.scoreGuideLayoutParent).measuredHeight.toFloat()
            )
            ViewUtils.show(dialog.findViewById<RoundRelativeLayout>(R.id.scoreGuideLayoutParent))
            // Both animators run together for 400 ms on one eased curve: the guide panel rises
            // from its offset to 0 while the star panel moves from 0 down by cornerRadius.
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(*arrayOf<Animator>(
                ObjectAnimator.ofFloat(
                    dialog.findViewById<RoundRelativeLayout>(R.id.scoreGuideLayoutParent),
                    "translationY",
                    dialog.findViewById<RoundRelativeLayout>(R.id.scoreGuideLayoutParent).translationY,
                    0f
                ),
                ObjectAnimator.ofFloat(
                    dialog.findViewById<RoundRelativeLayout>(R.id.scoreStarParentLayout),
                    "translationY",
                    0f,
                    dialog.cornerRadius
                )))
            animatorSet.interpolator = CubicBezierInterpolator(0.5f, 0f, 0.5f, 1f)
            animatorSet.duration = 400L
            animatorSet.start()
        }

    }

}
