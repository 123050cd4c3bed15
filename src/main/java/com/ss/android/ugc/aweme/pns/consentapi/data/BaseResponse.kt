/*
 * Carries a response status code and message, defaulting to zero and an empty string.
 */
package com.ss.android.ugc.aweme.pns.consentapi.data

import app.binding3.NameAlias
import java.io.Serializable

data class BaseResponse(
  @NameAlias("status_code") val statusCode: Int = 0,
  @NameAlias("status_msg") val statusMsg: String? = "",
): Serializable
