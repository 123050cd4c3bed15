/*
 * Merges session parameters from registered providers. Every listener is notified first, then
 * providers are queried in list order and their parameter maps are merged. A NoOpSession from any
 * provider is returned at once.
 */
package app.network.params

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 网络拦截器注册中心
 * 管理和调度多个拦截器(Interceptor)
 */
object InterceptorRegistry {
    /**
     * Copy-on-write lists let registration run while resolveResult iterates over a snapshot.
     */
    @JvmField
    val interceptors = CopyOnWriteArrayList<SessionProvider>()
    @JvmField
    val listeners = CopyOnWriteArrayList<SessionCallback>()

    @JvmStatic
    fun resolveResult(
        networkInfo: Map<*, *>,
        channel: String,
        featureInfo: Map<*, *>
    ): InterceptResult? {
        // Listeners run before any provider, even when the result ends up null or a NoOpSession.
        listeners.forEach { it.onDone() }

        val merged = mutableMapOf<String, Any>()
        for (item in interceptors) {
            // On a key collision a later provider overwrites an earlier one; results of other
            // types are ignored.
            when (val result = item.getSession()) {
                is NoOpSession -> return result
                is ParamsResult -> merged.putAll(result.params)
            }
        }
        // An empty merge, including when there are no providers, gives null rather than an empty
        // ParamsResult.
        if (merged.isNotEmpty()) return ParamsResult(merged)
        return null
    }
}
