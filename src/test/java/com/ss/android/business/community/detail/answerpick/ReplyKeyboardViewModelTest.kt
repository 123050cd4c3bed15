package com.ss.android.business.community.detail.answerpick

import android.graphics.Bitmap
import backend.BackendServer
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

/** A reply's picture goes up to the upload domain its token names; a refused upload gives no image. */
@RunWith(RobolectricTestRunner::class)
class ReplyKeyboardViewModelTest {
    private val backend = BackendServer.start(0)
    /** The stand-in never refuses an upload: this server fails each one (507). */
    private val refusing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            exchange.sendResponseHeaders(507, -1)
            exchange.close()
        }
        start()
    }
    private val photo = File.createTempFile("reply", ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @After
    fun tearDown() {
        backend.stop()
        refusing.stop(0)
        photo.delete()
        UploadAuthPreferences.normalImageAuth = ""
    }

    /** A still valid upload token naming [domain] and the stand-in's uploads service. */
    private fun token(domain: String) = Gson().toJson(UploadAuth(domain, "uploads", "token", "key", "secret", Long.MAX_VALUE))

    @Test
    fun thePictureIsUploadedAndARefusalGivesNull() {
        UploadAuthPreferences.normalImageAuth = token(backend.url())
        val image = runBlocking { ReplyKeyboardViewModel().uploadImage(photo.path) }!!
        assertTrue(image.tosKey.startsWith("uploads/"))
        assertEquals(1, backend.stored("/" + image.tosKey).size)

        UploadAuthPreferences.normalImageAuth = token("http://127.0.0.1:${refusing.address.port}")
        assertNull(runBlocking { ReplyKeyboardViewModel().uploadImage(photo.path) })
    }
}
