package cyvidor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The crash-file tracker remembers, per path, when a file was last handled, and tells whether it
 * was created, changed, left alone or deleted since.
 */
@RunWith(RobolectricTestRunner::class)
class CrashFileTrackerTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("crashlog", Context.MODE_PRIVATE)
    private val tracker = PreferenceFileTracker(preferences)
    private val dir = Files.createTempDirectory("crash").toFile()

    private fun state(file: File, folder: Boolean = false) = runBlocking { tracker.downloadFile(file.path, folder).type }

    @Test
    fun aFileIsFollowedFromCreationToDeletion() = runBlocking {
        val dump = File(dir, "minidump").apply { writeText("dump"); setLastModified(1_000_000L) }
        val status = tracker.downloadFile(dump.path, false)
        assertEquals(ItemState.CREATED, status.type)
        assertArrayEquals("dump".toByteArray(), status.content)
        tracker.deleteFile(dump.path, false)
        assertEquals(ItemState.UNCHANGED, state(dump))
        dump.setLastModified(2_000_000L)
        assertEquals(ItemState.MODIFIED, state(dump))
        dump.delete()
        assertEquals(ItemState.DELETED, state(dump))
        assertEquals(ItemState.NOT_CREATED, state(File(dir, "never")))

        // Tracked paths the caller did not list, files and folders apart.
        tracker.downloadFile(dir.path, true)
        assertEquals(listOf(dump.path), tracker.sendEvents(listOf(File(dir, "never").path)))
        assertEquals(listOf(dir.path), tracker.deleteEvents(emptyList()))
    }

    @Test
    fun anUnreadableRecordIsAReadFailure() {
        val dump = File(dir, "tombstone.txt").apply { writeText("x") }
        preferences.edit().putInt(dump.path, 1).commit()
        assertThrows(SdkRemoteDataSource.RemoteException.DownloadFailure::class.java) { state(dump) }
    }
}
