package com.ss.android.service.guide

/** One page of the feature guide pager: the feature it introduces and its media. */
data class GuidePage(
    val id: String,
    val title: String,
    val description: String,
    val mediaUrl: String,
    val coverUrl: String,
)
