/*
 * Logs each question load state. When loading ends with an error or finish and no solutions are
 * loaded, it shows the matching error or empty page. If solutions exist, the current page is kept.
 * Only the cases that show a page set the loading flag.
 */
package com.pribelor.business.ppl.question

import logging.Logger
import common.base.data.load.model.LoadState
import common.kit.core.util.updateValue

class LoadStateLogHandler(private val fragment: QuestionFragment) : (LoadState) -> Unit {
    override fun invoke(state: LoadState) {
        Logger.d("QuestionFragment", "load state: $state")
        fragment.questionViewModel.addDebugInfo("$state")

        when (state) {
            is LoadState.Error -> {
                if (!fragment.questionViewModel.questionLiveData.value?.solutions.isNullOrEmpty()) {
                    Logger.d("QuestionFragment", "load state: error, answerList is not empty")
                    return
                } else {
                    Logger.d("QuestionFragment", "load state: error, answerList is empty")
                    // Kotlin binds && tighter than ||, so the first code always picks the SEO
                    // error, while the second code also needs isFromSeo.
                    if (state.code == 101000005 || state.code == 100000404 && fragment.questionViewModel.isFromSeo) {
                        fragment.showSeoError()
                    } else {
                        fragment.showError()
                    }
                }
            }
            LoadState.Finish -> {
                if (!fragment.questionViewModel.questionLiveData.value?.solutions.isNullOrEmpty()) {
                    Logger.d("QuestionFragment", "load state: finish, answerList is not empty")
                    return
                } else {
                    Logger.d("QuestionFragment", "load state: finish, answerList is empty")
                    fragment.showEmpty()
                }
            }
            else -> {
                return
            }
        }

        // This line is reached only after an error, SEO error or empty page has been shown.
        fragment.questionViewModel.loadingFlagData.updateValue(true)
    }
}
