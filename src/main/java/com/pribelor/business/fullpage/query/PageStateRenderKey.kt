/*
 * Page state reduced to its name and SEO flag, compared by value.
 */
package com.pribelor.business.fullpage.query

internal data class PageStateRenderKey(
    val name: String,
    val isSeo: Boolean?
)
