package cyvidor

import java.io.BufferedInputStream
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * A one-connection-at-a-time HTTP/1.1 server on this machine's loopback address for the SDK's
 * Retrofit calls: it records each request and answers with the queued (code, body) pairs.
 */
class LocalHttpServer : AutoCloseable {
    class Recorded(val requestLine: String, val headers: Map<String, String>, val body: String)

    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val answers = java.util.concurrent.LinkedBlockingQueue<Pair<Int, String>>()
    val requests = java.util.concurrent.LinkedBlockingQueue<Recorded>()
    val url: String get() = "http://127.0.0.1:${socket.localPort}/"

    fun enqueue(code: Int, body: String = "") = answers.add(code to body)

    init {
        thread(isDaemon = true) {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                client.use { c ->
                    val input = BufferedInputStream(c.getInputStream())
                    fun line() = generateSequence { input.read().takeIf { it >= 0 } }
                        .takeWhile { it != '\n'.code }.map { it.toChar() }.joinToString("").trimEnd('\r')
                    val requestLine = line()
                    val headers = generateSequence { line().takeIf { it.isNotEmpty() } }
                        .associate { it.substringBefore(':').lowercase() to it.substringAfter(':').trim() }
                    val body = ByteArray(headers["content-length"]?.toInt() ?: 0).also { b ->
                        var read = 0
                        while (read < b.size) read += input.read(b, read, b.size - read)
                    }
                    requests.add(Recorded(requestLine, headers, String(body)))
                    val (code, answer) = answers.poll() ?: (500 to "")
                    val bytes = answer.toByteArray()
                    c.getOutputStream().apply {
                        write("HTTP/1.1 $code X\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray())
                        write(bytes)
                        flush()
                    }
                }
            }
        }
    }

    override fun close() = socket.close()
}
