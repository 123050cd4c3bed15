/*
 * Records each received log id in the view model's debug info.
 */
package com.pribelor.business.ppl.question

@Suppress("ktlint:standard:filename")
class LogIdHandler(private val fragment: QuestionFragment) : ((String) -> Unit) {
  override fun invoke(logId: String) {
    fragment.questionViewModel.addDebugInfo("logID: $logId")
  }
}
