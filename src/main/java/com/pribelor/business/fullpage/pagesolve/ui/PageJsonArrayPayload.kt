/*
 * Holds raw JSON text that PageWebMessageSender parses into a JSONArray.
 */
package com.pribelor.business.fullpage.pagesolve.ui

data class PageJsonArrayPayload(val json: String)
