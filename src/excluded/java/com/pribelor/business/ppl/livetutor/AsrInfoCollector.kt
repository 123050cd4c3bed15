/*
 * Forwards each collected ASR update to the view model for display on the main thread, passing the
 * fragment's ASR scroll view, text view and lifecycle scope.
 */
package com.pribelor.business.ppl.livetutor

import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import lib.common.base.service.tutor.asr.AsrInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AsrInfoCollector<T>(
    private val fragment: LiveTutorFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unchecked, so every emitted value must be an AsrInfo or this cast throws.
        val asrInfo = value as AsrInfo

        withContext(Dispatchers.Main) {
            fragment.viewModel.showAsr(
                fragment.view?.findViewById<ScrollView>(R.id.asrTextGroup)!!,
                fragment.view?.findViewById<GTextView>(R.id.asrText),
                asrInfo,
                fragment.lifecycleScope
            )
        }
    }

}
