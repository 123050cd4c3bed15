/*
 * A load-error panel that inflates ui_standard_load_error_content into itself and recolors its
 * background, texts, error image and button for a theme. findCachedViewById looks each id up once
 * and serves later calls from a map. hideErrorIcon and setThemeMode both go through it, and each
 * of their calls is null-safe, so a missing child is skipped.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.resolveColor

class ErrorStatusViewGroup @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_standard_load_error_content, this, true)
    }

    /**
     * This is initialized after the init block above, so init must not call findCachedViewById.
     * Only views that are found get stored, so a missing id is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    fun <T : View> findCachedViewById(id: Int): T? {
        // getOrElse is inline, so the return on a miss leaves the whole function with the freshly
        // found view. On a hit, the cached View goes through as? T and becomes null if its type
        // does not match.
        return viewCache.getOrElse(id) {
            val view = this@ErrorStatusViewGroup.findViewById<T>(id)?.also { viewCache[id] = it }
            return view
        } as? T
    }

    fun hideErrorIcon() {
        findCachedViewById<ImageView>(R.id.ivError)?.visibility = View.GONE
    }

    fun setThemeMode(themeMode: UIThemeMode) {

        // Every mode other than LIGHT gets the dark styling: black background, white title, dark
        // error image and the dark line button style. The description color is the same in both
        // branches.
        when (themeMode) {
            UIThemeMode.LIGHT -> {
                this.setBackgroundColor(resolveColor(R.color.ui_standard_color_white))
                findCachedViewById<GTextView>(R.id.tvError)
                        ?.setTextColor(
                                resolveColor(R.color.ui_standard_color_grey_text1)
                        )

                findCachedViewById<GTextView>(R.id.tvErrorDes)
                        ?.setTextColor(
                                resolveColor(R.color.ui_standard_color_grey_text6)
                        )
                findCachedViewById<ImageView>(R.id.ivError)?.setImageResource(
                        R.drawable.ui_standard_load_error
                )
                findCachedViewById<GButton>(R.id.btnError)?.applyTextStyle(R.style.ui_standard_button_border_small)
            }
            else -> {
                this.setBackgroundColor(resolveColor(R.color.ui_standard_color_black))
                findCachedViewById<GTextView>(R.id.tvError)
                        ?.setTextColor(
                                resolveColor(R.color.ui_standard_color_white)
                        )

                findCachedViewById<GTextView>(R.id.tvErrorDes)
                        ?.setTextColor(
                                resolveColor(R.color.ui_standard_color_grey_text6)
                        )
                findCachedViewById<ImageView>(R.id.ivError)?.setImageResource(
                        R.drawable.ui_standard_load_error_dark
                )
                findCachedViewById<GButton>(R.id.btnError)?.applyTextStyle(R.style.ehi_ui_button_line_small_dark)
            }
        }
    }
}
