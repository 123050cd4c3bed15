package com.ss.commonbusiness.context.mvi.contract

import app.dispatch.UiEvent
import app.dispatch.ViewAction

/** The names the MVI screens give the events a view model sends to its view. */
typealias BaseMVIUIEvent = UiEvent

/** The names the MVI screens give the actions a view hands to its view model. */
typealias BaseMVIUIAction = ViewAction
