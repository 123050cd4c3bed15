/*
 * Remembers the last saved answer target so repeated saves of the same target report a change only
 * once. Example: saving A, A gives true, false; saving A, then A unsaved, then A gives true,
 * false, true.
 */
package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CymemexAnswerTarget

/**
 * 带 discard 条件的值变更跟踪器
 *
 * 条件满足时保存当前值，否则清空，并返回新值是否非空且与上次值不同。
 */
internal class ProCardChangeTracker {
    private var lastValue: CymemexAnswerTarget? = null

    fun updateValue(currentValue: CymemexAnswerTarget?, shouldSave: Boolean): Boolean {
        val valueToSave = if (shouldSave) currentValue else null
        val changed = valueToSave != null && valueToSave != lastValue
        lastValue = valueToSave
        return changed
    }
}
