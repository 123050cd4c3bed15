/*
 * Drives an add-info sheet with a text input, a horizontal photo list and two panel buttons that
 * send camera and album actions through reduce. render syncs the close icon, the input text, the
 * photo list and the buttons' enabled state from each UIState, and handleEffect reacts to
 * PhotoPickerEvent effects by starting the hide animation, resetting padding or toggling viewFlag.
 * BottomInsetsCallback reads viewFlag on every inset frame, so the two share that state. The
 * entrance animation starts inside the constructor, so it runs as soon as the view is built.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.animation.AnimationCurves
import app.binding2.AddInfoSheetBinding
import app.dispatch.ViewAction
import app.dispatch.UiEvent
import app.photo.state.AddPhotoDisabled
import app.photo.state.AddPhotoEnabled
import app.photo.state.PhotoPickerAction
import app.photo.state.PhotoPickerEvent
import app.photo.state.UIState
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.component.AddInfoPanelBtn
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.component.photolist.PhotoListAdapter
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.loadDrawable
import com.ss.android.common.utility.extension.ViewExtensions.setVisible
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.customWhenPressed
import com.ss.commonbusiness.context.mvi.MVIView
import logging.AppLogger
import kotlin.jvm.internal.Ref
import ui.click.setOnClickBlock
import ui.spec.TextSpec

class AddInfoShortcutView(
    val binding: AddInfoSheetBinding,
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager,
) : MVIView<UIState>(fragmentManager, reduce) {
  /**
   * The adapter gets the same reduce callback as the view.
   */
  private val photoAdapter = PhotoListAdapter(reduce)
  private val context: Context = binding.root.context
  /**
   * The animation runs a fraction from 0 to 1 over 500 ms with linear timing, and its update
   * listener turns that fraction into the visual change.
   */
  private val showAnimator = ValueAnimator().apply {
    duration = 500L
    interpolator = AnimationCurves.linear()
  }
  val interpolator = AnimationCurves.easeOutStrong()
  private val hideAnimator = ValueAnimator().apply {
    duration = 500L
    interpolator = AnimationCurves.linear()
  }

  private val takePhotoText =
    TextSpec.TextResID(R.string.ui_standard_take_photo)  // 拍照
  private val albumText = TextSpec.TextResID(R.string.ui_standard_album) // 相册
  private val albumIcon = loadDrawable(context, R.drawable.ppl_add_info_panel_album)
  private val takePhotoIcon = loadDrawable(context, R.drawable.ppl_add_info_panel_take_phot)

  /**
   * This is replaced through copy rather than mutated. BottomInsetsCallback reads the current
   * value on each animation frame.
   */
  var viewFlag = ViewFlag()

  data class ViewFlag(val stopListenKeyBoard: Boolean = false)

  /**
   * This is null before the first render, and null never equals a toState() result, so the close
   * icon is always set up on the first render.
   */
  private var lastUiState: UIState? = null

  init {
    with(binding.addInfoButton) {
      val action = PhotoPickerAction.ClickCameraAction
      // The camera button starts enabled. The press and release handlers get the same icon and
      // text so they can restyle the button without losing its content.
      setState(AddInfoPanelBtn.UiState.NormalState(takePhotoIcon, takePhotoText))
      customWhenPressed(
        ClickActionListener(this@AddInfoShortcutView, action),
        AddInfoShortcutViewPanelBtnPress(this, takePhotoIcon, takePhotoText),
        AddInfoShortcutViewPanelBtnRelease(this, takePhotoIcon, takePhotoText),
      )
    }
    with(binding.submitButton) {
      val action = PhotoPickerAction.ClickAlbumAction
      setState(AddInfoPanelBtn.UiState.NormalState(albumIcon, albumText))
      customWhenPressed(
        ClickActionListener(this@AddInfoShortcutView, action),
        AddInfoShortcutViewPanelBtnPress(this, albumIcon, albumText),
        AddInfoShortcutViewPanelBtnRelease(this, albumIcon, albumText),
      )
    }
    with(binding.recyclerList) {
      // With change animations off, an item whose upload status changes is rebound in place
      // instead of cross-fading.
      itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      adapter = photoAdapter
    }
    binding.inputEdit.addTextChangedListener(AddInfoTextWatcher(this))

    with(binding.rootLayout) {
      // The starting bottom padding is the navigation bar height. BottomInsetsCallback overwrites
      // it while insets animate.
      updatePadding(
        bottom = ScreenUtils.getNavigationBarHeight(this@AddInfoShortcutView.context)
      )
      setOnClickBlock {

      }
      this
    }.also {
      // Follows keyboard and system bar insets while they animate
      ViewCompat.setWindowInsetsAnimationCallback(it, BottomInsetsCallback(this, it))
    }
    // Focus goes to the input when the sheet opens.
    binding.inputEdit.requestFocus()

    binding.navigation.run {
      layoutIcon(GTextView(this@AddInfoShortcutView.context).apply {
        setTextStyle(TextStyle.H6_semi_bold)
        setTextColor(this@AddInfoShortcutView.context.getColor(R.color.ui_standard_color_grey_text1))
        gravity = Gravity.CENTER_VERTICAL
        text = this@AddInfoShortcutView.context.getString(R.string.ppl_shortcut_add_info)
      }, FrameLayout.LayoutParams(-2, -2)
        .also {
          // 16 dp is converted to pixels for the title's start margin.
          it.marginStart = UIUtils.dpToPx(BaseApplication.instance, 16).toInt()
        }
      )
      // The round close icon on the right of the navigation bar is wired to
      // AddInfoShortcutViewConfirmCallback.
      setRightIcon(
        loadDrawable(
          this@AddInfoShortcutView.context,
          R.drawable.ui_standard_round_close_grey_fill
        ), AddInfoShortcutViewConfirmCallback(this@AddInfoShortcutView)
      )
    }


//  入场动画
    showAnimator.cancel()
    // Both animators are stopped before the entrance listener is added, so no earlier run keeps
    // driving the views.
    hideAnimator.cancel()
    // With showAlphaRange 0f to 0.1f this gives 0.1f.
    val alphaDelta = showAlphaRange.let { it.second - it.first }
    showAnimator.addUpdateListener(
      OpenAnimatorUpdateListener(this, alphaDelta)
    )
    // The listener gets fractions from 0 to 1 and scales them by alphaDelta.
    showAnimator.setFloatValues(0f, 1f)
    showAnimator.start()
  }

  override fun handleEffect(uiEvent: UiEvent) {
    AppLogger.d("AddInfoShortcutView", "#uiEvent# $uiEvent")
    // Effects of other types are only logged.
    if (uiEvent !is PhotoPickerEvent) return
    when (uiEvent) {
      PhotoPickerEvent.ShowCameraEvent -> {
        // Both animators are cancelled so the entrance and exit animations never run at the same
        // time.
        showAnimator.cancel()
        hideAnimator.cancel()
        KeyBoardUtils.hideKeyboard(context)
        // With hideAlphaRange 0f to 0.5f this gives 0.5f.
        val alphaDelta = hideAlphaRange.let { it.second - it.first }
        // Old listeners are removed so repeated camera events do not stack listeners. Each run
        // gets a fresh BooleanRef.
        hideAnimator.removeAllUpdateListeners()
        hideAnimator.addUpdateListener(
          CloseAnimatorUpdateListener(Ref.BooleanRef(), this, alphaDelta)
        )
        hideAnimator.setFloatValues(0f, 1f)
        hideAnimator.start()
      }

      PhotoPickerEvent.ShowToastEvent -> {
        // The root view's bottom padding goes back to the navigation bar height.
        binding.root.updatePadding(
          bottom = ScreenUtils.getNavigationBarHeight(context)
        )
      }

      else -> {
        // A permission event turns inset tracking back on. An album event pauses it, and
        // BottomInsetsCallback leaves the padding alone until the flag is cleared again.
        if (uiEvent == PhotoPickerEvent.ShowPermissionEvent) {
          viewFlag = viewFlag.copy(stopListenKeyBoard = false)
        } else if (uiEvent == PhotoPickerEvent.ShowAlbumEvent) {
          viewFlag = viewFlag.copy(stopListenKeyBoard = true)
        }
      }
    }
  }

  override fun render(uiState: UIState) {
    AppLogger.d(
      "AddInfoShortcutView",
      "#handleUIState# ${
        StringBuilder().apply {
          append("UIState(input='${uiState.input}', inputUri='${uiState.inputUri}', photoList=")
          append(uiState.photoList.map {
            when (it) {
              is UIState.PhotoItem.Init -> {
                "[Init-${it.id}]"
              }

              is UIState.PhotoItem.Err -> {
                "[Err-${it.id}]"
              }

              is UIState.PhotoItem.Uploaded -> {
                "[Uploaed-${it.id} ${it.uploadedResp}]"
              }

              is UIState.PhotoItem.Uploading -> {
                "[Uploading-${it.id}]"
              }
            }
          })
          append(", remainPhotoNum=${uiState.addablePhotoNum}")
          append(", addPhotoBtnState=${if (uiState.photoList.size < uiState.addablePhotoNum) AddPhotoEnabled else AddPhotoDisabled}")
          append(", sendBtnState=${uiState.toState()}")
          append(")")
        }
      }"
    )

    // The close icon changes only when the input state changes. For example, going from Empty to
    // Filled raises alpha from 0.2 to 1.0 and attaches the click handler, and going back removes
    // the handler.
    if (lastUiState?.toState() != uiState.toState()) {
      val input = uiState.toState()
      if (input == UIState.InputState.Empty) {
        binding.closeIcon.run {
          setAlpha(0.2f)
          setOnClickListener(null)
        }
      } else if (input == UIState.InputState.Filled) {
        binding.closeIcon.run {
          setAlpha(1.0f)
          setOnClickBlock(
            AddInfoShortcutViewBackClick(this@AddInfoShortcutView)
          )
        }
      }
    }

    // Text is written only when it differs. Calling setText fires AddInfoTextWatcher and resets
    // the cursor, so doing it on every keystroke would echo the user's own input back.
    if (binding.inputEdit.text.toString() != uiState.input) {
      binding.inputEdit.setText(uiState.input)
      // The cursor move is posted so it runs on a later main-thread pass, after setText has
      // replaced the content.
      ExtensionUtils.post(AddInfoShortcutViewMoveCursorToEnd(this, uiState))
    }

    photoAdapter.submitList(uiState.photoList)
    // The photo row is hidden while the list is empty.
    setVisible(binding.recyclerList, uiState.photoList.isNotEmpty())
    // With addablePhotoNum 3, two photos keep both buttons enabled and a third disables both.
    when (uiState.photoList.size < uiState.addablePhotoNum) {
      true -> AddPhotoEnabled
      false -> AddPhotoDisabled
    }.also { t ->
      when (t) {
        AddPhotoDisabled -> {
          with(binding.submitButton) {
            setState(AddInfoPanelBtn.UiState.DisabledState(albumIcon, albumText))
          }
          binding.addInfoButton.setState(
            AddInfoPanelBtn.UiState.DisabledState(
              takePhotoIcon, takePhotoText
            )
          )
        }

        AddPhotoEnabled -> {
          binding.submitButton.setState(AddInfoPanelBtn.UiState.NormalState(albumIcon, albumText))
          binding.addInfoButton.setState(
            AddInfoPanelBtn.UiState.NormalState(
              takePhotoIcon, takePhotoText
            )
          )
        }
      }
    }
    // The stored state is used for the close-icon comparison on the next render.
    lastUiState = uiState
  }

  override val rootView: View get() = binding.root

  companion object {
    /**
     * The entrance and exit animations get alpha spans of 0.1 and 0.5.
     */
    val showAlphaRange = 0f to 0.1f
    val hideAlphaRange = 0f to 0.5f
  }
}
