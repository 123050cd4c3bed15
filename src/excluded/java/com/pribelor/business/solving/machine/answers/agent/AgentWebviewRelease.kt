/*
 * Releases the basic agent preloaded WebView via AgentWebviewPreloader, and @Keep preserves the
 * class through code shrinking.
 */
package com.pribelor.business.solving.machine.answers.agent

import androidx.annotation.Keep
import preload.PreloadReleaser

@Keep
class AgentWebviewRelease : PreloadReleaser {
    override fun clearCurrentPreloadWebView() {
        AgentWebviewPreloader.clearPreloadWebView()
    }
}
