/*
 * Keyboard-height callback that ignores every height it receives.
 */
package com.pribelor.business.concurrent_solving.result

object CyroTorKeyboardHeightNoOp : (Int) -> Unit {

    override fun invoke(keyboardHeight: Int) = Unit
}
