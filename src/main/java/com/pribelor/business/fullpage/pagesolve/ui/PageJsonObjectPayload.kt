/*
 * Holds raw JSON text that PageWebMessageSender parses into a JSONObject.
 */
package com.pribelor.business.fullpage.pagesolve.ui

data class PageJsonObjectPayload(val json: String)
