/*
 * Starts a Spark preload for the first URL the service accepts, and ignores every later preload
 * request.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import logging.Logger
import spark.bridge.SparkServiceDelegate
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class PreloadHandler(
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit
) : BaseHandler(repo, emit) {

    private var preloadKeyPointUrl: String? = null

    override fun onResult(action: ViewAction) {
        when (action) {
            is UIAction.PreloadUrlAction -> {
                val url = action.url
                Logger.instance.d(
                    "question preload",
                    "preload url $url preloadKeyPointUrl is $preloadKeyPointUrl"
                )
                // The stored URL acts as a one-shot latch for this handler's lifetime. A URL
                // rejected by canPreload doesn't set it, so a later URL can still be preloaded.
                if (preloadKeyPointUrl == null && SparkServiceDelegate.instance
                        .canPreload(url)
                ) {
                    preloadKeyPointUrl = url
                    Logger.instance.d("question preload", "do preload url $url")
                    SparkServiceDelegate.instance.preloadUrl(url)
                }
            }
            else -> {}
        }
    }
}
