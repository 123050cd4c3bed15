package addinfo

/** Starts the add-info step with the photos the camera took: [handler] takes them on. */
object AddInfoLauncher {
    fun launch(handler: (List<String>) -> Unit, photoList: List<String>) {
        handler(photoList)
    }
}
