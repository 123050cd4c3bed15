/*
 * Starts a single URL preload through SparkServiceDelegate when a PreloadUrlAction arrives. Each
 * action is logged, but only the first URL that canPreload accepts is preloaded.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import app.dispatch.UiEvent
import app.dispatch.ViewAction
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import logging.Logger
import spark.bridge.SparkServiceDelegate

class QuestionPreloadHandler(
    repo: QueryResultViewModel,
    emit: (event: UiEvent) -> Unit
) : BaseHandler(repo, emit) {

    /**
     * Holds the first URL that passed canPreload. Once it is set, later actions are logged and
     * skipped. A rejected URL leaves it null, so the next action is checked again.
     */
    var preloadKeyPointUrl: String? = null

    override fun handleAction(action: ViewAction) {
        when (action) {
            is UIAction.PreloadUrlAction -> {
                // Inside run, url refers to action.url.
                action.run {
                    Logger.d(
                        "question preload",
                        "preload url $url preloadKeyPointUrl is $preloadKeyPointUrl"
                    )
                    if (preloadKeyPointUrl == null) {
                        val sparkServiceDelegate = SparkServiceDelegate
                        if (sparkServiceDelegate.canPreload(url)) {
                            preloadKeyPointUrl = url
                            Logger.d("question preload", "do preload url $url")
                            sparkServiceDelegate.preloadUrl(url)
                        }
                    }
                }
            }
            else -> {

            }
        }
    }
}
