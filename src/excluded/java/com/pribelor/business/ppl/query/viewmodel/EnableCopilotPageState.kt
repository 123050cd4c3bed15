/*
 * Logs a debug message and sets the page state handler's state to 3.
 */
package com.pribelor.business.ppl.query.viewmodel

import logging.Logger

suspend fun QueryResultViewModel.enableCopilotPageState() {
    Logger.d("alden-xxxx", "3 copilotViewModel canShowArea enableChangePageState")
    pageStateHandler.setPageState(3)
}
