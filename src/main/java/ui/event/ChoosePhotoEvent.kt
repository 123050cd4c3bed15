package ui.event

import app.dispatch.UiEvent

/**
 * 选择图片的事件
 */
sealed interface ChoosePhotoEvent : UiEvent {

    /**
     * 请求选择图片
     */
    data class ChoosePhoto(
        val maxCount: Int, // 数量
        val fromSource: String
    ) : ChoosePhotoEvent

    /**
     * 请求从相册选择
     */
    object PickFromAlbum : ChoosePhotoEvent

    /**
     * 选择图片取消了
     */
    object Cancel : ChoosePhotoEvent

    /** Asks the panel to pick an audio file. */
    object ChooseAudio : ChoosePhotoEvent

    /** Closes the panel. */
    object Close : ChoosePhotoEvent

    /** The conversion was started and its page opened: the panel closes. */
    object NavigateToConverter : ChoosePhotoEvent
}
