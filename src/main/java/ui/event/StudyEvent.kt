package ui.event

import app.dispatch.ViewAction

/**
 * 学习里面相关的事件
 */
sealed interface StudyEvent : ViewAction {

    data class OnTopicChanged(
        val newTopic: String
    ) : StudyEvent

    object ClickNext : StudyEvent

    object ClickBack : StudyEvent

    object ClickClose : StudyEvent

    /**
     * Identifies the photo to remove by its path.
     */
    data class ClickDeletePhoto(val imagePath: String) : StudyEvent

    object ClickAddAudio : StudyEvent

    /**
     * Carries a list, so one capture can add several photo paths at once.
     */
    data class GetNewPhotoFromTakePhoto(val imagePaths: List<String>) : StudyEvent

    object ClickAddPhoto : StudyEvent

    data class OnYoutubeUrlChanged(val newYoutubeUrl: String) : StudyEvent

    data class OnWebsiteUrlChanged(val newWebsiteUrl: String) : StudyEvent

    object ClickAddWebsite : StudyEvent

    object ClickAddYoutube : StudyEvent

    object ClickAddTopic : StudyEvent

    object ClickRecordAudio: StudyEvent

    /**
     * Duration may be null; the file size is in kilobytes.
     */
    data class GetNewAudio(
        val path: String,
        val name: String,
        val duration: Long?,
        val fileSizeKB: Float
    ) : StudyEvent

    object ClickTakePhoto : StudyEvent

    object ClickPickAudio : StudyEvent

    object ClickPublish : StudyEvent

    object ClickDone : StudyEvent

    /** The create panel's converter toggles. */
    object ToggleQuiz : StudyEvent

    object ToggleFlashCard : StudyEvent

    object ToggleTLDR : StudyEvent

    /** Appends the clipboard's text to the YouTube link (PasteText) or to the website link (PasteUrl). */
    object PasteText : StudyEvent

    object PasteUrl : StudyEvent

    /** The topic, YouTube and website inputs reached their length limit. */
    object ClickTextLimit : StudyEvent

    object ClickYoutubeTextLimit : StudyEvent

    object ClickWebsiteTextLimit : StudyEvent

    /** The audio source's upload or change click. */
    object ClickUploadFile : StudyEvent

    object ClickCreate : StudyEvent

}
