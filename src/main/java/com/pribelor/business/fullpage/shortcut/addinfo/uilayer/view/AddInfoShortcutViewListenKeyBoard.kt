/*
 * Maps any incoming ViewFlag to a new ViewFlag(false), ignoring the flag it is given.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

internal object AddInfoShortcutViewListenKeyBoard :
    (AddInfoShortcutView.ViewFlag) -> AddInfoShortcutView.ViewFlag {

    override fun invoke(setViewFlag: AddInfoShortcutView.ViewFlag): AddInfoShortcutView.ViewFlag {
        return AddInfoShortcutView.ViewFlag(false)
    }
}
