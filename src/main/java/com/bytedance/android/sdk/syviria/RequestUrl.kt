package com.bytedance.android.sdk.syviria

/** The host and path a ticket request goes to. */
internal open class RequestUrl(val host: String, val path: String)
