package com.pribelor.business.concurrent_solving.model

/**
 * A model's icon as the server sends it: the image uri, its size, the CDN urls and the url
 * templates.
 */
data class CyroTorProModelIcon(
    val uri: String,
    val width: Int,
    val height: Int,
    val urlList: List<String> = emptyList(),
    val templates: Map<String, String> = emptyMap(),
)
