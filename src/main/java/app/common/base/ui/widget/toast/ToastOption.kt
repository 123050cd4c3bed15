package app.common.base.ui.widget.toast

import app.toast.ToastManager

/** Where and how long a toast shows. */
typealias ToastOption = ToastManager.Config

fun ToastOption.showToast(message: String) = ToastManager.show(this, message)
