/*
 * Compose preview that draws StudyConvertYoutubeIcon centered in a box with 12dp padding on every
 * side, with no content description, so accessibility services skip the image.
 */
package com.bytedance.android.ehi.ui.view.compose.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun Preview() {
	Box(
		modifier = Modifier.padding(12.dp),
		contentAlignment = Alignment.Center,
	) {
		Image(
			imageVector = StudyConvertYoutubeIcon,
			contentDescription = null,
		)
	}
}
