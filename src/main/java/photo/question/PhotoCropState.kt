/*
 * States of a photo pick; only Ready carries the chosen media.
 */
package photo.question

sealed interface PhotoCropState {
    object Idle : PhotoCropState
    object Empty : PhotoCropState
    data class Ready(val media: SinglePhotoMedia) : PhotoCropState
}
