package com.bytedance.android.ehi.ui.view.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets

/**
 * The design system's centred dialog: a full-screen mask with the content card in its middle.
 * It fades and scales in when shown; [animateDismiss] plays the reverse and then dismisses.
 */
abstract class GDialog : BaseGDialogFragment() {

    /**
     * The dialog's views: the mask that fills the window and the content card inside it. It also
     * takes the window's system bar insets as padding, so the card stays clear of the bars.
     */
    class RootViewHolder(val rootContainer: ConstraintLayout, val contentContainer: View) : DialogResultListener {
        fun contentView(): View = contentContainer

        fun maskLayout(): View = rootContainer

        override fun onResult(insets: Insets) {
            rootContainer.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        }
    }

    private var holder: RootViewHolder? = null
    private var animators: DialogAnimators? = null
    private var dismissing = false

    /** Centred in the mask, 280 dp wide, as high as its content. */
    val contentLayoutParams: ConstraintLayout.LayoutParams
        get() = ConstraintLayout.LayoutParams(
            (280 * resources.displayMetrics.density).toInt(),
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

    abstract fun createContentCard(inflater: LayoutInflater, container: ViewGroup): Pair<View, ConstraintLayout.LayoutParams>

    final override fun createContent(inflater: LayoutInflater, container: ViewGroup?): RootViewHolder {
        val root = ConstraintLayout(inflater.context)
        val (content, params) = createContentCard(inflater, root)
        if (content.background == null) {
            content.background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 16 * resources.displayMetrics.density
            }
        }
        // The card takes its own taps, so only taps on the mask around it count as outside.
        content.isClickable = true
        root.addView(content, params)
        root.setOnClickListener {
            if ((this as? ComponentGDialog)?.cancelableOnTouchOutside != false) animateDismiss()
        }
        return RootViewHolder(root, content).also { holder = it }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        dialog.setOnKeyListener(BackKeyListener(this))
        val view = holder ?: return
        if (animators == null) {
            animators = DialogAnimators(view).apply {
                backgroundFadeIn.setFloatValues(0f, 1f)
                backgroundFadeIn.addUpdateListener(BackgroundColorUpdateListener(this))
                dialogEnter.setFloatValues(0f, 1f)
                dialogEnter.addUpdateListener(ScaleUpdateListener(this))
                dialogEnter.addUpdateListener(AlphaUpdateListener(this))
                backgroundFadeIn.start()
                dialogEnter.start()
            }
        }
    }

    /**
     * Fades the mask and the card out, then dismisses. Calls after the first do nothing; without
     * views it dismisses at once.
     */
    fun animateDismiss() {
        if (dismissing) return
        dismissing = true
        val anim = animators
        if (anim == null || !isAdded) {
            dismissAllowingStateLoss()
            return
        }
        anim.backgroundFadeIn.cancel()
        anim.dialogEnter.cancel()
        anim.backgroundFadeOut.setFloatValues(1f, 0f)
        anim.backgroundFadeOut.addUpdateListener(BackgroundColorUpdateListener(anim))
        anim.dialogExit.setFloatValues(1f, 0f)
        anim.dialogExit.addUpdateListener(AlphaUpdateListener(anim))
        anim.dialogExit.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isAdded) dismissAllowingStateLoss()
            }
        })
        anim.backgroundFadeOut.start()
        anim.dialogExit.start()
    }
}
