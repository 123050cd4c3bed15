/*
 * Flow collector that shows the recorder tips view, using the fragment's isLoaded flag as a
 * one-shot guard.
 */
package com.pribelor.business.ppl.livetutor

import android.view.View
import app.kit.android.ext.show
import com.renvenia.android.h.intelligence.R
import kotlinx.coroutines.flow.FlowCollector

class RecorderTipsCollector(private val fragment: LiveTutorFragment) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // SpeakStartAction also sets isLoaded, so once the user has started speaking, the tips are
        // not shown here.
        if (!fragment.isLoaded) {
            fragment.isLoaded = true
            val view = fragment.view?.findViewById<View>(R.id.recorderTips)
            view?.show()
        }
    }
}
