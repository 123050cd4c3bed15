/*
 * Copies the shortcut data with rememberOutput replaced by the action's add-info panel output; all
 * other fields are unchanged.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.handler.ShortCutHandler.ShortCutData

internal class ShortCutHandlerGetAddInfoPanelOutput(
    private val action: UIAction.GetAddInfoPanelOutput
) : (ShortCutData) -> ShortCutData {
    override fun invoke(thisData: ShortCutData) = thisData.copy(
        rememberOutput = action.addInfoPanelOutput
    )
}
