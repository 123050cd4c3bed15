/*
 * Forwards "ask_live_tutor" business calls from the web bridge to a LiveTutorListener, but only
 * those whose target page id equals this handler's pageId. One handler object is added to
 * WebDelegate in C and removed again in E and N, so messages arrive only between those callbacks.
 */
package com.pribelor.business.ppl.glivetutor.tab

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.service.web.api.WebDelegate

import jsb.BusinessHandler
import logging.AppLogger

/**
 * Forwards "ask_live_tutor" JSB calls addressed to [pageId] to the callback while the owner is active.
 */
class LiveTutorTabJsbHandler(
        private val lifecycleOwner: LifecycleOwner,
        private val callback: LiveTutorListener,
        private val pageId: String?,
) : DefaultLifecycleObserver {

    /**
     * The same instance is passed to every add and remove call for "ask_live_tutor".
     */
    private val businessHandler = object : BusinessHandler {
        override fun handleBusiness(dataMap: Map<String, String>, dataString: String, targetPageId: String?) {
            AppLogger.i(TAG, "askLiveTutorHandler, dataMap = $dataMap, dataString = $dataString, pageId = $targetPageId, curPageId = $pageId")
            // Every call is logged, but only a matching id is forwarded. A null pageId matches
            // only a null targetPageId.
            if (pageId == targetPageId) {
                callback.onAskLiveTutor(dataString, dataMap)
            }
        }
    }

    override fun C(owner: LifecycleOwner) {
        WebDelegate.addBusinessHandler("ask_live_tutor", businessHandler)
    }

    override fun E(owner: LifecycleOwner) {
        WebDelegate.removeBusinessHandler("ask_live_tutor", businessHandler)
    }

    override fun N(owner: LifecycleOwner) {
        WebDelegate.removeBusinessHandler("ask_live_tutor", businessHandler)
        lifecycleOwner.lifecycle.c(this)
    }

    companion object {
        private const val TAG = "LiveTutorTabJsbHandler"
    }
}
