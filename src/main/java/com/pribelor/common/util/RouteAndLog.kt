package com.pribelor.common.util

import android.content.Context
import logging.AppLogger
import router.RouteBuilder
import router.Router

/** The route of [url] from [context], to fill and open. */
fun buildRoute(context: Context, url: String): RouteBuilder = Router.buildRoute(context, url)

/** Logs [message] with [throwable] as an error. */
fun logE(throwable: Throwable, message: String) = AppLogger.e("ChatAnswerDetailStepView", message, throwable)
