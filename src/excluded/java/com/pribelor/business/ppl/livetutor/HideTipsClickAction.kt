/*
 * Click listener that hides the fragment's recorder tips and ignores the clicked view.
 */
package com.pribelor.business.ppl.livetutor

import android.view.View

class HideTipsClickAction(private val fragment: LiveTutorFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.hideRecorderTips()
    }
}
