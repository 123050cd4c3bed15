package com.ss.android.common.utility.net

import httpclient.HttpRequest
import java.util.concurrent.Callable

/** Makes the network client's call for [request]; the caller sends it with execute. */
class RequestCallable(private val request: HttpRequest) : Callable<HttpRequest.Call> {
    override fun call(): HttpRequest.Call = request.newCall()
}
