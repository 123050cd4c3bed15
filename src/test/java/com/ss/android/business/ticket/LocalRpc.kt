package com.ss.android.business.ticket

import android.os.Looper
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.squareup.wire.ProtoAdapter
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import rpc.wire.AdapterRegistry
import java.net.InetSocketAddress
import java.time.Duration

/** Runs [block] with the RPC base url on the backend stand-in, then stops it. */
fun withBackend(block: (BackendServer) -> Unit) {
    val backend = BackendServer.start(0)
    System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
    try {
        block(backend)
    } finally {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }
}

/**
 * Runs [block] with the RPC base url on a local server that answers each path with the message
 * [answer] gives for it (called once per request), then stops it: for the failures the stand-in never gives.
 */
@Suppress("UNCHECKED_CAST")
fun withLocalRpc(answer: (path: String) -> Any?, block: () -> Unit) {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/") { exchange ->
        val resp = answer(exchange.requestURI.path)
        val body = resp?.let { (AdapterRegistry.adapterFor(null, it.javaClass) as ProtoAdapter<Any>).encode(it) }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        exchange.close()
    }
    server.start()
    System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    try {
        block()
    } finally {
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }
}

/** Runs the main looper until [done] holds (at most 20 s of wall time). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        // Advances the clock too, so posted delays (a list's auto refresh) come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
