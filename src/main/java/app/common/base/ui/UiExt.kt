package app.common.base.ui

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getDrawable
import app.lynx.gson.toJsonSafe
import com.ss.android.service.lynx.bean.LynxData
import org.json.JSONObject

/*
 * The resource, view and data helpers of the common extensions, under the names the tabs call.
 */

fun getResColor(@ColorRes resId: Int): Int = getColor(resId)

fun getResDrawable(@DrawableRes resId: Int): Drawable? = getDrawable(null, resId)

fun mapOfPair(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)

fun jsonObjectOf(map: Map<String, Any?>): JSONObject = JSONObject(map)

/** The init data of a Lynx card, as JSON text. */
fun wrapLynxData(data: LynxData<*>): String = data.toJsonSafe()

/** VISIBLE when [visible], else GONE. */
fun View.updateVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.viewHeight(): Int = height
