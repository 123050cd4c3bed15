package com.pribelor.common.business.chatinput.skills

import androidx.annotation.DrawableRes

/**
 * One skill of the chat input's skill catalog. [category] is the title of the section it belongs
 * to; an [alwaysVisible] skill is shown without one.
 */
data class ChatInputSkill(
    val id: String,
    val name: String,
    @DrawableRes val icon: Int,
    val category: String?,
    val enabled: Boolean,
    val alwaysVisible: Boolean
)
