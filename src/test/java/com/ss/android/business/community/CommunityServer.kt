package com.ss.android.business.community

import android.os.Looper
import com.bytedance.rpc.RpcClient
import com.squareup.wire.ProtoAdapter
import com.sun.net.httpserver.HttpServer
import com.welsato.h.comm_base.proto.PB_Base
import java.net.InetSocketAddress
import org.robolectric.Shadows.shadowOf
import rpc.wire.AdapterRegistry

/**
 * The RPC base URL on this machine for the community tests: each path answers the encoded response
 * that its handler makes from the decoded request.
 */
class CommunityServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }

    init {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> adapter(type: Class<T>) = AdapterRegistry.adapterFor(null, type) as ProtoAdapter<T>

    fun <Q : Any> on(path: String, request: Class<Q>, answer: (Q) -> Any) {
        server.createContext(path) { exchange ->
            val response = answer(adapter(request).decode(exchange.requestBody.readBytes()))
            val bytes = adapter(response.javaClass).encode(response)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    override fun close() {
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    companion object {
        fun baseResp(code: Int = 0) = PB_Base.BaseResp().apply { logId = "log-$code"; error = PB_Base.BaseError().apply { this.code = code } }

        /** Runs the main looper until [done] holds (the pages load on background threads). */
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                Thread.sleep(10)
            }
        }
    }
}
