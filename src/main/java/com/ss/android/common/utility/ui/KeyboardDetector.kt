/*
 * Infers whether the soft keyboard is showing, and how tall it is, on each global layout pass. It
 * compares the root view's height, minus the status bar and the stable bottom inset, with the
 * window's visible display frame. While the keyboard shows, the height is raised to a minimum. The
 * raw, current and maximum heights are persisted to "keyboard.info" storage and mirrored in
 * KeyboardHeightStore. OnKeyboardStateChangeListener instances are told of height changes and of
 * open/close transitions. After a close, the layout listener is removed if listening is set, and
 * listeners are cleared on ON_DESTROY of an observed lifecycle.
 */
package com.ss.android.common.utility.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import lib.common.base.ui.foundation.storage.StorageManager
import lib.common.base.ui.foundation.view.KeyboardHeightStore
import lib.common.base.ui.foundation.view.ReflectionHack
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

class KeyboardDetector(private val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener,
    LifecycleObserver {
    /**
     * Reused on every pass as the output of getWindowVisibleDisplayFrame.
     */
    private var visibleFrame = Rect()
    private var keyboardHeight = 0
    /**
     * Copy-on-write, so listeners may be added or removed while a notification loop iterates.
     */
    private var stateListeners = CopyOnWriteArrayList<OnKeyboardStateChangeListener>()
    private var keyboardShowing = false
    private var listening = false
    /**
     * While true, the close notification is skipped; any pass that sees the keyboard showing
     * resets it.
     */
    private var ignoreClose = false
    /**
     * Lower bound for the height while the keyboard is shown.
     */
    private var minKeyboardHeight = NotchUtil.getNotchMinHeight(BaseApplication.instance.applicationContext)
    /**
     * Last raw height above the threshold, recorded before the minimum clamp, unlike
     * keyboardHeight.
     */
    private var lastKeyboardHeight = 0

    private fun unregisterLayoutListener() {
        listening = false
        if (rootView.viewTreeObserver.isAlive) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAllStateListener() {
        stateListeners.clear()
    }

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame)

        var statusBarHeight = 0
        val appContext = BaseApplication.instance
        // With a frame top of 0 nothing is subtracted; otherwise the larger of the frame top and
        // the reported status bar height is used.
        if (visibleFrame.top != 0) {
            statusBarHeight = max(visibleFrame.top, UIUtils.getStatusBarHeight(appContext))
        }
        // bottom of View.mAttachInfo.mStableInsets, 0 when it cannot be read
        val stableInsetBottom = try {
            // The Field objects are cached in ReflectionHack, so the lookup happens once; any
            // exception, including a failed cast, gives 0.
            if (ReflectionHack.attachInfoField == null) {
                ReflectionHack.attachInfoField = View::class.java.getDeclaredField("mAttachInfo")
                ReflectionHack.attachInfoField?.isAccessible = true
            }
            val attachInfo = ReflectionHack.attachInfoField?.get(rootView)
            if (attachInfo != null) {
                if (ReflectionHack.stableInsetsField == null) {
                    ReflectionHack.stableInsetsField = attachInfo.javaClass.getDeclaredField("mStableInsets")
                    ReflectionHack.stableInsetsField?.isAccessible = true
                }
                (ReflectionHack.stableInsetsField?.get(attachInfo) as Rect).bottom
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }
        // Example: height 2000, status bar 80, inset 120 and visible height 1000 give 800, so
        // showing; a visible height of 1800 gives 0, so hidden.
        var heightDiff = rootView.height - statusBarHeight - stableInsetBottom
        heightDiff -= visibleFrame.height()
        val isShowing = heightDiff > 0
        if (isShowing) {
            ignoreClose = false
        }
        //logic for keyboard height
        if (heightDiff > (0 + 100 * appContext.resources.displayMetrics.density + 0.5F).toInt() && lastKeyboardHeight != heightDiff) {
            lastKeyboardHeight = heightDiff
            if (KeyboardHeightStore.actualKeyboardHeight != heightDiff) {
                StorageManager.getStorage("keyboard.info").putInt("sp.key.keyboard.actualheight", heightDiff)
                KeyboardHeightStore.actualKeyboardHeight = heightDiff
            }
        }
        if (isShowing) {
            // Example: a raw 500 with minKeyboardHeight 600 becomes 600. Hidden passes keep 0 or a
            // negative value.
            heightDiff = max(heightDiff, minKeyboardHeight)
        }
        //keyboardHeightChanged or not
        val heightChanged = keyboardHeight != heightDiff && isShowing
        if (heightChanged) {
            val oldKeyboardHeight = keyboardHeight
            keyboardHeight = heightDiff
            if (KeyboardHeightStore.keyboardHeight != keyboardHeight) {
                val storage = StorageManager.getStorage("keyboard.info")
                storage.putInt("sp.key.keyboard.height", keyboardHeight)
                // load the stored height when the cached one is unset or the default 275
                if (KeyboardHeightStore.keyboardHeight == 0 || KeyboardHeightStore.keyboardHeight == 275) {
                    KeyboardHeightStore.keyboardHeight =
                        StorageManager.getStorage("keyboard.info").getInt("sp.key.keyboard.height", 275)
                }
                if (KeyboardHeightStore.keyboardHeight == 0) {
                    KeyboardHeightStore.keyboardHeight = 275
                }
                // The stored max is taken over the previously cached height, the stored max
                // (default 275) and the new height, before the cache is overwritten below.
                storage.putInt(
                    "sp.key.keyboard.maxheight",
                    max(
                        max(
                            KeyboardHeightStore.keyboardHeight,
                            StorageManager.getStorage("keyboard.info").getInt("sp.key.keyboard.maxheight", 275)
                        ),
                        keyboardHeight
                    )
                )
                KeyboardHeightStore.keyboardHeight = keyboardHeight
            }
            // Sent to every listener regardless of wantKnowKeyboardState, and before the open
            // callback.
            notifyHeightChanged(oldKeyboardHeight, heightDiff)
        }
        // A height change while the keyboard is already open re-sends onKeyboardOpened with the
        // new height.
        if (keyboardShowing != isShowing || heightChanged) {
            keyboardShowing = isShowing
            when {
                isShowing -> for (l in stateListeners) {
                    if (l.wantKnowKeyboardState()) {
                        l.onKeyboardOpened(keyboardHeight)
                    }
                }
                !ignoreClose -> for (l in stateListeners) {
                    if (l.wantKnowKeyboardState()) {
                        l.onKeyboardClosed()
                    }
                }
            }
            if (!isShowing) {
                // After a close, layouts are no longer observed until the listener is registered
                // again.
                if (listening) unregisterLayoutListener()
            }
        }
    }

    private fun notifyHeightChanged(oldKeyboardLayout: Int, keyboardLayout: Int) {
        for (l in stateListeners) {
            l.onKeyboardHeightChanged(oldKeyboardLayout, keyboardLayout)
        }
    }
}
