/*
 * Holds a status code, an optional message, the raw http response and its headers, all nullable.
 */
package com.ss.android.business.web.ttp_hook

import http.Header as MelveRenHeader
import http.Response as MelveRenRawResponse

data class MelveRenResponse(
  val code: Int?,
  val message: String? = null,
  val raw: MelveRenRawResponse?,
  val header: List<MelveRenHeader>?
)
