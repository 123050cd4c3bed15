package com.ss.android.service.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An image key turned into its URL: full URLs as they are, others on a domain with the size template. */
@RunWith(RobolectricTestRunner::class)
class TosImageTest {
    @Test
    fun urlCarriesTheSizeItIsShownAt() {
        assertEquals("https://cdn.test/a.png", TosImage("https://cdn.test/a.png").getImageUrl(400))

        val image = TosImage("q/k1", 1000, 500, listOf("img.test"))
        assertEquals("https://img.test/q/k1~tplv-ejcjvp0zxf-scale:400:200.image", image.getImageUrl(400))
        assertEquals("https://img.test/q/k1~tplv-ejcjvp0zxf-scale:1000:500.image", image.getImageUrl(0))
        assertEquals("https://img.test/q/k1~tplv-ejcjvp0zxf-image.image", TosImage("q/k1", domainList = listOf("img.test")).getImageUrl(400))
        assertEquals(
            "https://img.test/q/k1~raw.image",
            TosImage("q/k1", 0, 0, listOf("img.test"), mapOf("Raw" to "~raw.image")).getImageUrl(400),
        )
    }
}
