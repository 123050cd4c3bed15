package com.pribelor.business.concurrent_solving.model

/**
 * Same image fields as CyroTorCymemexImageUiModel, but without a role.
 */
data class CyroTorCymemexExampleImageUiModel(
    val uri: String,
    val width: Int,
    val height: Int,
    val urlList: List<String>,
    val templates: Map<String, String>,
)
