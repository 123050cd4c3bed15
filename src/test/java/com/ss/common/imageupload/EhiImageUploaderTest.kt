package com.ss.common.imageupload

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
    private var status = 201
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            received[exchange.requestURI.path] = exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }
    private val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }

    init {
        // A token still valid, as the last token request left it; the solving scene reads the
        // "other" slot (its biz type is 0).
        UploadAuthPreferences.otherAuth = Gson().toJson(
            UploadAuth("http://127.0.0.1:${server.address.port}", "question-images", "token", "key", "secret", Long.MAX_VALUE)
        )
    }

    @After
    fun tearDown() {
        server.stop(0)
        // the upload token is kept for the process: a later test's upload would go to this stopped server
        UploadAuthPreferences.otherAuth = ""
        photo.delete()
    }

    @Test
    fun theImageIsStoredOnTheServerUnderTheKeyTheResultGives() {
        val result = runBlocking { EhiImageUploader.uploadImage(photo.path, CompressMode.NONE, UploadImageScene.SOLVING) }

        assertTrue(result.isSuccess)
        assertTrue(result.tosKey.startsWith("question-images/"))
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), received["/" + result.tosKey])
        assertEquals(true, result.resultMap["auth_from_cache"])
    }

    @Test
    fun aRefusedUploadIsRetriedOnceAndThenFailsWithTheServersCode() {
        status = 507

        val result = runBlocking { EhiImageUploader.uploadImage(photo.path, CompressMode.NONE, UploadImageScene.SOLVING) }

        assertFalse(result.isSuccess)
        assertEquals("507", result.resultMap["error_code"])
        assertEquals(2, received.size)
    }
}
