/*
 * Runs when the model fails to load. It switches the copilot state back to COMMON and, if the
 * common answer fragment is attached, passes it the error code. For one specific code it also
 * shows a toast and sets the equity provider state to false.
 */
package com.pribelor.business.ppl.question

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.CopilotStateManager
import com.pribelor.business.ppl.question.answer.CommonAnswerFragment
import com.ss.common.ehiaccount.provider.EquityProvider
import common.base.app.hint.ui.ToastHelper
import common.base.app.infra.helper.res.getString
import common.base.data.load.model.LoadState
import common.kit.core.util.updateValue

class ErrorLoadAction(private val fragment: QuestionFragment, private val state: LoadState) : Function0<Unit> {
  override fun invoke() {
    fragment.questionViewModel.copilotStateData.updateValue(
      CopilotStateManager.CopilotState.COMMON
    )

    // The fragment is found by tag among the child fragments, and if it is absent only the state
    // update and the code check run.
    val item = fragment.childFragmentManager.findFragmentByTag("CommonAnswerFragment") as? CommonAnswerFragment
    if (item != null) {
      val answerId = fragment.questionViewModel.selectedModelKey
      val errCode: Int = (state as LoadState.Error).code
      // mode 1 when the model failed to load
      item.onModelModeChanged(answerId, 1, errCode)
    }
    val code = (state as LoadState.Error).code
    // low balance
    if (code == 390122600) {
      ToastHelper.create().show(getString(R.string.toast_low_balance))
      EquityProvider.setState(false)
    }
  }
}
