package com.ss.android.business.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A home feature guide as a sheet at the bottom of a dimmed screen. The try button calls
 * onTryClick, a tap on the dimmed area calls onDismiss; either way the sheet then closes and
 * onFullyDismissed follows, once.
 */
@Composable
fun HomeGuideBottomSheet(
    onTryClick: () -> Unit,
    onDismiss: () -> Unit,
    onFullyDismissed: () -> Unit,
    content: @Composable (onTryClick: () -> Unit) -> Unit,
) {
    var closed by remember { mutableStateOf(false) }
    if (closed) return
    val close = { action: () -> Unit ->
        if (!closed) {
            closed = true
            action()
            onFullyDismissed()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { close(onDismiss) },
        contentAlignment = Alignment.BottomCenter,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                // Taps on the sheet itself do not reach the dimmed area.
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(16.dp),
        ) {
            content { close(onTryClick) }
        }
    }
}

/**
 * The guide's body: its video (or picture) on top, then the headline, the description and the try
 * button.
 */
@Composable
fun HomeGuideContent(
    headline: String,
    description: String,
    tryText: String,
    onTryClick: () -> Unit,
    video: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
            video()
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = headline, color = Color(0xFF1C1C1E), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = description, color = Color(0xFF636366), fontSize = 14.sp)
        Spacer(modifier = Modifier.height(20.dp))
        Button(onClick = onTryClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = tryText)
        }
    }
}
