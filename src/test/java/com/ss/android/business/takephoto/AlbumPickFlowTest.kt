package com.ss.android.business.takephoto

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.camera.CameraActivity
import com.ss.android.business.chatinput.media.ChatInputMediaSource
import com.ss.android.business.chatinput.media.ChatInputMediaStore
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.welsato.common.track.forgetEarlierEvents
import com.welsato.common.track.sent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The camera page's album button: the picked images go through the take-photo flow's album step to the waiting request. */
@RunWith(RobolectricTestRunner::class)
class AlbumPickFlowTest {
    init { forgetEarlierEvents() }

    private val app = RuntimeEnvironment.getApplication()

    private fun pickFromTheCamera(maxCount: Int, picked: List<File>, whilePicking: () -> Unit = {}): Pair<Activity, Any?> {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        synchronized(ChatInputMediaStore) { ChatInputMediaStore.cache["request"] = null }
        SchemeRouter.buildRoute(app, "pribelor://writing_take_photo").apply {
            intent.putExtra("qa_camera_result_request", "request")
            intent.putExtra("support_max_photo_count", maxCount)
        }.open()
        val page = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.pickAlbum).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gallery = shadowOf(page).nextStartedActivityForResult
        val uris = picked.map { Uri.fromFile(it) }
        val data = Intent().setData(uris[0])
        if (uris.size > 1) {
            data.clipData = ClipData.newRawUri("", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        whilePicking()
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, data)
        shadowOf(Looper.getMainLooper()).idle()
        return page to synchronized(ChatInputMediaStore) { ChatInputMediaStore.cache.remove("request") }
    }

    private fun images(count: Int) = (1..count).map { i ->
        File(app.cacheDir, "album$i.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, i.toByte())) }
    }

    @Test
    fun aMultiPickPageHandsOnEveryPickedImage() {
        val (page, result) = pickFromTheCamera(3, images(2))
        val album = result as ChatInputMediaSource.Album
        assertEquals(2, album.paths.size)
        assertTrue(album.paths.all { File(it).exists() })
        assertTrue(page.isFinishing)
    }

    @Test
    fun aOnePicturePageHandsOnTheOneImage() {
        val (page, result) = pickFromTheCamera(1, images(1))
        assertEquals(1, (result as ChatInputMediaSource.Album).paths.size)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPickReportsOnceWhetherThePermissionDialogCameAndTurnsTheButtonsBackOn() {
        val (page, _) = pickFromTheCamera(1, images(1)) { shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES) }
        assertEquals(listOf("show"), sent("photo_permission_dialog").map { it.getString("result") })
        assertTrue(page.findViewById<View>(R.id.pickAlbum).isEnabled)
    }

    @Test
    fun aPickUnderAnUnchangedImageAccessReportsNoDialog() {
        pickFromTheCamera(1, images(1))
        assertEquals(listOf("not_show"), sent("photo_permission_dialog").map { it.getString("result") })
    }
}
