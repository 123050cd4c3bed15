/*
 * Forwards ask_live_tutor business data to the owning handler's event tracker, but only for the
 * handler's own page; every call is logged first.
 */
package com.pribelor.business.glivetutor.tab

import app.business.BusinessHandler
import logging.Logger

/**
 * @desc handler business, accept ask_live_tutor data
 */
class AskLiveTutorHandler(private val jsbHandler: LiveTutorTabJsbHandler) : BusinessHandler {
  override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
    Logger.i(LiveTutorTabJsbHandler.TAG, "askLiveTutorHandler, dataMap = $dataMap, dataString = $dataString, pageId = $pageId, curPageId = ${jsbHandler.pageId}")
    // Two null page ids also count as a match.
    if (jsbHandler.pageId == pageId) {
      jsbHandler.callback.trackEvent(dataString, dataMap)
    }
  }
}
