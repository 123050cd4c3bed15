/*
 * Builds and drives the add-info input panel. The init block wires the photo buttons, the photo
 * list, the text watcher, the root click, the keyboard insets callback and the navigation bar,
 * then plays the open animation. render applies each UIState to the bindings, and compares it with
 * lastUiState so the send button is only rewired when its state changes. handleEffect handles
 * one-off events: the photo-limit event plays the close animation, whose listener sends BackAction
 * partway through. ConfirmEvent and ShowErrorEvent set viewFlag, which InsetsPaddingCallback reads
 * to decide whether keyboard movement still changes the bottom padding.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer.view

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import animation.easeOutStrong
import animation.linear
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.ui.binding2.AddInfoInputBinding
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.shortcut.addinfo.uilayer.component.AddInfoPanelBtn.ButtonState
import com.pribelor.business.ppl.shortcut.addinfo.uilayer.component.photolist.PhotoListAdapter
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.resolveDrawable
import com.ss.android.common.utility.extension.runOnMainThread
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.customWhenPressed
import com.ss.commonbusiness.context.mvi.MVIView
import res.DrawableResolver
import kotlin.jvm.internal.Ref
import logging.Logger
import ui.click.setOnClickBlock
import photo.upload.Action
import addinfo.AddPhotoAvailable
import addinfo.AddPhotoLimitReached
import photo.upload.Event
import addinfo.UIState
import addinfo.UIState.SubmitState.SubmitDisabled
import addinfo.UIState.SubmitState.SubmitEnabled
import ui.spec.TextSpec

class AddInfoShortcutView(
    val binding: AddInfoInputBinding,
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager?
) : MVIView<UIState>(fragmentManager, reduce) {

    /**
     * The animation listeners use only the width of each range (second minus first) and its first
     * value as an offset. Example: the open width is 0.1, so root alpha reaches full at 10% of the
     * 500 ms run (about 50 ms), while the scale keeps running to the end.
     */
    companion object {
        val openRange = 0F to 0.1F
        val closeRange = 0F to 0.5F
    }

    val photoListAdapter = PhotoListAdapter(reduce)
    val context = binding.root.context

    /**
     * Runs linearly from 0 to 1. Easing is applied in the listeners through interpolator, so scale
     * and alpha can both be worked out from the same raw value.
     */
    val openAnimator =
        ValueAnimator().apply {
            duration = 500
            interpolator = linear()
        }
    /**
     * Easing curve shared by the open and close listeners, applied to the clamped raw ratio.
     */
    val interpolator = easeOutStrong()
    val closeAnimator =
        ValueAnimator().apply {
            duration = 500
            interpolator = linear()
        }

    val albumText = TextSpec.TextResID(R.string.ui_standard_album)
    val takePhotoText = TextSpec.TextResID(R.string.ui_standard_take_photo)
    val albumIcon = context.resolveDrawable(drawableResID = R.drawable.ppl_add_info_panel_album)
    val takePhotoIcon =
        context.resolveDrawable(drawableResID = R.drawable.ppl_add_info_panel_take_phot)

    /**
     * Null before the first render, so the submit-state comparison differs on that first call and
     * the send button gets its alpha and listener.
     */
    var lastUiState: UIState? = null

    /**
     * Read by InsetsPaddingCallback on every insets animation frame. handleEffect replaces it
     * through copy rather than changing it in place.
     */
    var viewFlag =
        ViewFlag()

    init {
        binding.apply {
            addInfoTakePhotoBtn.apply {
                val clickCommand = Action.RetryAction.instance
                // Starts enabled. render disables both photo buttons once the photo count reaches
                // addablePhotoNum.
                setUiState(state = ButtonState.Enabled(icon = takePhotoIcon, text = takePhotoText))
                // The press-down and press-up handlers get the same icon and text, so they can
                // redraw the button's pressed look with them.
                customWhenPressed(
                    onClick = ActionClickListener(this@AddInfoShortcutView, clickCommand),
                    onActionUp = PanelBtnActionUpHandler(this, takePhotoIcon, takePhotoText),
                    onActionDown = PanelBtnActionDownHandler(this, takePhotoIcon, takePhotoText)
                )
            }
            addInfoAlbumBtn.apply {
                val clickCommand =
                    Action.OpenAlbumAction.instance
                setUiState(state = ButtonState.Enabled(icon = albumIcon, text = albumText))
                customWhenPressed(
                    onClick = ActionClickListener(this@AddInfoShortcutView, clickCommand),
                    onActionUp = PanelBtnActionUpHandler(this, albumIcon, albumText),
                    onActionDown = PanelBtnActionDownHandler(this, albumIcon, albumText)
                )
            }
            addInfoPhotoList.apply {
                // With change animations off, items that submitList updates in place, such as a
                // photo whose upload status changes, are redrawn without a cross-fade.
                itemAnimator =
                    DefaultItemAnimator().apply { supportsChangeAnimations = false }
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = photoListAdapter
            }
            inputField.addTextChangedListener(AddInfoTextWatcher(this@AddInfoShortcutView))

            root.apply {
                // Bottom padding starts at the navigation bar height. InsetsPaddingCallback
                // overwrites it while the keyboard animates, and FinishEvent sets it back to this
                // value.
                setPadding(paddingLeft,paddingTop, paddingRight,ScreenUtils.getNavigationBarHeight(
                    context
                ))
                setOnClickBlock(RootClickHandler(this@AddInfoShortcutView))
                ViewCompat.setWindowInsetsAnimationCallback(this, InsetsPaddingCallback(this@AddInfoShortcutView, this))
                // Focusing the input at creation lets the keyboard open, which drives
                // InsetsPaddingCallback.
                binding.inputField.requestFocus()
            }

            navigationBar.apply {
                val titleView =
                    GTextView(
                        context, null, 6, 0
                    ).apply {
                        setTextStyle(textStyle = TextStyle.H6_semi_bold)
                        setTextColor(context.getColor(R.color.ui_standard_color_grey_text1))
                        gravity = Gravity.CENTER_VERTICAL
                        text = context.getString(R.string.ppl_shortcut_add_info)
                    }
                val titleIconLayoutParams =
                    FrameLayout
                        .LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // 16 dp start margin for the title, converted to pixels with the
                            // application context.
                            marginStart = UIUtils.dp2px(BaseApplication.appContext, 16).toInt()
                        }
                val secondIcon =
                    DrawableResolver.getDrawable(
                        context, R.drawable.ui_standard_round_close_grey_fill
                    )
                layoutIcon(titleView, titleIconLayoutParams)
                setRightIcon(iconDrawable = secondIcon, clickListener = CloseClickHandler(this@AddInfoShortcutView))
            }

            // Both animators are stopped before the open run starts. The open listener is added
            // here only, so it is attached once for the life of the view.
            openAnimator.cancel()
            closeAnimator.cancel()
            openAnimator.addUpdateListener(
                OpenPanelAnimatorListener(
                    this@AddInfoShortcutView,
                    openRange.second.minus(openRange.first)
                )
            )
            openAnimator.setFloatValues(0F, 1F)
            openAnimator.start()
        }
    }

    /**
     * Runs each one-off UI event and logs it first. Events not matched below are ignored.
     */
    override fun handleEffect(effect: UiEvent) {
        Logger.AppLoggerHolder.d("AddInfoShortcutView", "#uiEvent# $effect")
        when (effect) {
            // Stops any running animation and hides the keyboard, then runs the close animation;
            // its listener sends BackAction once the raw ratio reaches 0.5.
            Event.ShowPhotoLimitEvent.instance -> {
                openAnimator.cancel()
                closeAnimator.cancel()
                KeyBoardUtils.hideKeyBoard(context)
                // Each close run gets a new BooleanRef. Its listener sets it after sending
                // BackAction, so that listener sends BackAction at most once.
                val hasSendClosePage = Ref.BooleanRef()
                // The close width is 0.5, so root alpha fades out over the first half of the run
                // while the scale shrinks over all of it.
                val vCloseRange =
                    (closeRange.second.minus(closeRange.first))
                closeAnimator.addUpdateListener(
                    ClosePanelAnimatorListener(
                        hasSendClosePage,
                        this, vCloseRange
                    )
                )
                closeAnimator.setFloatValues(0F, 1F)
                closeAnimator.start()
            }

            // Sets the bottom padding back to the navigation bar height, dropping any padding left
            // from the keyboard.
            Event.FinishEvent.instance -> {
                binding.root.apply {
                    setPadding(paddingLeft,paddingTop, paddingRight,ScreenUtils.getNavigationBarHeight(
                        context
                    ))
                }
            }

            // Lets keyboard insets drive the bottom padding again.
            Event.ShowErrorEvent.instance -> {
                viewFlag = viewFlag.copy(stopListenKeyBoard = false)
            }
            // Freezes the bottom padding. InsetsPaddingCallback skips its updates while this flag
            // is true.
            Event.ConfirmEvent.instance -> {
                viewFlag = viewFlag.copy(stopListenKeyBoard = true)
            }
        }
    }

    /**
     * Applies a full UIState to the views, then stores it as lastUiState for the next comparison.
     */
    override fun render(state: UIState) {
        // Despite its name, remainPhotoNum is the total addable count, compared with the list
        // size. Example: with 3 addable, 2 photos means adding is still available, and 3 photos
        // means the limit is reached.
        val remainPhotoNum = state.addablePhotoNum
        val photoNum = state.photoList.size
        val addBtnUiState =
            if (photoNum < remainPhotoNum) {
                AddPhotoAvailable.instance
            } else {
                AddPhotoLimitReached.instance
            }
        // Short description of each photo for the log
        val photoListText =
            state.photoList.map { photo ->
                when (photo) {
                    is UIState.PhotoItem.Error -> "[Err-${photo.id}]"
                    is UIState.PhotoItem.Init -> "[Init-${photo.id}]"
                    is UIState.PhotoItem.Uploaded -> "[Uploaed-${photo.id} ${photo.url}]"
                    is UIState.PhotoItem.Uploading -> "[Uploading-${photo.id}]"
                }
            }
        Logger.AppLoggerHolder.d(
            "AddInfoShortcutView",
            "#handleUIState# UIState(input='${state.input}', inputUri='${state.inputUri}', photoList=$photoListText, remainPhotoNum=$remainPhotoNum, addPhotoBtnState=$addBtnUiState, sendBtnState=${state.submitState})"
        )
        // Alpha and the click listener are only reset when the submit state changes, so a new
        // SendBtnClickHandler is not attached on every render.
        if (lastUiState?.submitState != state.submitState) {
            when (state.submitState) {
                // Dimmed to 0.2, and the click listener is removed, so tapping does nothing.
                SubmitDisabled.instance -> {
                    binding.pressIcon.apply {
                        alpha = 0.2F
                        setOnClickListener(null)
                    }
                }
                SubmitEnabled.instance -> {
                    binding.pressIcon.apply {
                        alpha = 1F
                        setOnClickBlock(SendBtnClickHandler(this@AddInfoShortcutView))
                    }
                }
            }
        }
        // setText notifies the field's TextWatcher, AddInfoTextWatcher. Comparing first keeps text
        // the user has just typed, which already matches state.input, from being written back and
        // reported again.
        if(binding.inputField.text.toString() != state.input) {
            binding.inputField.setText(state.input)
            // Follow-up work with this same state is queued on the main thread after the text is
            // replaced.
            runOnMainThread(UpdateInputTask(this@AddInfoShortcutView,state), null)
        }
        photoListAdapter.submitList(state.photoList)
        // The photo list is hidden while there are no photos.
        binding.addInfoPhotoList.setVisible(state.photoList.isNotEmpty())
        // The two outcomes set both photo buttons together, so they always share one enabled or
        // disabled state.
        if (addBtnUiState == AddPhotoLimitReached.instance) {
            binding.addInfoAlbumBtn.setUiState(state = ButtonState.Disabled(icon = albumIcon, text = albumText))
            binding.addInfoTakePhotoBtn.setUiState(state = ButtonState.Disabled(icon = takePhotoIcon, text = takePhotoText))
        } else if (addBtnUiState == AddPhotoAvailable.instance) {
            binding.addInfoAlbumBtn.setUiState(state = ButtonState.Enabled(icon = albumIcon, text = albumText))
            binding.addInfoTakePhotoBtn.setUiState(state = ButtonState.Enabled(icon =takePhotoIcon , text = takePhotoText))
        }
        lastUiState = state
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * The default false means keyboard insets keep driving the root's bottom padding.
     */
    data class ViewFlag(val stopListenKeyBoard:Boolean = false)
}
