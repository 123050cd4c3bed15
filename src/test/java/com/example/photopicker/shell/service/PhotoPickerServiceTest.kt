package com.example.photopicker.shell.service

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import com.ss.android.common.utility.context.PermissionHandlerHost
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class PhotoPickerServiceTest {
    class Host : PermissionHandlerHost()

    companion object {
        var rows: List<Array<Any>> = emptyList()
    }

    /** The gallery: newest first, as the picker's query asks. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_id", "bucket_id", "bucket_display_name", "_data", "mime_type")).apply {
                rows.forEachIndexed { id, row -> addRow(arrayOf(id, *row)) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private lateinit var host: Host
    private val photos = listOf(
        arrayOf<Any>(1, "Camera", "/dcim/new.jpg", "image/jpeg"),
        arrayOf<Any>(1, "Camera", "/dcim/clip.mp4", "video/mp4"),
        arrayOf<Any>(2, "Screenshots", "/pics/shot.png", "image/png"),
        arrayOf<Any>(1, "Camera", "/dcim/old.jpg", "image/jpeg"),
    )

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(Gallery::class.java).create("media")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        rows = photos
    }

    @Test
    fun albumsGroupTheImagesUnderRecentAndTheirBuckets() = runBlocking {
        grant()
        val albums = PhotoPickerService().loadAlbum(host)!!
        assertEquals(listOf(4096, 1, 2), albums.keys.toList())
        assertEquals(listOf(3, 2, 1), albums.values.map { it.count })
        assertEquals(listOf("Recent", "Camera", "Screenshots"), albums.values.map { it.name })
        assertEquals("/dcim/new.jpg", albums.getValue(1).coverPath)
    }

    @Test
    fun withoutPermissionOnlyTheEmptyRecentAlbumComes() = runBlocking {
        val albums = PhotoPickerService().loadAlbum(host)!!
        assertEquals(listOf(4096), albums.keys.toList())
        assertEquals(0, albums.getValue(4096).count)
    }

    @Test
    fun photosComeInPagesOfFortyEachGoingOnWhereTheLastStopped() {
        grant()
        rows = List(45) { arrayOf<Any>(1, "Camera", "/dcim/$it.jpg", "image/jpeg") }
        val service = PhotoPickerService()
        var pages: List<Pair<Boolean, List<String?>>>? = null
        GlobalScope.launch(Dispatchers.Main) {
            service.initLoader(host, 4096)
            pages = List(2) { service.loadPhoto(host, 4096).let { (more, list) -> more to list.map { it.path } } }
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (pages == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(true to (0 until 40).map { "/dcim/$it.jpg" }, pages!![0])
        assertEquals(false to (40 until 45).map { "/dcim/$it.jpg" }, pages!![1])
    }

    private fun grant() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
}
