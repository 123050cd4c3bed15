/*
 * Holds one image's role, URI, pixel size, URL list and string templates for display.
 */
package com.pribelor.business.concurrent_solving.model

internal data class CyroTorCymemexImageUiModel(
    val role: CyroTorCymemexImageRole,
    val uri: String,
    val width: Int,
    val height: Int,
    val urlList: List<String>,
    val templates: Map<String, String>,
)
