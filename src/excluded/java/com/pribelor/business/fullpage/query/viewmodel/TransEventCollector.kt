/*
 * Applies each translation string to the inner UI state. The string becomes the current
 * translation and, if it is not blank, is also appended to the translation list.
 */
package com.pribelor.business.fullpage.query.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class TransEventCollector(private val viewModel: QueryResultViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val innerUiState = viewModel.getInnerUiState()
        // Retry until the state update wins the compare-and-set
        while (true) {
            val old = innerUiState.value
            // A blank value still replaces translation but leaves the list unchanged; for example,
            // [a] with "b" becomes [a, b], while [a] with " " stays [a].
            val list = if (value.isBlank()) {
                old.answerData.translationList
            } else {
                old.answerData.translationList + value
            }
            val copy = old.copy(
                answerData = old.answerData.copy(
                    translation = value,
                    translationList = list
                )
            )
            if (innerUiState.compareAndSet(old, copy)) {
                return
            }
        }
    }
}
