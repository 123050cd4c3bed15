package app.ui.action

import app.dispatch.UiEvent
import app.dispatch.ViewAction

/** The user agreed to the privacy policy: the tap the view hands on, and the event sent back once it counts. */
enum class PrivacyAgreeEvent : UiEvent, ViewAction {
  Agree
}
