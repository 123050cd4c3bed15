/*
 * Click handler that forwards reload clicks to the fragment's onReload and ignores the clicked
 * view.
 */
package com.pribelor.business.ppl.livetutor

import android.view.View

class LiveTutorFragmentReloadClick(private val fragment: LiveTutorFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.onReload()
    }

}
