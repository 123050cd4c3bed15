/*
 * Button events: a status change carrying Enabled or Disabled, or Unspecified.
 */
package app.ui.action

interface ButtonEvent {
  class StatusChange(val buttonStatus: ButtonStatus) : ButtonEvent {
    interface ButtonStatus {
      object Enabled : ButtonStatus
      object Disabled : ButtonStatus
    }
  }

  object Unspecified : ButtonEvent
}
