package app.library.common.camera.model

/**
 * Part of the camera device stand-in: what an opened camera offers, handed to
 * [com.welsato.common.camera.sdk.CameraListener.onCameraOpened]; the pages read nothing of it.
 */
class CameraOptions
