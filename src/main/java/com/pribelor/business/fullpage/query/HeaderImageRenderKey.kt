/*
 * Holds an image URI with its size, and is equal only when all three fields match.
 */
package com.pribelor.business.fullpage.query

data class HeaderImageRenderKey(
    val uri: String,
    val width: Int,
    val height: Int,
)
