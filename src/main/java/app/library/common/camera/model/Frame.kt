package app.library.common.camera.model

import com.welsato.common.camera.sdk.Size2

/** Part of the camera device stand-in: one preview frame, of [size]; null while not yet known. */
class Frame(val size: Size2?)
