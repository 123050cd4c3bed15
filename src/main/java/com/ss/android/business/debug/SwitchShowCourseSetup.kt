/*
 * Mirrors the debug service's debugShowCourse flag in a switch: the switch opens with the stored
 * value, and every toggle writes the new state back.
 */
package com.ss.android.business.debug

import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

//强制开启录播课
class SwitchShowCourseSetup(val fragment: DebugFragment): (SwitchCompat) -> Unit {
    override fun invoke(switcher: SwitchCompat) {
        switcher.text = "强制开启录播课"
        // The value is set before the listener exists, so showing the switch does not trigger a
        // write.
        switcher.isChecked = fragment.fetchDebugService().debugShowCourse
        switcher.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                fragment.fetchDebugService().debugShowCourse = isChecked
            }
        })
    }
}
