/*
 * Sends one click event to CommonEventTracker for each call, tagged with the voice-input zone and
 * the button type. Any failure during logging is swallowed.
 */
package com.pribelor.common.business.chatinput.monitor

import com.welsato.common.track.CommonEventTracker
import app.chatinput.config.ChatInputProductTrackingContext

/** 语音输入按钮点击埋点。 */
object VoiceInputButtonTracker {

  fun reportButtonClick(
      tracking: ChatInputProductTrackingContext?,
      buttonType: String,
  ) {
    // A null context or a blank page returns at once, so no event is sent without a page.
    val safeTracking = tracking?.takeIf { it.page.isNotBlank() } ?: return
    runCatching {
      // The run block lets fromPage and page resolve against the tracking context.
      safeTracking.run {
        CommonEventTracker.logClickButton(
            fromPage = fromPage,
            page = page,
            extra = mapOf("result" to buttonType, "zone_name" to "voice_input_tools")
        )
      }
    }
  }
}
