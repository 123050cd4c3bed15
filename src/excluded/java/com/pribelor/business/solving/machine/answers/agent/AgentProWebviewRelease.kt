/*
 * Releases the pro agent preloaded WebView via AgentProWebviewPreloader, and @Keep preserves the
 * class through code shrinking.
 */
package com.pribelor.business.solving.machine.answers.agent

import androidx.annotation.Keep
import preload.PreloadReleaser

@Keep
class AgentProWebviewRelease : PreloadReleaser {
    override fun clearCurrentPreloadWebView() {
        AgentProWebviewPreloader.clearPreloadWebView()
    }
}
