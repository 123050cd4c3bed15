/*
 * Reverts the switch to unchecked after any change. The nested change back to false fires once
 * more, finds the state already false and stops there.
 */
package com.ss.android.business.debug

import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

//始终保持开关关闭
class SwitchUncheckListener(
    val switcher: SwitchCompat, outer: SwitchQuestionSetup
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        switcher.isChecked = false
    }
}
