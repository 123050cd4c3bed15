/*
 * Immutable UI state for the pro detail screen: route arguments (null by default), bottom text,
 * and screenshot and solution share states, each defaulted.
 */
package com.pribelor.business.concurrent_solving.detail

import app.cyrotor.action.CyroTorScreenshotShareState
import app.cyrotor.action.CyroTorSolutionShareState

internal data class CyroTorProDetailUiState(
    val routeArgs: CyroTorProDetailRouteArgs? = null,
    val bottomContent: String = "",
    val screenshotShareState: CyroTorScreenshotShareState = CyroTorScreenshotShareState(),
    val solutionShareState: CyroTorSolutionShareState = CyroTorSolutionShareState(),
)
