/*
 * Hosts a Mermaid diagram composable inside an Android View. The three mutable states are read in
 * Content, so changing them triggers recomposition. Each successful render reports its padded size
 * through onSizeChanged only when that size changes, while errors are forwarded to onError.
 */
package com.zalnovo.lynx.renderkit.internal.mermaid

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.evritia.gcmpmermaid.compose.MermaidDiagram
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.ParseResult

/**
 * Compose content view that embeds the gcm-mermaid composable in an Android View.
 */
internal class MermaidComposeContentView(context: Context) : AbstractComposeView(context) {
  var onSizeChanged: ((Float, Float) -> Unit)? = null
  var onError: ((DiagramErrorInfo) -> Unit)? = null

  private var lastSize: DiagramSize? = null
  val sourceText = mutableStateOf("")
  val title = mutableStateOf("Mermaid diagram")
  val theme = mutableStateOf(ThemeResolver.resolve(context))

  @Composable
  override fun Content() {
    MermaidDiagram(
      source = sourceText.value,
      modifier = Modifier.fillMaxSize(),
      contentDescription = title.value,
      theme =  theme.value,
      onError = { error -> onError?.invoke(error) },
      onRenderResult = { result ->
        if (result is ParseResult.Success) {
          val scene = result.value
          val rawPadding = scene.padding.coerceAtLeast(0f)
          // Padding counts on both sides, so a 100x40 scene with padding 8 reports 116x56.
          val paddingSlack = rawPadding * 2f
          // Flooring at 1 keeps the reported size positive even for an empty scene.
          val width = (scene.width + paddingSlack).coerceAtLeast(1f)
          val height = (scene.height + paddingSlack).coerceAtLeast(1f)
          val size = DiagramSize(width, height)
          // The callback fires only when the size differs from lastSize.
          if (lastSize != size) {
            lastSize = size
            onSizeChanged?.invoke(width, height)
          }
        }
      },
    )
  }
}
