package com.ss.android.business.privacypolicy.uilayer.viewmodel

import app.dispatch.ViewAction
import app.ui.action.ButtonEvent
import app.ui.action.NavAction
import app.ui.action.PrivacyAgreeEvent
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel

/**
 * The agree button of the privacy page: it plays in with the page (Unspecified), can be tapped
 * once the enter animation has ended, and a tap then counts as the agreement.
 */
class PrivacyPolicyViewModel : BaseMVIViewModel<ButtonEvent>() {

    override fun createInitialState(): ButtonEvent = ButtonEvent.Unspecified

    override fun handleAction(action: ViewAction) {
        when (action) {
            NavAction.AnimationEnd ->
                innerUIState.value = ButtonEvent.StatusChange(ButtonEvent.StatusChange.ButtonStatus.Enabled)
            PrivacyAgreeEvent.Agree -> {
                val state = innerUIState.value
                if (state is ButtonEvent.StatusChange && state.buttonStatus == ButtonEvent.StatusChange.ButtonStatus.Enabled) {
                    autoEmitEvent(PrivacyAgreeEvent.Agree)
                }
            }
        }
    }
}
