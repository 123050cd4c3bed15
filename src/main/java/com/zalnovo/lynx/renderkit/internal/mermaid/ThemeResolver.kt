package com.zalnovo.lynx.renderkit.internal.mermaid

import android.content.Context
import com.evritia.gcmpmermaid.core.MermaidTheme

/**
 * The Mermaid theme a page draws its diagrams with. The diagram engine defines one theme, used in
 * light and dark mode alike.
 */
internal object ThemeResolver {
    @Suppress("UNUSED_PARAMETER")
    fun resolve(context: Context): MermaidTheme = MermaidTheme.Default
}
