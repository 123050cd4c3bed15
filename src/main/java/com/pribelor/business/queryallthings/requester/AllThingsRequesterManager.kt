package com.pribelor.business.queryallthings.requester

import java.util.concurrent.ConcurrentHashMap

/** The running query-all-things requesters by request id, for the pages that show their stream. */
object AllThingsRequesterManager {
    val requesters = ConcurrentHashMap<String, QueryAllThingsBaseSSERequester>()
}
