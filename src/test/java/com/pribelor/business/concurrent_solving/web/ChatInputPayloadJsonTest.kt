package com.pribelor.business.concurrent_solving.web

import app.chatinput.config.ImageResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatInputPayloadJsonTest {

    private fun image(url: String?, localPath: String?) = ImageResource("tos/1", url, null, 40, 30, localPath)

    @Test
    fun imagesGoUnderResourceInfoWithTheirLocalPreview() {
        val json = ChatInputPayloadJson.buildChatInputJson(
            "why?", null, CyroTorChatInputPageMode.GAUTH_PRO, "", listOf(image("https://h/1", "/tmp/a.png")),
        ) { path -> "local://$path" }!!
        assertEquals("gauth_pro", json.getString("page_mode"))
        assertFalse(json.has("refText") || json.has("selectAskKey"))
        val resource = json.getJSONObject("resourceInfo").getJSONArray("Resources").getJSONObject(0)
        assertEquals("tos/1", resource.getString("ResourceUri"))
        assertEquals("local:///tmp/a.png", resource.getString("showPath"))
        assertEquals(30, resource.getInt("ImageHeight"))
    }

    @Test
    fun anImageWithoutUrlGivesNoPayload() {
        assertNull(ChatInputPayloadJson.buildChatInputJson("q", "ref", null, null, listOf(image(null, null))) { it })
        assertFalse(ChatInputPayloadJson.buildChatInputJson("q", null, null, null, emptyList()) { it }!!.has("resourceInfo"))
    }
}
