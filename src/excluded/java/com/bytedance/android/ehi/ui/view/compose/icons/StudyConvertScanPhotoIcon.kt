package com.bytedance.android.ehi.ui.view.compose.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier
            .padding(12.dp)
    ) {
        // Like articleIcon, scanPhotoIcon is read unqualified and unimported, so it is declared at
        // package level.
        Image(
            imageVector = scanPhotoIcon,
            contentDescription = null,
        )
    }
}
