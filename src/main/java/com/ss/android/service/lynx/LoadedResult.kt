/*
 * Carries one load outcome: status code, bundle, error text and source.
 */
package com.ss.android.service.lynx

data class LoadedResult(
    val status: Int,
    val bundle: String,
    val errorMsg: String,
    val fromSource: String
)
