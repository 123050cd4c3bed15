package photoservice

/**
 * The photo picker's reports of the external storage state it found before reading the gallery.
 */
interface IPhotoPickerExternalStorageState {

    fun reportExternalStorageStateBeforeAccess(externalStorageState: String, scene: String, granted: Boolean)

    fun reportWaitExternalStorageStateTimeOut(externalStorageState: String, scene: String, granted: Boolean)
}
