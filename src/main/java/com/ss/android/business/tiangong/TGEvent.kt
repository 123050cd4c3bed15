/*
 * The closed set of inputs to the TianGong state machine: a config to apply, a fetch request, and
 * that fetch's result or failure.
 */
package com.ss.android.business.tiangong

import app.resource.ResourceGroup

sealed class TGEvent {

    class ConfigEvent(val config: TiangongRegistry) : TGEvent()

    class FetchEvent(val resourceMetaKeys: List<String> = emptyList()) : TGEvent()

    class ResultEvent(val resources: List<ResourceGroup>) : TGEvent()

    class ErrorEvent(val error: Throwable?) : TGEvent()
}
