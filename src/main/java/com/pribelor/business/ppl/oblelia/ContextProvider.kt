package com.pribelor.business.ppl.oblelia

import android.content.Context

/** Supplies the context the dialog is currently attached to. */
internal class ContextProvider(private val dialog: ObleLiaDialog) : () -> Context? {

    /**
     * Read on every call rather than stored, so callers get null whenever the dialog has no
     * context.
     */
    override fun invoke(): Context? {
        return dialog.context
    }
}
