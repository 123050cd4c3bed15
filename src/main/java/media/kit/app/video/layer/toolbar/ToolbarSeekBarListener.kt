package media.kit.app.video.layer.toolbar

import com.ss.common.ehivideo.layer.toolbar.SSSeekBar
import com.ss.common.ehivideo.layer.toolbar.ToolbarLayout

/**
 * Marks the toolbar as seeking while the viewer drags one of its seek bars, and keeps the dragged
 * point as a ratio of the video.
 */
class ToolbarSeekBarListener(private val layout: ToolbarLayout) : SSSeekBar.OnSSSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SSSeekBar, progress: Float, fromUser: Boolean) {
        if (fromUser) layout.seekRatio = progress / 100f
    }

    override fun onStartTrackingTouch(seekBar: SSSeekBar) {
        layout.seeking = true
    }

    override fun onStopTrackingTouch(seekBar: SSSeekBar) {
        layout.seeking = false
    }
}
