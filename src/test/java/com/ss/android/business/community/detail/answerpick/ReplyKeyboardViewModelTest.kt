package com.ss.android.business.community.detail.answerpick

import android.graphics.Bitmap
import com.google.gson.Gson
import com.ss.common.imageupload.UploadAuth
import com.ss.common.imageupload.UploadAuthPreferences
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A reply's picture goes up to the upload domain on this machine; a refused upload gives no image. */
@RunWith(RobolectricTestRunner::class)
class ReplyKeyboardViewModelTest {
    private var status = 201
    private val stored = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            stored.add(exchange.requestURI.path)
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }
    private val photo = File.createTempFile("reply", ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @After
    fun tearDown() {
        server.stop(0)
        photo.delete()
        UploadAuthPreferences.normalImageAuth = ""
    }

    @Test
    fun thePictureIsUploadedAndARefusalGivesNull() {
        UploadAuthPreferences.normalImageAuth = Gson().toJson(
            UploadAuth("http://127.0.0.1:${server.address.port}", "reply-images", "token", "key", "secret", Long.MAX_VALUE)
        )
        val image = runBlocking { ReplyKeyboardViewModel().uploadImage(photo.path) }!!
        assertTrue(image.tosKey.startsWith("reply-images/"))
        assertEquals(listOf("/" + image.tosKey), stored)

        status = 507
        assertNull(runBlocking { ReplyKeyboardViewModel().uploadImage(photo.path) })
    }
}
