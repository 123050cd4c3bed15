/*
 * Binds a switch to the debugShowPointsCommunity flag of the debug service, which is fetched from
 * the fragment on each read and write.
 */
package com.ss.android.business.debug

import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

//强制开启社区积分
class SwitchShowCommunitySetup(val fragment: DebugFragment): (SwitchCompat) -> Unit {
    override fun invoke(switcher: SwitchCompat) {
        switcher.text = "强制开启社区积分"
        // The stored value is applied before the listener is attached, so this initial state is
        // not written back.
        switcher.isChecked = fragment.fetchDebugService().debugShowPointsCommunity
        switcher.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                fragment.fetchDebugService().debugShowPointsCommunity = isChecked
            }
        })
    }
}
