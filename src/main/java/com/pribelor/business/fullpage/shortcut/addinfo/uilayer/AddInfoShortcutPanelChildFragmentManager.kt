/*
 * Exposes the panel's child fragment manager as a zero-argument function, read from the panel on
 * each invoke.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer

import androidx.fragment.app.FragmentManager

internal class AddInfoShortcutPanelChildFragmentManager(
    private val panel: AddInfoShortcutPanel
) : Function0<FragmentManager> {
    override fun invoke(): FragmentManager {
        return panel.childFragmentManager
    }
}
