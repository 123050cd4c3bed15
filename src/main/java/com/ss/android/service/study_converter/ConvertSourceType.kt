/*
 * Lists the kinds of input a conversion can start from, each with its string form.
 */
package com.ss.android.service.study_converter

enum class ConvertSourceType(val str: String) {
    TOPIC("topic"),
    SCAN_PHOTOS("scan_photos"),
    UPLOAD_AUDIO("upload_audio"),
    YOUTUBE_URL("youtube_url"),
    WEBSITE_ARTICLES("website_articles")
}
