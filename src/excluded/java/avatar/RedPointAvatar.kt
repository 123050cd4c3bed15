package avatar

import android.content.Context
import android.graphics.drawable.Drawable
import com.renvenia.android.h.intelligence.R
import compat.ContextResources

class RedPointAvatar(context: Context, val size: Float) {
    /**
     * Nullable and assigned exactly once in init from the loader's result.
     */
    val drawable: Drawable?

    init {
        // Touches the helper class so its static state is initialised before loading.
        val lock = ContextResources.lock
        drawable = ContextResources.DrawableLoader.getDrawable(context, R.drawable.ehi_ui_standard_avatars_red_point)
    }

    companion object
}
