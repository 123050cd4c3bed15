package com.zalnovo.lynx.renderkit.internal.mermaid

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.evritia.gcmpmermaid.core.MermaidRenderErrorType

/**
 * The Android view of the renderkit-mermaid-view element: it hosts the Mermaid diagram composable
 * (its renderer) and passes on the diagram's content size and the errors of the source it draws.
 */
internal class MermaidView(context: Context) : FrameLayout(context) {
    val renderer = MermaidComposeContentView(context)

    init {
        addView(renderer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setMermaidSource(source: String) {
        renderer.sourceText.value = source
    }

    fun setMermaidContentDescription(description: String) {
        contentDescription = description
        renderer.title.value = description
    }

    /** Called with the diagram's width and height, padding included, whenever they change. */
    fun setMermaidContentSizeListener(listener: ((Float, Float) -> Unit)?) {
        renderer.onSizeChanged = listener
    }

    /** Called when the source cannot be drawn; such errors come from the source's content. */
    fun setMermaidErrorListener(listener: ((MermaidRenderError) -> Unit)?) {
        renderer.onError = listener?.let { onError ->
            { info -> onError(MermaidRenderError(MermaidRenderErrorType.CONTENT_ERROR, info.message, info.source)) }
        }
    }
}

/** A render error of the diagram drawn from [source]. */
internal data class MermaidRenderError(
    val type: MermaidRenderErrorType,
    val message: String?,
    val source: String,
)

/** Ends the renderer's composition; the view draws nothing after it. */
internal fun MermaidComposeContentView.release() = disposeComposition()
