package app.ui.action

import app.dispatch.ViewAction

/**
 * Navigation requests as ViewActions (and the end of a page's enter animation). Only UrlAction
 * carries data.
 */
interface NavAction : ViewAction {
  object BackAction : NavAction
  object DismissAction : NavAction
  class UrlAction(val url: String) : NavAction
  object AnimationEnd : NavAction
}
