/*
 * Watches a hybrid web page and reports the URLs it navigates to through a PageReporter. onInstall
 * hooks the host's WebView client and chrome client and registers clientListener for loadUrl. The
 * first outermost loadUrl creates the reporter and reports with code 0, and later navigations
 * report with code 1. For example, loadUrl("a") and then loadUrl("b") give report(0, "a") and then
 * report(1, "b"). Paired flags mark which overload is running, so a call nested inside its sibling
 * overload is not reported a second time.
 */
package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.hybrid4.WebPageHost;

import hybrid.client.ExtendableWebChromeClient;
import hybrid.client.ExtendableWebViewClient;
import hybrid.extension.BaseExtension;
import hybrid.extension.WebPlugin;
import hybrid.report.PageReporter;

import java.util.Map;

/**
 * Website state Monitor.
 *
 */
public final class WebViewMonitor extends BaseExtension<WebPageHost> implements WebPlugin {
    /**
     * The web client hooks report nothing until the reporter exists, so navigations before the
     * first loadUrl go unreported.
     */
    @Override
    public final void onInstall() {
        Registrar.register(getPlugin().getExtendableWebViewClient(), new WebViewClientHook());
        Registrar.register(getPlugin().getExtendableWebChromeClient(), new WebChromeClientHook());
        sendEvent("loadUrl", clientListener, 500);
    }

    /**
     * Its onProgressChanged only delegates to super, so this hook registers for the event but adds
     * no behaviour.
     */
    public final class WebChromeClientHook extends BaseExtension {
        @Override
        public final void onInstall() {
            sendEvent("onProgressChanged", listener, 500);
        }
        public final ExtendableWebChromeClient.Listener listener = new ExtendableWebChromeClient.Listener() {
            @Override
            public final void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public final BaseExtension getExtension() {
                return WebChromeClientHook.this;
            }
        };
    }

    public final class WebViewClientHook extends BaseExtension {

        @Override
        public final void onInstall() {
            sendEvent("shouldOverrideUrlLoading", listener, 500);
            sendEvent("doUpdateVisitedHistory", listener, 500);
        }
        public final ExtendableWebViewClient.Listener listener = new ExtendableWebViewClient.Listener() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // outer is false when either shouldOverrideUrlLoading overload is already running,
                // so a nested call through the other overload does not report again.
                boolean outer = !isInUrlLoading && !isInResourceRequest;
                isInResourceRequest = true;
                boolean handled;
                try {
                    handled = super.shouldOverrideUrlLoading(view, request);
                    // A URL is reported only when super returns false, that is, when no handler
                    // claimed it.
                    if (outer && !handled) {
                        String url = request.getUrl().toString();
                        if (reporter != null) {
                            reporter.report(1, url);
                        }
                    }
                } finally {
                    isInResourceRequest = false;
                }
                return handled;
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean handled = false;
                boolean outer = !isInUrlLoading && !isInResourceRequest;
                isInUrlLoading = true;
                try {
                    handled = super.shouldOverrideUrlLoading(view, url);
                    if (outer && !handled) {
                        if (reporter != null) {
                            reporter.report(1, url);
                        }
                    }
                } finally {
                    isInUrlLoading = false;
                }
                return handled;
            }

            @Override
            public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Every history update, reloads included, is reported before delegating, with no
                // flag check.
                if (reporter != null) {
                    reporter.report(1, url);
                }
                super.doUpdateVisitedHistory(view, url, isReload);
            }


            @Override
            public final BaseExtension getExtension() {
                return WebViewClientHook.this;
            }
        };
    }

    public final WebPageHost.Listener clientListener = new WebPageHost.Listener() {

        @Override
        public final void loadUrl(String url) {
            // The page and error flags work as a pair. The String-only overload sets one and the
            // headers overload sets the other, so if one calls the other through super, only the
            // outer call reports.
            boolean outer = !isInPageCallback && !isInErrorCallback;
            isInPageCallback = true;
            try {
                if (outer) {
                    if (reporter == null) {
                        reporter = new PageReporter(context);
                        reporter.report(0, url);
                    } else {
                        reporter.report(1, url);
                    }
                }
                super.loadUrl(url);
            } finally {
                isInPageCallback = false;
            }
        }

        @Override
        public final void loadUrl(String url, Map<String, String> headers) {
            boolean outer = !isInPageCallback && !isInErrorCallback;
            isInErrorCallback = true;
            try {
                if (outer) {
                    if (reporter == null) {
                        reporter = new PageReporter(context);
                        reporter.report(0, url);
                    } else {
                        reporter.report(1, url);
                    }
                }
                super.loadUrl(url, headers);
            } finally {
                isInErrorCallback = false;
            }
        }

        @Override
        public final BaseExtension getExtension() {
            return WebViewMonitor.this;
        }
    };

    /**
     * Stays null until the first outermost loadUrl, and is then reused for every later report.
     */
    public PageReporter reporter;
    /**
     * The four flags are set only while their callback runs and are cleared in finally, so an
     * exception cannot leave them stuck true.
     */
    public boolean isInUrlLoading;
    public boolean isInResourceRequest;
    public boolean isInPageCallback;
    public boolean isInErrorCallback = false;
}
