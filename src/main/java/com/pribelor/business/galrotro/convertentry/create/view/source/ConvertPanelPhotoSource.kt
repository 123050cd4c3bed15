package com.pribelor.business.galrotro.convertentry.create.view.source

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.renvenia.android.h.intelligence.R

/**
 * Color.Unspecified draws the drawable in its own colours instead of recolouring it to one tint.
 */
val deletePhotoIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ui_standard_button_close_src),
        contentDescription = "Delete",
        tint = Color.Unspecified,
    )
}
