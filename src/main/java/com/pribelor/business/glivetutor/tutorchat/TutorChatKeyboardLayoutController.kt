/*
 * Keeps the chat input and content paddings in step with the soft keyboard and reports the
 * resulting bottom inset to the host. attach registers a layout listener and starts keyboard
 * tracking: up to Android 10 this uses a layout-based helper with adjust-resize, and above it a
 * window-insets binding. Keyboard callbacks store the height and call updateInsets, which pads
 * both views and forwards changed insets. detach undoes this and returns the height to zero. The
 * attached and keyboardListening flags make repeated attach, detach and start calls no-ops.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.os.Build
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.ss.android.common.utility.edgetoedge.createTarget36AwareImeHeightResolver
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.keyboard.SoftInputModeToken
import com.ss.android.common.utility.ui.PaddingUtils

/**
 * Providers are read on every update, so changes in focus or reservation take effect at the next
 * updateInsets.
 */
class TutorChatKeyboardLayoutController(
    val activityProvider: () -> FragmentActivity?,
    val windowProvider: () -> Window,
    val inputContainer: ChatInputView,
    val contentContainer: View,
    val initialInputHeightProvider: () -> Int,
    val nativeInputFocusedProvider: () -> Boolean,
    val reserveFullInputOccupationProvider: () -> Boolean,
    val bottomStableInsetProvider: () -> Int,
    val onKeyboardTransitionStart: (Boolean) -> Unit,
    val onContentBottomInsetChanged: (Int, Int, Boolean) -> Unit,
) : KeyboardVisibilityListener {
    var keyboardHeight: Int = 0
    var currentInsets: TutorChatKeyboardInsets? = null
    /**
     * When set, these frozen insets are reported instead of fresh ones, except while the keyboard
     * serves a non-native input; detach clears them.
     */
    var lockedInsets: TutorChatKeyboardInsets? = null
    var lastDispatchedInsets: TutorChatKeyboardInsets? = null
    var attached: Boolean = false
    var keyboardListening: Boolean = false
    var keyboardDetector: SoftInputModeToken? = null
    var softHideUtil: SoftHideKeyBoardUtil? = null
    val keyboardHeightResolver: (Int) -> Int = createTarget36AwareImeHeightResolver(
        TutorChatKeyboardHeightResolver(this),
        bottomStableInsetProvider,
        bottomStableInsetProvider,
    )
    /**
     * Takes the provider value if positive, else the container height if positive, else null when
     * the view has no size yet; once set, cacheInputHeight keeps it.
     */
    var cachedInputHeight: Int? = initialInputHeightProvider()
        .takeIf { it > 0 }
        ?: inputContainer.height.takeIf { it > 0 }
    var inputHeight: Int = PositiveValueResolver.firstPositive(
        inputContainer.height,
        0,
        cachedInputHeight,
    )
    val layoutChangeListener: ChatLayoutChangeListener = ChatLayoutChangeListener(this)

    fun updateInsets() {
        // Example with an 800 px keyboard and a 120 px input, not reserving full occupation. With
        // native focus, the input gets 800 padding, the content 120, and bottomInset is
        // 800+120-120=800 with keyboardHeight 680. Without native focus, the input gets no padding
        // and bottomInset is 800-120=680.
        val nativeKeyboardVisible = keyboardHeight > 0 && nativeInputFocusedProvider()
        val nativeInputBottomInset = if (nativeKeyboardVisible) keyboardHeight else 0
        PaddingUtils.setBottomPadding(nativeInputBottomInset, inputContainer)
        val reserveFullInputOccupation = reserveFullInputOccupationProvider()
        // With full occupation the content gets no padding, so the whole input height is counted
        // in the inset instead.
        val reservedInputHeight = if (reserveFullInputOccupation) {
            0
        } else {
            cachedInputHeight ?: inputHeight
        }
        PaddingUtils.setBottomPadding(reservedInputHeight, contentContainer)
        val rawBottomInset = if (reserveFullInputOccupation) {
            (nativeInputBottomInset + inputHeight).coerceAtLeast(0)
        } else {
            (nativeInputBottomInset + inputHeight - reservedInputHeight)
                .coerceAtLeast(0)
        }
        val keyboardVisible = keyboardHeight > 0
        val keyboardHeightValue = (keyboardHeight - reservedInputHeight).coerceAtLeast(0)
        val bottomInset = when {
            keyboardVisible && !nativeKeyboardVisible -> keyboardHeightValue
            rawBottomInset >= 0 -> rawBottomInset
            else -> 0
        }
        // Locked insets are kept unless the keyboard is open for a non-native input.
        currentInsets = TutorChatKeyboardInsets(
            bottomInset,
            keyboardHeightValue,
            keyboardVisible,
        ).let { nextInsets ->
            val locked = lockedInsets
            if (locked != null && (!keyboardVisible || nativeKeyboardVisible)) locked else nextInsets
        }
        // The callback fires only when the new insets differ, by equals, from the last dispatched
        // ones.
        if (lastDispatchedInsets != currentInsets) {
            lastDispatchedInsets = currentInsets
            onContentBottomInsetChanged(
                currentInsets!!.bottomInset,
                currentInsets!!.keyboardHeight,
                currentInsets!!.keyboardVisible,
            )
        }
    }

    fun cacheInputHeight() {
        // The cache is filled once; later calls keep the first positive height even if the input
        // grows.
        if (cachedInputHeight != null) {
            return
        }
        cachedInputHeight = initialInputHeightProvider()
            .takeIf { it > 0 }
            ?: inputHeight.takeIf { it > 0 }
    }

    fun resumeKeyboardListening() {
        if (!attached) {
            return
        }
        // Not listening yet, so a full start is needed; this also retries a start that found no
        // activity.
        if (!keyboardListening) {
            startKeyboardListening()
            return
        }
        // Up to Android 10 the layout helper stays registered; above it, the window listener is
        // bound again on each resume.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return
        }
        keyboardListening = true
        KeyBoardDetectorCompat.bindKeyboardListener(
            windowProvider(),
            this,
            onKeyboardTransitionStart,
            keyboardHeightResolver,
        )
    }

    fun detach() {
        if (!attached) {
            return
        }
        attached = false
        inputContainer.removeOnLayoutChangeListener(layoutChangeListener)
        if (keyboardListening) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                softHideUtil?.release()
                softHideUtil = null
            } else {
                KeyBoardDetectorCompat.detectVisible(windowProvider(), onKeyboardTransitionStart)
            }
            keyboardDetector?.release()
            keyboardDetector = null
            keyboardListening = false
            // Resets the height to zero and pushes insets so the host drops keyboard padding.
            // lockedInsets is cleared only after this, so this last update still reports locked
            // values if any are set.
            if (keyboardHeight != 0) {
                keyboardHeight = 0
                updateInsets()
            }
        }
        lockedInsets = null
    }

    fun startKeyboardListening() {
        if (keyboardListening) {
            return
        }
        // Up to Android 10 the keyboard is tracked through the activity's layout instead of window insets.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // Without an activity nothing is acquired and keyboardListening stays false, so a
            // later resume can retry.
            val activity = activityProvider() ?: return
            // 16 is SOFT_INPUT_ADJUST_RESIZE.
            keyboardDetector = SoftInputModeToken.SoftInputModeFactory.acquire(activity, 16)
            val keyboardHelper: SoftHideKeyBoardUtil? = SoftHideKeyBoardUtil(activity, false)
            keyboardHelper?.setStateListenerWithResolver(this, keyboardHeightResolver)
            softHideUtil = keyboardHelper
            if (softHideUtil == null) {
                keyboardDetector?.release()
                keyboardDetector = null
                return
            }
            keyboardListening = true
            return
        }
        keyboardListening = true
        KeyBoardDetectorCompat.bindKeyboardListener(
            windowProvider(),
            this,
            onKeyboardTransitionStart,
            keyboardHeightResolver,
        )
    }

    fun attach() {
        if (attached) {
            return
        }
        attached = true
        inputContainer.addOnLayoutChangeListener(layoutChangeListener)
        // Refreshes inputHeight from the current layout before caching, so cacheInputHeight and
        // the first updateInsets see a real size when the view is already measured.
        inputHeight = PositiveValueResolver.firstPositive(
            inputContainer.height,
            inputHeight,
            cachedInputHeight,
        )
        cacheInputHeight()
        startKeyboardListening()
        updateInsets()
    }

    fun redispatchInsets() {
        // Sends the current insets again even when unchanged, skipping the comparison in
        // updateInsets; lastDispatchedInsets is left as is.
        val insets = currentInsets
        if (insets == null) {
            updateInsets()
            return
        }
        onContentBottomInsetChanged(
            insets.bottomInset,
            insets.keyboardHeight,
            insets.keyboardVisible,
        )
    }

    override fun onKeyboardShown(keyboardHeight: Int) {
        if (this.keyboardHeight != keyboardHeight) {
            this.keyboardHeight = keyboardHeight
            updateInsets()
        }
    }

    override fun onKeyboardHidden(keyboardTop: Int) {
        if (keyboardHeight != 0) {
            keyboardHeight = 0
            updateInsets()
        }
    }
}
