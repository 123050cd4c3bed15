/*
 * Hosts the stem edit popup as a dialog fragment that is hidden and shown again rather than
 * recreated. createView inflates the layout, requires each child view, wraps them in
 * ImageEditBinding and creates the background fader and a ContainerHeightAnimator. That animator
 * runs from 0 to 1 on enter and from 1 to 0 on exit. Entering happens on the first onStart, or
 * when show finds the fragment already added, and DefaultPopupAction runs the exit and then
 * hideDialog. repository must be assigned before the view model is created, or it is not passed
 * on.
 */
package com.pribelor.business.ppl.query.view.stem.popup

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.dialog.BackgroundFader
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.view.questionImage.MultipleQuestionImageComponent
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setTransparentSystemBars
import com.ss.android.common.utility.extension.getColorCompat
import com.ss.android.common.utility.extension.tryCatch
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIDialogFragment
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.ui.binding2.ImageEditBinding
import interpolator.CubicBezier
import viewfinder.ViewFinder
import kotlinx.coroutines.launch

class StemEditDialog : BaseMVIDialogFragment() {

    var dialogAnimator: BackgroundFader? = null
    var progressAnimator: ContainerHeightAnimator? = null
    var repository: StemPopupDataSource? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        reduce: (Any.() -> Unit) -> Unit
    ): MVIView<*> {
        val dialogView =
            inflater.inflate(R.layout.ppl_stem_edit_dialog_layout, container, false)
        // Builds the exception but does not throw it; getResourceName puts the resource's full
        // name in the message.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        }
        val contentContainer =
            ViewFinder.findChildViewById(R.id.contentContainer, dialogView) as StemEditDialogContainer?
                ?: throw missingView(R.id.contentContainer)
        val root = dialogView as FrameLayout
        val stemImage =
            ViewFinder.findChildViewById(R.id.stemImage, dialogView) as MultipleQuestionImageComponent?
                ?: throw missingView(R.id.stemImage)
        val stemImageContainer =
            ViewFinder.findChildViewById(R.id.stemImageContainer, dialogView) as CardView?
                ?: throw missingView(R.id.stemImageContainer)
        val stemTextScrollMask =
            ViewFinder.findChildViewById(R.id.stemTextScrollMask, dialogView) as AppCompatImageView?
                ?: throw missingView(R.id.stemTextScrollMask)
        val stemTextWrapper =
            ViewFinder.findChildViewById(R.id.stemTextWrapper, dialogView) as FrameLayout?
                ?: throw missingView(R.id.stemTextWrapper)
        val dialogViewBinding = ImageEditBinding(
            root,
            contentContainer,
            root,
            stemImage,
            stemImageContainer,
            stemTextScrollMask,
            stemTextWrapper
        )
        // Showing and hiding use the same curve, and bindListeners runs once, right after
        // construction.
        dialogAnimator = BackgroundFader(
            target = dialogViewBinding.root,
            hideInterpolator = CubicBezier.create(0.35f, 1.25f, 0.68f, 1f),
            showInterpolator = CubicBezier.create(0.35f, 1.25f, 0.68f, 1f),
            maxAlpha = getColorCompat(R.color.ui_standard_color_trans_mask1),
        ).apply {
            bindListeners()
        }
        progressAnimator = ContainerHeightAnimator(dialogViewBinding.contentContainer)
        return StemEditDialogView(
            viewBinding = dialogViewBinding,
            reduce = reduce,
            childFragmentManager = { childFragmentManager }
        )
    }

    override fun createViewModel(): BaseMVIViewModel {
        return ViewModelProvider(this).get(StemEditDialogViewModel::class.java).apply {
            // Only a non-null repository reaches setRepo. If it is null, a view model that
            // ViewModelProvider returns from an earlier creation keeps whatever repo it already
            // had.
            repository?.let { setRepo(it) }
        }
    }

    override fun handleUiAction(uiAction: ViewAction): Boolean {
        when (uiAction) {
            is DefaultPopupAction -> {
                tryCatch({
                    // Without a view lifecycle owner, the launch is skipped and the dialog hides
                    // at once with no animation. Otherwise the height animator runs from 1 to 0,
                    // and the coroutine waits for the fader's exit before hiding.
                    getNullableViewLifecycleOwner()?.lifecycleScope?.launch {
                        progressAnimator?.apply {
                            animator.cancel()
                            animator.setFloatValues(1f, 0f)
                            animator.start()
                        }
                        dialogAnimator?.awaitExit()
                        hideDialog(this@StemEditDialog)
                    } ?: run {
                        hideDialog(this@StemEditDialog)
                    }
                }, null)
            }
            else -> {

            }
        }
        // false is returned for every action, whether it was handled or not.
        return false
    }

    override fun handleUiEvent(uiEvent: UiEvent): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If constructing ToggleableDialog yields null, the base class dialog is used instead, and
        // it has none of the show and hide flags.
        return tryCatch({
            ToggleableDialog(
                requireContext(),
                SystemBarStyle.dark(Color.TRANSPARENT),
                SystemBarStyle.dark(Color.TRANSPARENT)
            )
        }, null) ?: super.onCreateDialog(savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Once added, the fragment is reused: the existing dialog is shown again with showEnabled
        // set and the enter animation rerun, because super.show would add the fragment a second
        // time. The tag argument is not used; TAG always is.
        if (isAdded) {
            (dialog as? ToggleableDialog)?.showEnabled = true
            dialog?.show()
            startEnterAnimation()
            dialog?.window?.setTransparentSystemBars(
                SystemBarStyle.dark(Color.TRANSPARENT),
                SystemBarStyle.dark(Color.TRANSPARENT),
            )
        } else {
            super.show(manager, TAG)
        }
    }

    /**
     * Only the first onStart plays the enter animation. On later starts, such as a return from the
     * background, showEnabled is false only while super.onStart runs.
     */
    private var isFirstStart = true
    override fun onStart() {
        if (isFirstStart) {
            isFirstStart = false
            super.onStart()
            startEnterAnimation()
        } else {
            (dialog as? ToggleableDialog)?.showEnabled = false
            super.onStart()
            (dialog as? ToggleableDialog)?.showEnabled = true
        }
    }

    override fun onStop() {
        (dialog as? ToggleableDialog)?.hideEnabled = false
        super.onStop()
        (dialog as? ToggleableDialog)?.hideEnabled = true
    }

    /**
     * Cancels any running height animation before restarting from 0, so showing again soon after
     * an exit starts from 0 rather than from wherever the exit stopped.
     */
    private fun startEnterAnimation() {
        dialogAnimator?.startEnterAnimation()
        progressAnimator?.apply {
            animator.cancel()
            animator.setFloatValues(0f, 1f)
            animator.start()
        }
    }

    companion object {

        private const val TAG = "StemEditDialog"

        /**
         * Restores automatic system bar styling before hiding. If any step throws, the bars are
         * restored again and the fragment is dismissed instead, which ends its reuse.
         */
        private fun hideDialog(dialog: StemEditDialog) {
            try {
                (dialog.dialog as? ToggleableDialog)?.hideEnabled = true
                dialog.dialog?.window?.setTransparentSystemBars(
                    SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                    SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                )
                dialog.dialog?.hide()
            } catch (e: Exception) {
                dialog.dialog?.window?.setTransparentSystemBars(
                    SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                    SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                )
                dialog.dismiss()
            }
        }
    }
}
