/*
 * Exposes the shortcut handler's current shortcut list as a zero-argument function, fetched anew
 * on every invoke.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.pribelor.business.ppl.query.viewmodel.handler.ShortCutHandler
import com.pribelor.common.business.utility.input.copilot.ShortCutState

internal class ShortCutListProvider(private val handler: ShortCutHandler) : () -> List<ShortCutState.ShortCut> {
    override fun invoke(): List<ShortCutState.ShortCut> = handler.getShortcutList()
}
