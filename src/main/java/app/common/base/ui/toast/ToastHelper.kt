package app.common.base.ui.toast

import app.toast.ToastManager

/** A plain toast on the page that is on screen. */
class ToastHelper private constructor(private val builder: ToastManager.ToastBuilder) {
    fun show(message: String) = builder.showCommon(message)

    companion object {
        fun create() = ToastHelper(ToastManager.builder())
    }
}
