package com.pribelor.business.solving.history

import androidx.lifecycle.Observer
import app.toast.ToastManager

/** A failed load of the detail page's question: its message is shown as a toast. */
object ChatAnswerObserver : Observer<String?> {
    override fun onChanged(value: String?) {
        if (!value.isNullOrEmpty()) {
            ToastManager.show(ToastManager.Config.create(), value)
        }
    }
}
