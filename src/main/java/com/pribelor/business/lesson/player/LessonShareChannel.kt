package com.pribelor.business.lesson.player

import com.renvenia.android.h.intelligence.R
import com.ss.android.share.ShareManger

/**
 * The share panel's channels, in panel order: the value reported to the page, the share SDK's
 * channel name, the app a channel needs installed, and its icon and label.
 */
enum class LessonShareChannel(
    val resultValue: String,
    val shareRoute: String,
    val requiredApp: ShareManger.AppName?,
    val iconRes: Int,
    val titleRes: Int,
) {
    WHATSAPP("whatsapp", "whatsapp", ShareManger.AppName.Whatsapp, R.drawable.lesson_ic_share_whatsapp, R.string.lesson_share_whatsapp),
    INSTAGRAM("instagram", "instagram", ShareManger.AppName.Instagram, R.drawable.lesson_ic_share_instagram, R.string.lesson_share_instagram),
    SAVE_IMAGE("save_image", "image_share", null, R.drawable.lesson_ic_share_save, R.string.lesson_share_save_image),
    COPY_LINK("copy_link", "copy_link", null, R.drawable.lesson_ic_share_copy_link, R.string.lesson_share_copy_link),
    MORE("more", "sys_share", null, R.drawable.lesson_ic_share_more, R.string.lesson_share_more),
}
