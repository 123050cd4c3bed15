package app.network.params

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class InterceptorRegistryTest {
    @After
    fun clear() {
        InterceptorRegistry.interceptors.clear()
        InterceptorRegistry.listeners.clear()
    }

    @Test
    fun mergesParamsAndStopsAtNoOpSession() {
        var done = 0
        InterceptorRegistry.listeners.add(SessionCallback { done++ })
        assertNull(InterceptorRegistry.resolveResult(emptyMap<String, Any>(), "c", emptyMap<String, Any>()))

        InterceptorRegistry.interceptors.add(SessionProvider { ParamsResult(mapOf("a" to 1, "b" to 1)) })
        InterceptorRegistry.interceptors.add(SessionProvider { ParamsResult(mapOf("b" to 2)) })
        val merged = InterceptorRegistry.resolveResult(emptyMap<String, Any>(), "c", emptyMap<String, Any>()) as ParamsResult
        assertEquals(mapOf("a" to 1, "b" to 2), merged.params)

        val noOp = NoOpSession()
        InterceptorRegistry.interceptors.add(0, SessionProvider { noOp })
        assertSame(noOp, InterceptorRegistry.resolveResult(emptyMap<String, Any>(), "c", emptyMap<String, Any>()))
        assertEquals(3, done)
    }
}
