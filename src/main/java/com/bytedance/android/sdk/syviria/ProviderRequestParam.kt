/*
 * RequestUrl with reeOnly and needEncrypt flags, both false by default.
 */
package com.bytedance.android.sdk.syviria

internal class ProviderRequestParam(
    host: String, path: String,
    val reeOnly: Boolean = false,
    val needEncrypt: Boolean = false
) : RequestUrl(host, path)
