/*
 * Callback for hosts that can drop their current preloaded web view.
 */
package app.preload;

public interface PreloadWebViewHost {
    void clearCurrentPreloadWebView();
}
