/*
 * Forwards every click to the card's recovery callback, ignoring the clicked view.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View

internal class RetryClickListener(
    private val owner: CymemexResultCard
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onRecoveryClick.invoke()
    }
}
