/*
 * Maps a lifecycle event's code to a predefined-flow request context.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

internal fun LifecycleEvent.toFlow() = RequestContext(
    "predefined",
    Request.PreDefinedFlow(code),
    System.currentTimeMillis(),
    mapOf(
        "x-tt-dataflow-id" to code.toString()
    )
)
