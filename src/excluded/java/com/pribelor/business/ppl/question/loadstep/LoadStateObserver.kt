/*
 * Watches the load state and, on Error or Success with no solutions, ends loading at once. It
 * reports the result, sets loadingFinished, cancels any running animators and applies s/e to the
 * fragment. When solutions exist it only logs, leaving the step animations to finish.
 */
package com.pribelor.business.ppl.question.loadstep

import logging.Logger
import lib.base.data.load.state.LoadState

/**
 * PPLLoadingFragment: 观测接口load状态
 */
class LoadStateObserver(
    private val fragment: PPLLoadingFragment
) : (LoadState) -> Unit {
    override fun invoke(it: LoadState) {
        // Error is matched by equality and Success by type. Every other state is ignored.
        if (it == LoadState.Error || it is LoadState.Success) {
            // A null question or a null solutions list counts as no answer, the same as an empty
            // list.
            val hasAnswer = fragment.solvingViewModel
                .questionLiveData.value?.solutions.let { list ->
                    !list.isNullOrEmpty()
                }
            if (!hasAnswer) {
                Logger.d("context-BaseFragment", "load state: ${it}, answerList is empty")
                fragment.reportLoadingResult(it is LoadState.Success)
                fragment.activityViewModel.loadingFinished.value = true
                fragment.animators.forEach {a -> a.cancel()}
                fragment.fragmentManager?.beginTransaction()?.run {
                    s(fragment)
                    e()
                }
            } else {
                Logger.d("context-BaseFragment", "load state: ${it}, answerList is not empty")
            }
        }
    }
}
