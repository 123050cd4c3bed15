/*
 * A click function object that dismisses the given FloatHintDialog, whichever view was clicked.
 */
package com.ss.android.business.account.widget

import android.view.View

class DismissClickListener constructor(private val dialog: FloatHintDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
