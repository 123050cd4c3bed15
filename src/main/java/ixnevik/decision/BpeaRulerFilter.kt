/*
 * Intercepts only requests from source "bpea" whose context has no non-null "entry_datatypes"
 * value.
 */
package ixnevik.decision

import pdp.request.Interceptor
import pdp.request.RequestInfo

object BpeaRulerFilter : Interceptor {
    override fun intercept(requestInfo: RequestInfo): Boolean {
        return requestInfo.source == "bpea" && (requestInfo.context["entry_datatypes"] == null)
    }

    override fun name(): String {
        return "RulerFilter"
    }
}
