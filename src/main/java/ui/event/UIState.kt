/*
 * Holds one snapshot of a study-creation screen: a title, one source state chosen among photos,
 * YouTube link, website link, audio or topic, three converter toggles and a default-topic flag,
 * with convertTypes turning the toggles into a list of conversions.
 */
package ui.event

import com.ss.android.service.study_converter.ConvertType


data class UIState(
    val title: String,
    val sourceTypeUIState: TitleState,
    val isQuizSelected: Boolean,
    val isTLDRSelected: Boolean,
    val isFlashCardSelected: Boolean,
    val useDefaultTopicCreate: Boolean
) {

    /**
     * Each variant carries its own title, separate from the screen's outer title.
     */
    sealed interface TitleState {
        val title: String

        data class Photo(
            // 选中的图片的路径
            val imagePaths: List<String>,
            override val title: String,
        ) : TitleState

        data class YoutubeUrl(
            val youtubeUrl: String,
            val clipboardHasContent: Boolean,
            override val title: String
        ) : TitleState

        data class WebsiteUrl(
            val websiteUrl: String,
            val clipboardHasContent: Boolean,
            override val title: String
        ) : TitleState


        /**
         * Path and name are nullable, so this variant can exist with no audio chosen.
         */
        data class Audio(
            val audioPath: String?,
            val audioName: String?,
            override val title: String
        ) : TitleState

        data class Topic(
            val topic: String,
            val hint: String,
            override val title: String
        ) : TitleState
    }

    /**
     * Rebuilt on every read in fixed order quiz, flash card, TLDR; for example, quiz and TLDR
     * selected gives [QUIZ, TLDR], and no toggles gives an empty list.
     */
    val convertTypes: List<ConvertType>
        get() = buildList<ConvertType> {
            if (isQuizSelected) add(ConvertType.QUIZ)
            if (isFlashCardSelected) add(ConvertType.FLASH_CARD)
            if (isTLDRSelected) add(ConvertType.TLDR)
        }

}
