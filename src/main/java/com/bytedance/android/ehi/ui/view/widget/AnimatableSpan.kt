package com.bytedance.android.ehi.ui.view.widget

/**
 * A span that runs an animation inside text: it can be started, stopped and report its progress.
 */
interface AnimatableSpan {
    fun play()

    fun cancel()

    fun setProgressListener(listener: ((Float) -> Unit)?)
}
