/*
 * Sends every click on the view it is attached to to the result card's onRecoveryClick, whichever
 * view was clicked.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View

class GuideButtonClickListener(
    private val owner: CymemexResultCard,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.onRecoveryClick()
    }
}
