/*
 * Makes every registered answer input read-only and unhighlighted when told that editing is off.
 */
package com.pribelor.business.solving.chat.legacy.fragment

import solving.chat.fragment.NativeOcrEditFragment
import solving.resources.R

public class DisableInputsCallback(private val fragment: NativeOcrEditFragment) : Function1<Boolean, Unit> {
  public override operator fun invoke(editable: Boolean): Unit {
    // A true value changes nothing, so inputs that are already locked stay locked.
    if (!editable) {
      for (entry in fragment.answerIdToInputViewMap.entries) {
        val inputView = entry.value
        inputView.setEditable(false)
        inputView.setBackgroundResource(R.drawable.flutter_formula_bg_unselected)
      }
    }
    return Unit
  }
}
