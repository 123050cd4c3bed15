package com.pribelor.business.galrotro.convertentry.create.view.source

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bytedance.android.ehi.ui.view.compose.icons.ExploreConvertChangeIcon
import com.bytedance.android.ehi.ui.view.utils.TextStyles
import com.renvenia.android.h.intelligence.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * Kept as top-level values, so every caller gets the same lambda instance as slot content. The row
 * fills the available width and adds 20dp above and below.
 */
val uploadAudioPromptLambda: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and label share uploadPromptTint so the prompt reads as one colour; change both
        // together.
        Icon(
            painter = painterResource(R.drawable.ui_standard_add_bold_outlined),
            contentDescription = "Upload",
            modifier = Modifier.size(19.dp),
            tint = AppColors.uploadPromptTint,
        )
        // 12dp gap between the 19dp icon and the label.
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            stringResource(R.string.study_convert_create_update_audio),
            color = AppColors.uploadPromptTint,
            style = TextStyles.body16Medium,
        )
    }
}

/**
 * No size modifier here, unlike the upload icon.
 */
val changeAudioFileIconLambda: @Composable () -> Unit = {
    Icon(
        ExploreConvertChangeIcon.changeIcon,
        contentDescription = "Change file",
        tint = AppColors.changeFileTint
    )
}
