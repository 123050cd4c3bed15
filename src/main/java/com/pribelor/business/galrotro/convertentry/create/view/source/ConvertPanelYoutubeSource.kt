package com.pribelor.business.galrotro.convertentry.create.view.source

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renvenia.android.h.intelligence.R
import theme.AppColors

/**
 * The Box centres the 16dp icon when the caller gives this slot a larger area.
 */
val clearYoutubeIconLambda: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(R.drawable.ui_standard_round_delete),
            contentDescription = "Clear",
            modifier = Modifier.size(16.dp),
            tint = AppColors.clearIconTint,
        )
    }
}
