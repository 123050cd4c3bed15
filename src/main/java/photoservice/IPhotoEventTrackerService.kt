package photoservice

/**
 * The photo events that the camera and the permission flow report through IPhotoService.
 */
interface IPhotoEventTrackerService {

    fun reportPhotoPermission(scene: String)

    fun reportWhetherShowPhotoPermissionDialog(result: PhotoPermissionDialogResult)

    fun reportTakePhotoDurationOptResult(success: Boolean, msg: String, duration: Long, traceId: String)

    /**
     * Whether the photo permission dialog was shown when a capture asked for the permission.
     */
    enum class PhotoPermissionDialogResult(val value: String) {
        SHOW("show"),
        NOT_SHOW("not_show"),
    }
}
