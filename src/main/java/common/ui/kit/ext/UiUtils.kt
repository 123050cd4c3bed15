package common.ui.kit.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ss.android.common.utility.context.BaseApplication

/** The app's strings, drawables and colours by resource id. */
object UiUtils {
    fun getString(resId: Int): String = BaseApplication.getAppContext().getString(resId)

    fun getDrawable(resId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resId)

    fun getColor(resId: Int): Int = ContextCompat.getColor(BaseApplication.getAppContext(), resId)
}
