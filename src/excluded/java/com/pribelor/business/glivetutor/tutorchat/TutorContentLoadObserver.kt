/*
 * Watches a Tutor content view for the start of loading and reports which renderer began, Lynx or
 * H5. bind chooses a hook by the view's type: a Lynx client for a LynxView, an extension on the
 * web client for an ExtendableWebView, and Failure for any other view. Each hook posts onStarted
 * to the main thread, and the stored unbind action detaches the hook when setup throws.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import aj.WebClient
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewClientV2
import com.ss.android.common.utility.model.Outcome
import com.ss.android.common.utility.utils.MainThreadExecutor
import logging.Logger
import ui.Extension
import zi.ExtendableWebView

/**
 * This is a var so that failed setup can clear it. Hooks read it only when the posted task runs,
 * so clearing it silences starts that are already queued.
 */
internal class TutorContentLoadObserver private constructor(
    private var onStarted: ((TutorContentLoadTracker.Renderer) -> Unit)?
) {
    /**
     * Null until a hook is attached; within this class, only the catch block runs it.
     */
    private var unbindAction: (() -> Unit)? = null

    companion object {
        /**
         * Binds a content observer to a Tutor WebView or LynxView.
         */
        fun bind(
            view: View?,
            onStarted: (TutorContentLoadTracker.Renderer) -> Unit
        ): Outcome<TutorContentLoadObserver, Exception> {
            val observer = TutorContentLoadObserver(onStarted)
            return try {
                if (view is LynxView) {
                    val client = object : LynxViewClientV2() {
                        override fun a(
                            lynxView: LynxView?,
                            info: LynxPipelineInfo
                        ) {
                            // Only callbacks for the bound view are forwarded.
                            if (lynxView === view) {
                                MainThreadExecutor.post {
                                    observer.onStarted?.invoke(TutorContentLoadTracker.Renderer.LYNX)
                                }
                            }
                        }
                    }
                    // The unbind action is stored before the client is added, so if adding throws,
                    // the catch block still removes the client.
                    observer.unbindAction = {
                        view.removeLynxViewClientV2(client)
                    }
                    view.addLynxViewClientV2(client)
                } else if (view is ExtendableWebView) {
                    val extendableWebViewClient = view.extendableWebViewClient
                    // Without both the client and its context nothing is installed, so Failure
                    // returns before any unbind action exists.
                    if (extendableWebViewClient == null ||
                        extendableWebViewClient.extendableContext == null
                    ) {
                        return Outcome.Failure(IllegalStateException("Tutor WebView extension is unavailable"))
                    }
                    val extension = WebViewExtension(view as WebView, observer)
                    // On the web path, unbinding only sets enabled to false; the extension stays
                    // installed.
                    observer.unbindAction = {
                        extension.enabled = false
                    }
                    Extension.install(
                        extendableWebViewClient,
                        extension
                    )
                } else {
                    return Outcome.Failure(
                        IllegalStateException(
                            "Unsupported Tutor content view: ${view?.javaClass?.name}"
                        )
                    )
                }
                Outcome.Success(observer)
            } catch (error: Exception) {
                observer.onStarted = null
                val unbind = observer.unbindAction
                // The action is taken and nulled before it runs, so it runs at most once. Its own
                // error is logged, and the setup error is still the one returned.
                observer.unbindAction = null
                if (unbind != null) {
                    try {
                        unbind.invoke()
                    } catch (unbindError: Exception) {
                        Logger.e(
                            "TutorContentLoadObserver",
                            "unbind content observer failed",
                            unbindError
                        )
                    }
                }
                Outcome.Failure(error)
            }
        }
    }

    /**
     * Bridges the web client's page-start listener to the observer for one WebView.
     */
    private class WebViewExtension(
        private val webView: WebView,
        private val observer: TutorContentLoadObserver
    ) : Extension<WebClient>() {
        private val listener = object : WebClient.Listener() {
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                try {
                    // Starts from other WebViews are ignored. The finally block passes every start
                    // on to the super call, even if posting throws.
                    if (view === webView) {
                        MainThreadExecutor.post {
                            observer.onStarted?.invoke(
                                TutorContentLoadTracker.Renderer.H5
                            )
                        }
                    }
                } finally {
                    super.onPageStarted(view, url, favicon)
                }
            }

            override fun extension(): Extension<*> = this@WebViewExtension
        }

        override fun onStart() {
            attach(
                method = "onPageStarted",
                client = listener,
                priority = 2000
            )
        }
    }
}
