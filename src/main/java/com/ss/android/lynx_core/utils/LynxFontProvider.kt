/*
 * Resolves a font family name to a bundled font resource through FontFamilyMap and returns it as a
 * Typeface at the requested weight.
 */
package com.ss.android.lynx_core.utils

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.zenlafen.tasm.behavior.shadow.text.f_2
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.FontFamilyMap

// Lynx Font Provider, provides custom fonts by font family name.
class LynxFontProvider(private val context: BaseApplication) : f_2.b_2 {
    /**
     * Single quotes are stripped first, so 'Foo' and Foo find the same entry. An unknown or null
     * family, or a font that fails to load, gives null.
     */
    override fun a(weight: Int, family: String?): Typeface? {
        val fontFileId =
            family?.replace("'", "")?.let { FontFamilyMap.FONT_FAMILIES[it] } ?: return null
        val font = ResourcesCompat.getFont(BaseApplication.instance, fontFileId) ?: return null
        return Typeface.create(font, weight)
    }
}
