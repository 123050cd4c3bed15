package com.zalnovo.lynx.renderkit.internal.svg

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.zenlafen.tasm.behavior.LynxContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SvgImageReuseTest {
    private fun page() = LynxContext(ApplicationProvider.getApplicationContext())

    private fun image() = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)

    @Test
    fun keyNamesSourceStyleAndSize() {
        val key = SvgImageReuse.buildKey("<svg/>".toByteArray(), 20, 10, null)
        val parts = key.split("|")
        assertEquals(listOf("20", "10", "abi1"), parts.drop(2))
        assertEquals(64, parts[0].length)
        // A missing stylesheet hashes like an empty one.
        assertEquals(key, SvgImageReuse.buildKey("<svg/>".toByteArray(), 20, 10, ByteArray(0)))
    }

    @Test
    fun aFullPageDropsItsLeastRecentlyUsedImageAndPagesAreSeparate() {
        val page = page()
        val other = page()
        val first = image()
        SvgImageReuse.putBitmap(page, "k0", first, 0)
        for (i in 1 until 64) SvgImageReuse.putBitmap(page, "k$i", image(), 0)
        // Reading k0 makes k1 the least recently used.
        assertSame(first, SvgImageReuse.getBitmap(page, "k0"))
        SvgImageReuse.putBitmap(page, "k64", image(), 0)

        assertNull(SvgImageReuse.getBitmap(page, "k1"))
        assertNotNull(SvgImageReuse.getBitmap(page, "k0"))
        assertNotNull(SvgImageReuse.getBitmap(page, "k64"))
        assertNull(SvgImageReuse.getBitmap(other, "k0"))
    }
}
