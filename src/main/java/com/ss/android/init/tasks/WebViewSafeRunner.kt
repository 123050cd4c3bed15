/*
 * Runs a SparkView.g task and swallows an AndroidRuntimeException only when it comes from a
 * missing WebView provider, logging it and reporting it as KitCreateError; any other
 * AndroidRuntimeException is rethrown unchanged.
 */
package com.ss.android.init.tasks

import android.util.AndroidRuntimeException
import com.bytedance.hybrid.spark.page.SparkView
import com.bytedance.lynx.hybrid.g_2
import logging.Logger
import monitor.ErrorReporter

class WebViewSafeRunner : g_2 {
    override fun a(runnable: SparkView.g) {
        try {
            runnable.run()
        } catch (e: AndroidRuntimeException) {
            // Walk the cause chain looking for a missing or unavailable WebView provider.
            var current: Throwable? = e
            var isMissingWebView = false
            while (current != null) {
                // A throwable matches if its class is MissingWebViewPackageException, any stack
                // frame belongs to WebViewFactory, or its message names the missing provider; the
                // first match in the chain decides.
                if (current.javaClass.name == "android.webkit.WebViewFactory\$MissingWebViewPackageException" ||
                    current.stackTrace.any { it.className == "android.webkit.WebViewFactory" } ||
                    current.message?.contains("WebView provider not found") == true
                ) {
                    isMissingWebView = true
                    break
                }
                val cause = current.cause
                // Stops on a throwable that is its own cause, so such a chain cannot loop forever.
                if (cause === current) {
                    break
                }
                current = cause
            }
            if (isMissingWebView) {
                Logger.w("KitCreateError", "KitCreateError", e)
                ErrorReporter.reportException(e, "KitCreateError")
            } else {
                throw e
            }
        }
    }
}
