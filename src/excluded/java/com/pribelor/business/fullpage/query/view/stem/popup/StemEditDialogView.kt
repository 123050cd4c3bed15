/*
 * Binds StemEditState to the stem edit popup. A click on the root sends DefaultPopupConfig, and
 * insets go to StemEditInsetsListener. render switches the image area by stem state and builds the
 * OCR text renderer on its first call: LaTeX when both flags allow it, plain text otherwise. Each
 * state after that goes to the same renderer together with the previous one.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.binding2.StemImageBinding
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.view.stem.StemState
import com.pribelor.business.fullpage.query.view.stem.toStemState
import com.ss.android.common.utility.extension.getDrawable
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.commonbusiness.context.mvi.MVIView
import config.ReadExtractConfig
import ui.click.setOnClickBlock

class StemEditDialogView(
  val binding: StemImageBinding,
  reduce: (ViewAction) -> Unit,
  fragmentManager: () -> FragmentManager
) : MVIView<StemEditState>(fragmentManager, reduce) {
  /**
   * The last state passed to render; it is null before the first call, so the first render
   * compares against null.
   */
  var uiState: StemEditState? = null

  /**
   * Read once at construction, so changing the setting later does not switch the renderer for this
   * view.
   */
  val useLateXRender = SettingManagerDelegator.solvingSettings().enableLatexOcr && ReadExtractConfig.isEnable
  /**
   * Created on the first render and never replaced afterwards.
   */
  var ocrRender: OnPopupSelectionListener? = null

  init {
    binding.root.setOnClickBlock { reduce(DefaultPopupConfig) }
    ViewCompat.setOnApplyWindowInsetsListener(binding.root, StemEditInsetsListener(this))
    // The safe cast yields null for a missing view or one of another type, so the style is applied
    // only to a GradientConstraintLayout.
    runSafely({ binding.root.findViewById<View>(R.id.ocr_container) as? GradientConstraintLayout }, null)
      ?.applyStyle(R.style.ppl_stem_edit_image_radius)
    binding.questionImage.setImageViewPagerHeightDp(120)
  }

  override fun getRootView(): View {
    return binding.root
  }

  override fun handleEffect(uiEvent: UiEvent) {
  }

  override fun render(uiState: StemEditState) {
    val stemState = uiState.stemImageState?.toStemState()
    // Compares the derived StemState, so image updates that map to an equal StemState are not
    // pushed to the views again.
    if (stemState != this.uiState?.stemImageState?.toStemState()) {
      if (stemState != null) {
        // Normal, waiting-for-OCR and error image states hide stemImageContainer and pass the raw
        // stemImageState to questionImage; a TextState only shows the container.
        if (stemState is StemState.ImageState.NormalState || stemState is StemState.ImageState.WaitingOcrTextState || stemState is StemState.ImageState.ErrorState) {
          binding.stemImageContainer.hide()
          binding.questionImage.setStem(uiState.stemImageState)
        } else if (stemState is StemState.TextState) {
          binding.stemImageContainer.show()
        }
      }
    }

    val oldState = this.uiState
    (this.ocrRender ?: if (useLateXRender) {
      binding.stemTextWrapper.removeAllViews()
      val ocrRender = LateXOcrRender(binding.stemTextWrapper)
      binding.stemTextWrapper.addView(ocrRender.contentView, FrameLayout.LayoutParams(-1, -2))
      ocrRender.onScrollMaskChanged = {
        binding.stemTextScrollMask.setVisible(it)
      }
      // A full-height overlay pinned to the end edge; it stays hidden until the renderer reports
      // through onEndMaskChanged.
      val latexEndMask = AppCompatImageView(binding.root.context).apply {
        setImageDrawable(getDrawable(null, R.drawable.ppl_stem_end_mask))
        scaleType = ImageView.ScaleType.FIT_XY
        isVisible = false
      }
      ocrRender.onEndMaskChanged = { latexEndMask.setVisible(it) }
      binding.stemTextWrapper.addView(latexEndMask, FrameLayout.LayoutParams(-2, -1).apply {
        gravity = Gravity.END
      })

      ocrRender
    } else {
      binding.stemTextWrapper.removeAllViews()
      val oldRender = TextOcrRender(binding.root.context)
      binding.stemTextWrapper.addView(oldRender.textView, FrameLayout.LayoutParams(-1, -2))
      oldRender.onBottomMaskChanged = { showMask ->
        binding.stemTextScrollMask.setVisible(showMask)
      }
      oldRender
    }).also {
      ocrRender = it
      // Reached on every render, so the renderer compares the new state with the old one itself.
      it.onSelectionChanged(uiState, oldState)
    }

    this.uiState = uiState
  }
}
