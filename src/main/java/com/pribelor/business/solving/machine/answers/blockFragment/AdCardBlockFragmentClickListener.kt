/*
 * Adapts a no-argument unlock callback into a View click listener that ignores which view was
 * clicked.
 */
package com.pribelor.business.solving.machine.answers.blockFragment

import android.view.View

class AdCardBlockFragmentClickListener(private val clickUnLock: () -> Unit) : (View) -> Unit{

    override fun invoke(it: View) {
        clickUnLock()
    }

}
