package app.library.common.camera.model

/** Part of the camera device stand-in: receives the camera's preview frames. */
interface FrameProcessor {
    fun process(currentFrame: Frame)
}
