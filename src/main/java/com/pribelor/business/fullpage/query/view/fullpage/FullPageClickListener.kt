/*
 * Adapts a no-argument lambda to View.OnClickListener, ignoring which view was clicked.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import android.view.View

class FullPageClickListener(
    private val onClickAction: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        onClickAction()
    }
}
