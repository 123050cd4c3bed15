/*
 * Holds a load status code together with an optional error message.
 */
package com.ss.android.common_business.cross_platform.adapter.tracker

data class PreloadLoadedInfo(
    val status: Int,
    val errorMsg: String?
)
