package app.library.common.camera.model

import com.welsato.common.camera.sdk.CameraSize

/** Part of the camera device stand-in: one preview frame, of [size]; null while not yet known. */
class Frame(val size: CameraSize?)
