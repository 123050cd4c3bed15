package com.ss.common.imageupload

import backend.BackendServer
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An image goes up through the uploader to the domain its upload token names (here a server on this machine). */
@RunWith(RobolectricTestRunner::class)
class EhiImageUploaderTest {
    private val received = ConcurrentHashMap<String, ByteArray>()
    // Its own server for the refused upload (507) the stand-in never gives.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            received[exchange.requestURI.path] = exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(507, -1)
            exchange.close()
        }
        start()
    }
    private val backend = BackendServer.start(0)
    private val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }

    @After
    fun tearDown() {
        server.stop(0)
        backend.stop()
        // the upload token is kept for the process: a later test's upload would go to this stopped server
        UploadAuthPreferences.otherAuth = ""
        photo.delete()
    }

    @Test
    fun theImageIsStoredOnTheServerUnderTheKeyTheResultGives() {
        keepToken(backend.url(), "uploads")
        val result = runBlocking { EhiImageUploader.uploadImage(photo.path, CompressMode.NONE, UploadImageScene.SOLVING) }

        assertTrue(result.isSuccess)
        assertTrue(result.tosKey.startsWith("uploads/"))
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), backend.stored("/" + result.tosKey).single() as ByteArray)
        assertEquals(true, result.resultMap["auth_from_cache"])
    }

    /** A token still valid, as the last token request left it; the solving scene reads the "other" slot (its biz type is 0). */
    private fun keepToken(domain: String, serviceId: String) {
        UploadAuthPreferences.otherAuth = Gson().toJson(UploadAuth(domain, serviceId, "token", "key", "secret", Long.MAX_VALUE))
    }

    @Test
    fun aRefusedUploadIsRetriedOnceAndThenFailsWithTheServersCode() {
        keepToken("http://127.0.0.1:${server.address.port}", "question-images")

        val result = runBlocking { EhiImageUploader.uploadImage(photo.path, CompressMode.NONE, UploadImageScene.SOLVING) }

        assertFalse(result.isSuccess)
        assertEquals("507", result.resultMap["error_code"])
        assertEquals(2, received.size)
    }
}
