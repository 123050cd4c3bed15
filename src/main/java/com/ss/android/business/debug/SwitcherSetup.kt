/*
 * Generic switch setup: it shows title, reads the Boolean through the property's getter, and
 * writes each toggle back through its setter.
 */
package com.ss.android.business.debug

import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

import kotlin.reflect.KMutableProperty

class SwitcherSetup(val title: String, val property: KMutableProperty<Boolean>): (SwitchCompat) -> Unit {
    override fun invoke(switcher: SwitchCompat) {
        switcher.text = title
        // getter.call() is given no arguments, so the property must be a top-level or bound
        // reference such as obj::flag. A member reference without a receiver makes call throw.
        switcher.isChecked = property.getter.call()
        switcher.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                property.setter.call(isChecked)
            }
        })
    }
}
