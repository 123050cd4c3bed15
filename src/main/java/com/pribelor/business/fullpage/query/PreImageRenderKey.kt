/*
 * Value key for a preview image: two URIs plus aspect ratio.
 */
package com.pribelor.business.fullpage.query

data class PreImageRenderKey(
    val highUri: String,
    val lowUri: String,
    val aspectRatio: Float,
)
