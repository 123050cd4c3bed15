/*
 * Adds the number of follow-action items from an add-info shortcut panel action to the shortcut
 * data's uploaded photo count.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.handler.ShortCutHandler.ShortCutData

internal class ShortCutHandlerGotoObleLiaPanel(
    private val action: UIAction.GotoObleLiaPanelAction
) : (ShortCutData) -> ShortCutData {
    override fun invoke(thisData: ShortCutData): ShortCutData {
        // Requires the action data to be the AddInfoShortcut case, because the cast throws
        // ClassCastException for any other kind.
        val addInfoShortcut =
            (action.data as UIAction.GotoObleLiaPanelAction.ObleLiaPanelData.AddInfoShortcut)

        // For example, 2 uploaded photos and 3 follow-action items give an uploadedPhotoNum of 5.
        return thisData.copy(
            uploadedPhotoNum = thisData.uploadedPhotoNum + addInfoShortcut.followAction.items.size
        )
    }
}
