/*
 * Click handler that closes the given ChangeAccountHintDialog when any view is clicked.
 */
package com.ss.android.business.account.widget

import android.view.View

class SolvingPageChangeAccountHintDialogInitView1(private val dialog: ChangeAccountHintDialog): (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismissDialog()
    }
}
