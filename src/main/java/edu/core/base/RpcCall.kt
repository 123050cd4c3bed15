package edu.core.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends a blocking RPC off the main thread and returns its answer; failures are thrown. */
suspend fun <Req, Resp> rpcCall(call: (Req) -> Resp, request: Req): Resp =
    withContext(Dispatchers.IO) { call(request) }
