/*
 * Holds a signing request: the given timestamp, a fixed content list, and two mutable signature
 * fields that start empty.
 */
package com.bytedance.android.sdk.syviria

import app.binding3.NameAlias

class SyviRiaRequest(
    @field:NameAlias("timestamp")
    val timestamp: Long,
) {
    @NameAlias("req_content")
    val requestContent: String = "ticket,path,timestamp"

    @NameAlias("ts_sign")
    var tsSign: String = ""

    @NameAlias("req_sign")
    var requestSign: String = ""
}
