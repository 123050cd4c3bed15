/*
 * Returns a panel button to its normal look when this callback runs.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import android.graphics.drawable.Drawable
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.component.AddInfoPanelBtn
import ui.spec.TextSpec

internal class AddInfoShortcutViewPanelBtnRelease(private val btn: AddInfoPanelBtn,
                                                         private val icon: Drawable?,
                                                         private val name: TextSpec) :
    () -> Unit {

    override fun invoke() {
        // Only a PressingState button is reset, so a release without a prior press leaves the
        // button alone.
        if (btn.currentState is AddInfoPanelBtn.UiState.PressingState) {
            // The same icon and name given at construction are kept, so only the state changes.
            btn.setState(AddInfoPanelBtn.UiState.NormalState(icon, name))
        }
    }
}
