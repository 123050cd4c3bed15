package com.pribelor.business.galrotro.convertentry.create.viewmodel

import com.ss.android.common.utility.extension.runSafely
import app.galrotro.GalroTroProxy
import logging.Logger

/**
 * Returns null when either config pattern is missing or blank.
 */
internal fun checkLink(inputText: String): LinkType? {
    // Get regex patterns from the study converter config
    val youtubeRegex = GalroTroProxy.config?.youtubeCheckRegx
    val webPageRegex = GalroTroProxy.config?.webPageCheckRegx

    Logger.d(TAG, "checkLink: youtubeRegex = $youtubeRegex, webPageRegex = $webPageRegex")

    // Ensure both regex patterns are available from the config
    if (youtubeRegex.isNullOrBlank() || webPageRegex.isNullOrBlank()) {
        return null // Don't assume any type if a pattern is missing
    }


    // Both patterns are compiled inside runSafely, since Regex throws on an invalid config
    // pattern.
    return runSafely({
        val webPagePatterns = Regex(webPageRegex, RegexOption.IGNORE_CASE)
        val youtubeLinkPatterns = Regex(youtubeRegex, RegexOption.IGNORE_CASE)
        // containsMatchIn searches anywhere in the text, so a link among other words still counts.
        val containsWebPagePatterns = webPagePatterns.containsMatchIn(inputText)
        if (containsWebPagePatterns) {
            // It's a URL, but is it a YouTube link?
            val containsYoutubeLink = youtubeLinkPatterns.containsMatchIn(inputText)
            // Checked only after the web page match, so text matching only the YouTube pattern is
            // NOT_A_LINK.
            if (containsYoutubeLink) {
                LinkType.YOUTUBE
            } else {
                LinkType.NORMAL
            }
        } else {
            // Not a URL
            LinkType.NOT_A_LINK
        }
    }, null)
}

private const val TAG = "GalroTroEntryViewModel"
