/*
 * When the copilot area is shown, asks the area controller to enable page-state changes with
 * argument 3.
 */
package com.pribelor.business.fullpage.query.viewmodel

import logging.Logger

fun QueryResultViewModel.onCopilotAreaShown() {
    Logger.d("dev-xxxx", "3 copilotViewModel canShowArea enableChangePageState")
    areaController.enableChangePageState(3)
}
