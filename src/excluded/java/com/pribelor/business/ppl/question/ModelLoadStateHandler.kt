/*
 * Routes model load states. Streaming hides the main web view and schedules StreamingLoadAction,
 * and an error schedules ErrorLoadAction with that state. Any other state is only noted in the
 * debug info.
 */
package com.pribelor.business.ppl.question

import androidx.fragment.app.FragmentContainerView
import com.renvenia.android.h.intelligence.R
import logging.Logger
import common.base.data.load.model.LoadState
import common.kit.core.util.hide
import common.kit.core.util.runOnMain

class ModelLoadStateHandler(val fragment: QuestionFragment) : (LoadState) -> Unit {
  override fun invoke(state: LoadState) {
    Logger.d("QuestionFragment", "model load state $state")
    if (state == LoadState.Streaming) {
      fragment.questionViewModel.addDebugInfo("model load state: streaming")
      val mainWebViewFragment = fragment.requireView().findViewById<FragmentContainerView>(R.id.mainWebViewFragment)
      mainWebViewFragment.hide()
      // Both actions are handed to runOnMain as function objects instead of being run inline here.
      runOnMain(block = StreamingLoadAction(fragment))
    } else if (state is LoadState.Error) {
      fragment.questionViewModel.addDebugInfo("model load state: error, code: ${state.code}")
      runOnMain(block = ErrorLoadAction(fragment, state))
    } else {
      fragment.questionViewModel.addDebugInfo("model load state: else")
    }
  }
}
