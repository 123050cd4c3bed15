package com.pribelor.business.ppl.query.viewmodel

import logging.Logger2

suspend fun QueryResultViewModel.enableCopilotPageState() {
    Logger2.d("alden-xxxx", "3 copilotViewModel canShowArea enableChangePageState")
    // Sets page state 3 unconditionally, without any canShowArea check.
    pageStateHandler.setPageState(3)
}
