package com.jalnemex.core.api

import ttp.orbu.sdk.ITTPOrbuRequest

/** A request the sandbox checks: its channel, metadata (the dataflow id) and payload. */
interface ITTKOrbuRequest<out T : ITTKOrbuRequestPayload> : ITTPOrbuRequest<T>
