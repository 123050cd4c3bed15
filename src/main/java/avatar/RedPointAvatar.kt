/*
 * Loads the red-point avatar drawable from resources once, at construction, and keeps it alongside
 * the given size.
 */
package avatar

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.renvenia.android.h.intelligence.R

class RedPointAvatar(context: Context, val size: Float) {
    /**
     * Nullable because ContextCompat.getDrawable may return null.
     */
    val drawable: Drawable?

    init {
        drawable = ContextCompat.getDrawable(context, R.drawable.ehi_ui_standard_avatars_red_point)
    }

    companion object
}
