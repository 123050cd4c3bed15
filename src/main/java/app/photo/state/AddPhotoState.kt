package app.photo.state

/** Whether the add-info panel may take another photo: the count it holds is below its limit. */
sealed interface AddPhotoState

object AddPhotoEnabled : AddPhotoState

object AddPhotoDisabled : AddPhotoState
