package com.example.photopicker.shell.service

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import com.ss.android.common.utility.context.PermissionHandlerHost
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

    /** The gallery: newest first, as the picker's query asks. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("bucket_id", "bucket_display_name", "_data", "mime_type")).apply {
                addRow(arrayOf(1, "Camera", "/dcim/new.jpg", "image/jpeg"))
                addRow(arrayOf(1, "Camera", "/dcim/clip.mp4", "video/mp4"))
                addRow(arrayOf(2, "Screenshots", "/pics/shot.png", "image/png"))
                addRow(arrayOf(1, "Camera", "/dcim/old.jpg", "image/jpeg"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private lateinit var host: Host

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(Gallery::class.java).create("media")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        host = Robolectric.buildActivity(Host::class.java).get()
    }

    @Test
    fun albumsGroupTheImagesUnderRecentAndTheirBuckets() = runBlocking {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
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
}
