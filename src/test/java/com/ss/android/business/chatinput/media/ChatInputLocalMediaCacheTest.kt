package com.ss.android.business.chatinput.media

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatInputLocalMediaCacheTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun outsideMediaIsCopiedIntoTheCacheAndCachedOrMissingPathsAreNot() = runBlocking {
        val outside = File(context.filesDir, "photo.JPEG").apply { writeText("pixels") }
        val cached = File(context.cacheDir, "already.png").apply { writeText("cached") }
        val stale = File(File(context.cacheDir, "chat_input_media").apply { mkdirs() }, "chat_input_old.img")
            .apply { writeText("old"); setLastModified(System.currentTimeMillis() - 2 * 86_400_000L) }

        val result = ChatInputLocalMediaCache.normalize(
            listOf(outside.path, cached.path, "", File(context.filesDir, "missing.jpg").path),
            context
        )

        assertEquals(2, result.size)
        val copy = File(result[0])
        assertNotEquals(outside.canonicalPath, copy.path)
        assertEquals(File(context.cacheDir, "chat_input_media").canonicalPath, copy.parentFile!!.path)
        assertTrue(copy.name.startsWith("chat_input_") && copy.name.endsWith(".JPEG"))
        assertEquals("pixels", copy.readText())
        assertEquals(cached.canonicalPath, result[1])
        assertTrue(!stale.exists())
    }

    @Test
    fun anEmptySourceKeepsItsOwnPathAndLeavesNoCopy() = runBlocking {
        val empty = File(context.filesDir, "empty.bin").apply { writeText("") }

        assertEquals(listOf(empty.canonicalPath), ChatInputLocalMediaCache.normalize(listOf(empty.path), context))
        assertEquals(0, File(context.cacheDir, "chat_input_media").listFiles()!!.size)
    }
}
