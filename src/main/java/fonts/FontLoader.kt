package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** The typeface of a font resource, or null when it cannot be loaded. */
fun Context.loadFont(@FontRes resId: Int): Typeface? = ResourcesCompat.getFont(this, resId)

/** The same, for callers that hand the context in. */
fun loadTypeface(context: Context, @FontRes resId: Int): Typeface? = context.loadFont(resId)
