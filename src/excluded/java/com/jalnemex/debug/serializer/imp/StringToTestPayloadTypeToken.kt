/*
 * Captures the generic TestWebRouterPayload type so Gson can deserialize JSON into it.
 */
package com.jalnemex.debug.serializer.imp

import com.google.gson.reflect.TypeToken

class StringToTestPayloadTypeToken: TypeToken<WebRouterSerializer.TestWebRouterPayload>()
