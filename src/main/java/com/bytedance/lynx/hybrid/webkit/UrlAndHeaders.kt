/*
 * Pairs a possibly null URL with a replaceable, possibly null header map.
 */
package com.bytedance.lynx.hybrid.webkit

data class UrlAndHeaders(val url: String?, var headers: Map<String, String>?)
