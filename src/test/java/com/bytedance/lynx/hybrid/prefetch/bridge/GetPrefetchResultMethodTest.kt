package com.bytedance.lynx.hybrid.prefetch.bridge

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.utils.XBridgeResultModelArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class GetPrefetchResultMethodTest {
    // Answers a page's request with the result stored under its id.
    private class StoredPrefetchResult(private val results: Map<String, Map<String, Any>>) : GetPrefetchResultMethod() {
        var lastId: String? = "unset"

        override fun handle(
            params: GetPrefetchResultParams,
            callback: CompletionBlock<GetPrefetchResultResponse>,
            type: XBridgePlatformType
        ) {
            lastId = params.id
            val response = XBridgeResultModelArguments.createModel(GetPrefetchResultResponse::class.java)
            val result = results[params.id]
            response.state = if (result == null) 0 else 2
            response.result = result
            callback.onSuccess(response)
        }
    }

    private val method = StoredPrefetchResult(mapOf("feed" to mapOf("items" to 3)))

    private fun call(params: Map<String, Any?>): Map<String, Any?> {
        var answer: Map<String, Any?> = emptyMap()
        method.realHandle(params, object : IDLXBridgeMethod.Callback {
            override fun invoke(data: Map<String, Any?>) { answer = data }
        }, XBridgePlatformType.LYNX)
        return answer
    }

    @Test
    fun answersTheStoredResultByIdUnderItsPrivateName() {
        assertEquals("getPrefetchResult", method.name)
        assertEquals(IDLXBridgeMethod.Access.PRIVATE, method.access)

        @Suppress("UNCHECKED_CAST")
        val data = call(mapOf("id" to "feed"))["data"] as Map<String, Any?>
        assertEquals(2, data["state"])
        assertEquals(mapOf("items" to 3), data["result"])
    }

    @Test
    fun idIsOptionalAndStateTakesOnlyDeclaredValues() {
        call(emptyMap())
        assertNull(method.lastId)

        val response = XBridgeResultModelArguments.createModel(GetPrefetchResultMethod.GetPrefetchResultResponse::class.java)
        assertThrows(IllegalArgumentException::class.java) { response.state = 3 }
    }
}
