package addinfo

import photo.TakePhotoHandler

/** The add-info step's handler: the taken photos become the camera page's result. */
object AddInfoHandler : (List<String>) -> Unit {
    override fun invoke(photoList: List<String>) {
        TakePhotoHandler.onTakePhotoResult(photoList, false)
    }
}
