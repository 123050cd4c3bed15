/*
 * Describes one consent record sent for upload: a flow name, an integer status and an optional
 * entity key.
 */
package com.ss.android.ugc.aweme.pns.consentapi.data

import app.binding3.NameAlias
import java.io.Serializable

data class ConsentRecordRequestBody(
  @NameAlias("flow") val businessFlow: String? = "",

  @NameAlias("status") val status: Int = 0,

  @NameAlias("entity_key") val entityKey: String? = null
): Serializable
