package app.richtext

import android.content.Context
import android.graphics.drawable.Drawable

/** Loads the drawable a rich text names by key. */
interface DrawableAdapter {
    fun loadDrawable(context: Context?, key: String?): Drawable?
}
