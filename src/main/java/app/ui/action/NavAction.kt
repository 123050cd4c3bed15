package app.ui.action

import app.dispatch.ViewAction

/**
 * Navigation requests as ViewActions. Only UrlAction carries data.
 */
interface NavAction : ViewAction {
  object BackAction : NavAction
  object DismissAction : NavAction
  class UrlAction(val url: String) : NavAction
}
