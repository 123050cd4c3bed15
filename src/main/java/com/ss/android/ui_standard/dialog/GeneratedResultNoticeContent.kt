/*
 * Holds what a generated-result notice shows and its callbacks; icon, onShown and onDismiss have
 * defaults, while title, content, actionText and onClick must be given.
 */
package com.ss.android.ui_standard.dialog

import androidx.annotation.DrawableRes
import com.renvenia.android.h.intelligence.R

class GeneratedResultNoticeContent(
    @DrawableRes val iconRes: Int = R.drawable.quiz_push_generated_icon,
    val title: CharSequence,
    val content: CharSequence,
    val actionText: CharSequence,
    val onClick: () -> Unit,
    val onShown: () -> Unit = {},
    val onDismiss: (GeneratedResultNoticeDismissReason) -> Unit = {}
)
