package photoupload

import com.pribelor.business.fullpage.shortcut.addinfo.domainlayer.UploadPhotoUseCase

/** A photo's upload in the add-info panel; the build's files name only its uploaded result. */
sealed interface PhotoUploadState {
    sealed interface Result : PhotoUploadState {
        data class UploadedPhoto(val uploadResponse: UploadPhotoUseCase.Success) : Result
    }
}
