package com.ss.android.common.utility.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Clicks on [view] go to [onClick]; [onFingerDown] runs when a finger touches it and [onFingerUp]
 * when it lifts or the touch is cancelled. The touch itself is left to the view.
 */
@SuppressLint("ClickableViewAccessibility")
fun setPressListener(view: View, onClick: View.OnClickListener, onFingerDown: () -> Unit, onFingerUp: () -> Unit) {
    view.setOnClickListener(onClick)
    view.setOnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onFingerDown()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onFingerUp()
        }
        false
    }
}

fun View.setPressEffectClickListener(onClick: () -> Unit, onPress: () -> Unit, onRelease: () -> Unit) =
    setPressListener(this, { onClick() }, onPress, onRelease)
