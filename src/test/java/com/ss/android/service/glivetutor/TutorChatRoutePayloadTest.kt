package com.ss.android.service.glivetutor

import android.content.Intent
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.AITutorEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorChatRoutePayloadTest {
    private val photo = TutorChatResourceInfo(1, "tos://q1", null, 0, 640, "https://img/q1", null, "  ")

    /** The tutor chat page gets its route payload through an Intent, so it crosses a Parcel. */
    private fun throughIntent(payload: TutorChatRoutePayload): TutorChatRoutePayload? {
        val intent = Intent().putExtra("route", payload)
        val parcel = android.os.Parcel.obtain()
        try {
            intent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            val copy = Intent.CREATOR.createFromParcel(parcel)
            copy.setExtrasClassLoader(TutorChatRoutePayload::class.java.classLoader)
            @Suppress("DEPRECATION")
            return copy.getParcelableExtra("route")
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun aRouteWithAQuestionAndPhotosReachesTheChatPageWhole() {
        val route = TutorChatRoutePayload(
            scene = TutorChatScene.SECONDARY,
            initialInputPayload = TutorChatInputPayload(
                text = "solve x",
                resourceInfo = listOf(photo, photo.copy(resourceUri = "tos://q2")),
                entry = AITutorEntry.UNRECOGNIZED,
                contentType = TutorChatContentType.IMAGE_AND_TEXT,
                isHaveVoiceContent = 1,
                uploadBatchId = "b7"
            ),
            fromPageName = "home",
            searchChildChatId = "c9"
        )
        assertEquals(route, throughIntent(route))
    }

    @Test
    fun aRouteWithoutAQuestionKeepsTheStringsAfterIt() {
        val route = TutorChatRoutePayload(fromPageName = "tab", searchParentChatId = "p1")
        val copy = throughIntent(route)
        assertEquals(route, copy)
        assertNull(copy?.initialInputPayload)
    }

    @Test
    fun theAskBodySendsTextAlwaysAndLeavesBlankAndAbsentValuesOut() {
        val json = TutorChatInputPayload(text = null, refText = "  ", resourceInfo = listOf(photo)).toJson()
        assertEquals("", json.getString("text"))
        assertFalse(json.has("refText"))
        assertFalse(json.has("entry"))
        val sent = json.getJSONObject("resourceInfo").getJSONArray("Resources").getJSONObject(0)
        assertEquals(0, sent.getInt("ImageWidth"))
        assertEquals(640, sent.getInt("ImageHeight"))
        assertFalse(sent.has("ResourceText"))
        assertFalse(sent.has("showPath"))
        assertFalse(TutorChatInputPayload(text = "hi").toJson().has("resourceInfo"))
    }

    @Test
    fun theContentTypeFollowsWhatTheQuestionHolds() {
        assertEquals(TutorChatContentType.IMAGE_AND_TEXT, TutorChatContentType.fromImageCountAndText(2, "x"))
        assertEquals(TutorChatContentType.IMAGE_ONLY, TutorChatContentType.fromImageCountAndText(1, " "))
        assertEquals(TutorChatContentType.TEXT_ONLY, TutorChatContentType.fromImageCountAndText(0, "x"))
        assertNull(TutorChatContentType.fromImageCountAndText(-1, null))
    }
}
