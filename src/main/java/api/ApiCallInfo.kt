package api

/** The network hook's name for [ai.ApiCallInfo]. */
typealias ApiCallInfo = ai.ApiCallInfo
