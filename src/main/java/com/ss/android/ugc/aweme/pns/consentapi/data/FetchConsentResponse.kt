/*
 * Wraps a status code, a message and a list of consent records; the service saves and restores its
 * cache as this type in JSON.
 */
package com.ss.android.ugc.aweme.pns.consentapi.data

import app.binding3.NameAlias
import app.consent2.ConsentStatusRecord
import java.io.Serializable

data class FetchConsentResponse(
  @NameAlias("status_code") val statusCode: Int = 0,

  @NameAlias("status_msg") val statusMsg: String? = "",

  @NameAlias("entities") val entities: List<ConsentStatusRecord>? = null
): Serializable
