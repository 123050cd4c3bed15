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
    // The 12dp padding keeps a margin around the icon so its edges are visible in the preview.
    Box(
        modifier = Modifier
            .padding(12.dp)
    ) {
        Image(
            imageVector = ExploreConvertChangeIcon.changeIcon,
            contentDescription = null,
        )
    }
}
