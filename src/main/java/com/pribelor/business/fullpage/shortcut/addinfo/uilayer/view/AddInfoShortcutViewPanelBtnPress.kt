/*
 * Moves a panel button into its pressing look when this callback runs.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import android.graphics.drawable.Drawable
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.component.AddInfoPanelBtn
import ui.spec.TextSpec

internal class AddInfoShortcutViewPanelBtnPress(private val btn: AddInfoPanelBtn,
                                                         private val icon: Drawable?,
                                                         private val name: TextSpec) :
    () -> Unit {

    override fun invoke() {
        // Only a button in NormalState changes, so repeated presses while already pressing do
        // nothing.
        if (btn.currentState is AddInfoPanelBtn.UiState.NormalState) {
            // Icon and name come from construction, so the pressed state shows the same content as
            // before.
            btn.setState(AddInfoPanelBtn.UiState.PressingState(icon, name))
        }
    }
}
