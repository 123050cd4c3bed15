/*
 * Labels a switch and attaches a SwitchUncheckListener, which sets it back to unchecked on every
 * toggle, so it never stays on.
 */
package com.ss.android.business.debug

import androidx.appcompat.widget.SwitchCompat

class SwitchQuestionSetup(val fragment: DebugFragment): (SwitchCompat) -> Unit {
    override fun invoke(switcher: SwitchCompat) {
        switcher.text = "Question 界面"
        switcher.setOnCheckedChangeListener(SwitchUncheckListener(switcher, this))
    }
}
