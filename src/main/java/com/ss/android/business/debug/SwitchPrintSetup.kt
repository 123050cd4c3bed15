/*
 * Gives a switch a fixed label, starts it unchecked, and sends its toggles to
 * DebugFragment.NoOpCheckedChangeListener.
 */
package com.ss.android.business.debug

import androidx.appcompat.widget.SwitchCompat

object SwitchPrintSetup: (SwitchCompat) -> Unit {
    override fun invoke(switcher: SwitchCompat) {
        switcher.text = "打开可视化Print"
        switcher.isChecked = false
        switcher.setOnCheckedChangeListener(DebugFragment.NoOpCheckedChangeListener)
    }
}
