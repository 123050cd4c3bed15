/*
 * Builds a flat response record from a ResponseContent. It copies the log id, takes host and path
 * from the request URL, and reads the ticket-guard header values, masking the csr, certificate and
 * public key but not the two version fields.
 */
package com.bytedance.android.sdk.syviria

import app.binding3.NameAlias

open class SyviRiaResponseData(responseContent: ResponseContent<*>) : SyviRiaBaseResponse() {

    @NameAlias("logid") val logId: String
    @NameAlias("host") val host: String
    @NameAlias("path") val path: String

    @NameAlias("request_csr") val requestCsr: String
    @NameAlias("request_client_cert") val requestClientCert: String
    @NameAlias("request_ree_public_key") val requestReePublicKey: String
    @NameAlias("request_iteration_version") val requestIterationVersion: String
    @NameAlias("request_version") val requestVersion: String

    init {
        logId = responseContent.logId
        val url = responseContent.request?.requestContent?.url
        val headers = responseContent.request?.requestContent?.headers
        // A missing request, content or URL gives empty strings rather than null.
        host = url?.host ?: ""
        path = url?.path ?: ""
        // associate keeps the last value when a header name repeats, and any non-String value is
        // later treated as absent.
        val headersMap = headers?.associate { it.first to it.second }
        requestCsr = (headersMap?.get("tt-ticket-guard-client-csr") as? String)?.let(TicketUtils::mask) ?: ""
        requestClientCert = (headersMap?.get("tt-ticket-guard-client-cert") as? String)?.let(TicketUtils::mask) ?: ""
        requestReePublicKey = (headersMap?.get("tt-ticket-guard-public-key") as? String)?.let(TicketUtils::mask) ?: ""
        requestIterationVersion = headersMap?.get("tt-ticket-guard-iteration-version") as? String ?: ""
        requestVersion = headersMap?.get("tt-ticket-guard-version") as? String ?: ""
    }
}
