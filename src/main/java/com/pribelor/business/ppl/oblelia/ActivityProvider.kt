package com.pribelor.business.ppl.oblelia

import androidx.fragment.app.FragmentActivity

/** Supplies the activity the dialog is currently attached to. */
internal class ActivityProvider(private val dialog: ObleLiaDialog) : () -> FragmentActivity? {

    /**
     * Read on every call rather than stored, so callers get null whenever the dialog has no
     * activity.
     */
    override fun invoke(): FragmentActivity? {
        return dialog.activity
    }
}
