/*
 * Forwards each UiEvent it is invoked with to the view model's autoEmitEvent.
 */
package com.pribelor.business.galrotro.convertentry.create.viewmodel

import app.dispatch.UiEvent

internal class EventTracker(viewModel: ConvertPanelViewModel) : (UiEvent) -> Unit by viewModel::autoEmitEvent
