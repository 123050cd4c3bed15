/*
 * Reports soft-keyboard visibility and height for a window by hooking its decor view through
 * ViewCompat. Above API 29 a height listener is driven by a WindowInsetsAnimation callback:
 * onPrepare predicts the coming visibility, onProgress reports the IME bottom inset each frame,
 * and onEnd reports height 0 if the keyboard ended hidden. bindKeyboardListener instead installs
 * an apply-insets listener that turns inset changes into shown and hidden calls, dropping repeats
 * within 500 ms. Each heightResolver maps the raw pixel height before it reaches a listener, and a
 * null listener clears the matching callbacks instead of installing new ones.
 */
package com.ss.android.common.utility.keyboard

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.ss.android.common.utility.extension.ExtensionUtils
import logging.AppLoggerHolder

object KeyBoardDetectorCompat {

    private const val TAG = "KeyBoardDetectorCompat"
    /**
     * A zero result from masking an animation's typeMask with the IME type means the animation
     * does not involve the keyboard.
     */
    const val NONE = 0


    /**
     * 用于检测键盘可见性的监听
     **/
    fun detectVisible(window: Window?, callback: ((Boolean) -> Unit)?) {
        bindKeyboardListener(window, null, callback) { it }
    }


    /**
     * 观测键盘高度变化情况
     *
     * @param window           当前界面依赖的window
     * @param listener         键盘状态高度变化监听器
     * @param visibilityListener 旧版本注册监听
     */
    fun observeHeightChange(
            window: Window?,
            listener: KeyboardHeightListener?,
            visibilityListener: KeyboardVisibilityListener?,
            visibilityCallback: ((Boolean) -> Unit)?,
    ) {
        // Uses an identity resolver, so listeners get the raw IME height in pixels.
        observeHeightChangeByVersion(window, listener, visibilityListener, visibilityCallback) { it }
    }

    /**
     * 观测键盘高度变化情况,注册监听，如果需要按版本走不同逻辑，则用这个方法
     *
     * @param window           当前界面依赖的window
     * @param listener         键盘状态高度变化监听器
     * @param visibilityListener 旧版本注册监听
     * @param heightResolver 获取键盘高度的实现，返回为高度，单位为px
     */
    fun observeHeightChangeByVersion(
            window: Window?,
            listener: KeyboardHeightListener?,
            visibilityListener: KeyboardVisibilityListener?,
            visibilityCallback: ((Boolean) -> Unit)?,
            heightResolver: (imeHeight: Int) -> Int
    ) {
        // On API 29 and below only visibilityListener is used, through the apply-insets listener;
        // listener and visibilityCallback are not used on this path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // 29之前仍然用旧的监听方式
            bindKeyboardListener(window, visibilityListener, null, heightResolver)
        } else {
            if (window == null) return
            // A null listener removes any animation callback on the decor view and installs
            // nothing.
            if (listener == null) {
                ViewCompat.setWindowInsetsAnimationCallback(window.decorView, null)
                return
            }

            // DISPATCH_MODE_STOP keeps the animation from being dispatched further to the decor
            // view's children.
            ViewCompat.setWindowInsetsAnimationCallback(
                    window.decorView,
                    object : WindowInsetsAnimationCompat.Callback(
                            WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
                    ) {

                        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                            if ((animation.typeMask and WindowInsetsCompat.Type.ime()) == NONE) {
                                return
                            }
                            // onPrepare runs before the layout moves to the end state, so root
                            // insets still show the start state; inverting it gives the state the
                            // keyboard is heading to, e.g. hidden at the start means true is
                            // reported.
                            val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)
                            val imeShowing = rootInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true
                            visibilityCallback?.invoke(!imeShowing)
                        }

                        override fun onProgress(
                                insets: WindowInsetsCompat,
                                runningAnimations: MutableList<WindowInsetsAnimationCompat>
                        ): WindowInsetsCompat {
                            val windowInsets = insets.toWindowInsets()
                            // Passes this frame's interpolated insets through the decor view's own
                            // onApplyWindowInsets and reads the IME bottom inset from the result,
                            // so the reported height follows the animation frame by frame.
                            val rootWindowInsets = window.decorView.onApplyWindowInsets(
                                windowInsets
                            )
                            if (rootWindowInsets != null) {
                                val rootInsets = WindowInsetsCompat.toWindowInsetsCompat(
                                    rootWindowInsets,
                                    null
                                )
                                val imeVisible = rootInsets.isVisible(WindowInsetsCompat.Type.ime())
                                val imeHeight =
                                    rootInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom

                                AppLoggerHolder.debug(
                                    TAG,
                                    "【animationCallback】imeVisible: $imeVisible, imeHeight: $imeHeight"
                                )
                                listener.onHeightChanged(heightResolver.invoke(imeHeight))
                            }
                            // The incoming insets are returned unchanged; the decor view's result
                            // is used only for measuring.
                            return insets
                        }

                        override fun onEnd(animation: WindowInsetsAnimationCompat) {
                            // The end check goes through ExtensionUtils.postTask; when it runs it
                            // reports a resolved height of 0 only if this was an IME animation and
                            // the root insets show the keyboard hidden.
                            ExtensionUtils.postTask({
                                // 结束的时候再判断一次，键盘已收起则回调高度0
                                if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != NONE) {
                                    val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)
                                    if (rootInsets != null && !rootInsets.isVisible(WindowInsetsCompat.Type.ime())) {
                                        AppLoggerHolder.debug(
                                            TAG,
                                            "【animationCallback】 onEnd ime not visible"
                                        )
                                        listener.onHeightChanged(heightResolver.invoke(0))
                                    }
                                }
                            }, null)
                        }
                    }
            )
        }
    }

    /**
     * 模拟旧的[KeyboardVisibilityListener.onKeyboardShown]和[KeyboardVisibilityListener.onKeyboardHidden]
     */
    fun bindKeyboardListener(
            window: Window?,
            listener: KeyboardVisibilityListener?,
            visibilityCallback: ((Boolean) -> Unit)?,
            heightResolver: (imeHeight :Int) ->Int
    ) {
        if (window == null) {
            return
        }
        // With no visibility listener the apply-insets listener is removed, and the animation
        // callback too when a visibility callback was passed; nothing new is installed.
        if (listener == null) {
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
            if (visibilityCallback != null) {
                ViewCompat.setWindowInsetsAnimationCallback(window.decorView, null)
            }
            return
        }

        // SDK29之后通过键盘动画回调通知可见性变化
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && visibilityCallback != null) {
            ViewCompat.setWindowInsetsAnimationCallback(
                    window.decorView,
                    object : WindowInsetsAnimationCompat.Callback(
                            WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
                    ) {

                        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                            if ((animation.typeMask and WindowInsetsCompat.Type.ime()) == NONE) {
                                return
                            }
                            val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)
                            val imeShowing = rootInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true
                            // Reports the predicted end visibility in the same way as
                            // observeHeightChangeByVersion; onProgress leaves insets untouched
                            // because this callback only tracks visibility.
                            visibilityCallback.invoke(!imeShowing)
                        }

                        override fun onProgress(
                                insets: WindowInsetsCompat,
                                runningAnimations: MutableList<WindowInsetsAnimationCompat>
                        ): WindowInsetsCompat {
                            return insets
                        }
                    }
            )
        }
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView,object :OnApplyWindowInsetsListener{
            // Timestamps of the last reported show and hide, used to drop a repeat of the same
            // event within 500 ms; 0 means no recent event of that kind.
            var lastShownTime :Long = 0
            var lastHiddenTime :Long = 0

            override fun onApplyWindowInsets(
                    v: View,
                    insets: WindowInsetsCompat
            ): WindowInsetsCompat {
                val windowInsets = insets.toWindowInsets()
                val rootWindowInsets = window.decorView.onApplyWindowInsets(
                    windowInsets
                )
                if (rootWindowInsets != null) {
                    val rootInsets = WindowInsetsCompat.toWindowInsetsCompat(
                            rootWindowInsets,
                            null
                    )
                    val imeVisible = rootInsets.isVisible(WindowInsetsCompat.Type.ime())
                    // Height is forced to 0 whenever the IME is not visible, so every hide call
                    // resolves a height of 0.
                    val imeHeight =
                            if (imeVisible) rootInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom else 0
                    AppLoggerHolder.debug(
                        TAG,
                        "detectVisible, imeVisible: $imeVisible, imHeight: ${
                            rootInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                        }"
                    )
                    if (imeVisible) {
                        // A visible IME with zero height is ignored and leaves both timestamps
                        // untouched.
                        if(imeHeight ==0) return insets
                        val time = System.currentTimeMillis()
                        // Example: a show at t=1000 sets lastShownTime to 1000 and clears
                        // lastHiddenTime, so another show at t=1300 is dropped while a hide at
                        // t=1400 is still reported.
                        if(time -lastShownTime<500){
                            return insets
                        }else{
                            lastShownTime = time
                            lastHiddenTime = 0
                        }
                        AppLoggerHolder.debug(TAG,"call onSoftKeyboardShow")
                        listener.onKeyboardShown(
                            heightResolver.invoke(imeHeight)
                        )
                    } else {
                        // Hides are debounced the same way, and a reported hide clears
                        // lastShownTime so the next show passes.
                        val time = System.currentTimeMillis()
                        if(time -lastHiddenTime<500){
                            return insets
                        }else{
                            lastShownTime = 0
                            lastHiddenTime = time
                        }
                        AppLoggerHolder.debug(TAG,"call onSoftKeyboardHide")
                        listener.onKeyboardHidden(
                                heightResolver.invoke(imeHeight)
                        )
                    }
                }
                // Insets are returned as received on every path, so this listener observes without
                // consuming them.
                return insets
            }
        })


    }



}
