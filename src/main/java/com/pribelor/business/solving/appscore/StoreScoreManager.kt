package com.pribelor.business.solving.appscore

import com.ss.commonbusiness.feedback.rate.RateManager

/** The app-store score prompt: shown when a page is left, if the server's rate policy allows it. */
object StoreScoreManager {
    fun tryShowStoreScoreDialog() = RateManager.checkRateAnswerHelpful()
}
