/*
 * When asked to show, renders the page matching the ordinal of the view model's page state. A
 * false flag or any other ordinal, 0 included, leaves the page unchanged.
 */
package com.pribelor.business.ppl.question

class PageStateHandler(val fragment: QuestionFragment) : (Boolean) -> Unit {
  override fun invoke(show: Boolean) {
    if (!show) return

    // dispatch on the position of the page state
    when (fragment.questionViewModel.pageState.ordinal) {
      1 -> {
        fragment.showAnswerLoading()
      }
      2 -> {
        fragment.showAnswerContainer()
      }
      3 -> {
        fragment.showEmpty()
      }
      4 -> {
        fragment.showError()
      }
      5 -> {
        fragment.showSeoError()
      }
      else -> {
      }
    }
  }
}
