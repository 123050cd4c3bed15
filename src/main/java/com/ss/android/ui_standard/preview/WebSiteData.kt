/*
 * Holds the logo, source, title and link of a web page shown with a preview.
 */
package com.ss.android.ui_standard.preview

data class WebSiteData(
    val logo: String,
    val source: String,
    val title: String,
    val link: String
)
