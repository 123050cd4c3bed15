package video.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import androidx.test.core.app.ApplicationProvider
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.utils.Error
import java.io.File
import media.engine.MediaCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import video.player.VideoItem

@RunWith(RobolectricTestRunner::class)
class MediaViewTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun localVideo(durationMs: String): String {
        val file = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(16)); deleteOnExit() }
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(file.path), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs
        )
        return file.path
    }

    @Test
    fun audioViewPlaysLocalFileAndReportsCompletionAndSeek() {
        val view = AudioMediaView(context)
        val states = mutableListOf<Int>()
        var preparedDuration = -1
        view.setVideoEngineCallback(object : VideoEngineCallback {
            override fun onPrepared(engine: TTVideoEngine) { preparedDuration = engine.duration }
            override fun onPlaybackStateChanged(engine: TTVideoEngine, state: Int) { states += state }
        })
        val events = mutableListOf<String>()
        view.setMediaVideoEngineCallback(object : MediaCallback {
            override fun onCompletion() { events += "completion" }
            override fun onSeek() { events += "seek" }
        })
        assertEquals(-1, view.duration) // no model bound yet
        view.bindModel(VideoItem(localUrl = localVideo("4200")), null)
        view.controller.prepare(false)

        assertTrue(view.isPrepared)
        assertEquals(4200, preparedDuration)
        assertEquals(4200, view.duration)
        view.tryPlay()
        assertTrue(view.controller.isPlaying)
        assertEquals(listOf(1), states)

        view.controller.engine.seekTo(1000, view.controller.seekListener)
        view.controller.onCompletion(view.controller.engine)
        assertEquals(listOf("seek", "completion"), events)
    }

    @Test
    fun missingFileReportsErrorAndNeverPlays() {
        val view = AudioMediaView(context)
        var error: Error? = null
        view.setVideoEngineCallback(object : VideoEngineCallback {
            override fun onError(e: Error) { error = e }
        })
        view.bindModel(VideoItem(localUrl = File(context.cacheDir, "absent.mp4").path), null)
        view.controller.prepare(false)

        assertNotNull(error)
        assertFalse(view.isPrepared)
        view.tryPlay()
        assertFalse(view.controller.isPlaying)
    }

    @Test
    fun forcePrepareWaitsForTheSurface() {
        val view = VideoMediaView(context)
        val item = VideoItem(localUrl = localVideo("1000"))
        item.extras.experimentalProps = mapOf("experimental-force-prepare-play-after-surface-available" to "TRUE")
        view.bindModel(item, null)
        view.controller.prepare(false)
        assertFalse(view.isPrepared) // queued until a surface exists

        TextureViewListener(view.textureView).onSurfaceTextureAvailable(SurfaceTexture(0), 320, 180)
        assertTrue(view.isPrepared)
        assertTrue(view.controller.surfaceSet)
    }
}
