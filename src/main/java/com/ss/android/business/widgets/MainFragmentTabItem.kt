/*
 * A bottom-tab view that inflates its own layout and shows either a static icon or a Lottie
 * animation, with a label shown only when it is selected. The styled attributes set the label,
 * icon, tint, selected text color and initial selection, and refreshUi redraws every child from
 * the data, selected and animating fields. Callers change state through setData, setSelect or the
 * public animating flag, and stopAnimation resets the animation state and then runs endCallback.
 * Child lookups go through a per-instance id cache.
 */
package com.ss.android.business.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.common.utility.extension.hideView
import com.ss.android.common.utility.extension.makeInvisible
import com.ss.android.common.utility.extension.showView
import com.ss.android.ui_standard.animate.SafeLottieView

class MainFragmentTabItem @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    companion object {
        private const val ZERO = 0
    }

    /**
     * Maps view ids to children already found, so repeated refreshUi calls skip findViewById; a
     * miss that returns null is not cached.
     */
    private val viewCache = mutableMapOf<Int, View>()

    var endCallback: Runnable? = null
        set(value) {
            field = value
        }

    fun findCachedView(@IdRes id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    inline fun <reified T : View> findCachedViewAs(@IdRes id: Int): T? {
        return findCachedView(id) as? T
    }

    /**
     * Must run before the content initializer below, which looks up a view that exists only after
     * this inflation.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.photosearch_main_tab_item, this, true)
        clipChildren = false
        clipToPadding = false
    }

    /**
     * These fields must stay declared above the second init block; otherwise their initializers
     * would run after it and reset the values read from attributes.
     */
    private var data: MainFragmentTabItemData? = null

    private var tintColor: Int = 0
    private var selectedTextColor: Int? = null

    private var selected: Boolean = false

    var animating = false

    val content: GTextView = findViewById(R.id.content)

    init {
        // The indices read below are positions in this array: 0 label, 1 icon, 2 selected, 3
        // selected text color, 4 tint color.
        context.obtainStyledAttributes(
            attrs, intArrayOf(
                R.attr.main_tabContent,
                R.attr.main_tabIconRes,
                R.attr.main_tabSelect,
                R.attr.main_tabSelectTextColor,
                R.attr.main_tabSelectTinColor
            ), ZERO, ZERO
        ).apply {
            // A missing label resource gives -1, which becomes an empty label.
            val contentRes = getResourceId(0, -1)
            val content = contentRes.takeIf { it != -1 }?.let { getStringRes(it) } ?: ""
            val icon: Drawable? = getDrawable(1)
            tintColor = getColor(4, tintColor)
            // Set only when the attribute is present; if it stays null, the selected state keeps
            // the label's current text color.
            if (hasValue(3)) {
                selectedTextColor = getColor(3, tintColor)
            }
            selected = getBoolean(2, false)
            data = MainFragmentTabItemData(content, icon)
            refreshUi()
            recycle()
        }
    }

    /**
     * Does nothing unless animating; after clearing the flag, refreshUi shows the static icon
     * again, and endCallback runs only after that redraw.
     */
    fun stopAnimation() {
        if (animating) {
            findCachedViewAs<SafeLottieView>(R.id.iconLottie)?.cancelAnimation()
            animating = false
            content.delegate.isActive = false
            content.delegate.isPressed = false
            refreshUi()
            endCallback?.run()
        }
    }

    fun refreshUi() {
        findCachedViewAs<GTextView>(R.id.content)?.text = data?.text ?: ""
        if (selected) {
            findCachedViewAs<ImageView>(R.id.icon)?.apply {
                showView(this)
            }
            findCachedViewAs<SafeLottieView>(R.id.iconLottie)?.apply {
                hideView(this)
            }
            findCachedViewAs<GTextView>(R.id.content)?.apply {
                showView(this)
            }
            findCachedViewAs<TextView>(R.id.content)?.apply {
                alpha = 1f
            }
            selectedTextColor?.also {
                findCachedViewAs<GTextView>(R.id.content)?.setTextColor(it)
            }
            data?.icon?.also {
                findCachedViewAs<ImageView>(R.id.icon)?.background = it
            }
            // The selected state tints with this fixed resource color, which shadows the styled
            // tintColor field; only the unselected branch uses the styled tint.
            val tintColor = context.resources.getColor(R.color.ui_standard_color_grey_text3)
            findCachedViewAs<ImageView>(R.id.icon)?.background?.setTint(tintColor)
        } else {
            findCachedViewAs<GTextView>(R.id.content)?.apply {
                hideView(this)
            }
            // While animating, the static icon is made invisible rather than hidden, and the
            // Lottie view is shown in its place.
            if (animating) {
                findCachedViewAs<ImageView>(R.id.icon)?.apply {
                    makeInvisible(this)
                }
                findCachedViewAs<SafeLottieView>(R.id.iconLottie)?.apply {
                    showView(this)
                }
            } else {
                findCachedViewAs<ImageView>(R.id.icon)?.apply {
                    showView(this)
                }
                findCachedViewAs<SafeLottieView>(R.id.iconLottie)?.apply {
                    hideView(this)
                }
                data?.icon?.also {
                    findCachedViewAs<ImageView>(R.id.icon)?.background = it
                }
                // The icon drawable is assigned again before tinting, so a tint applied in the
                // selected state does not carry over.
                findCachedViewAs<ImageView>(R.id.icon)?.background?.setTint(tintColor)
            }
        }
    }

    /**
     * Unlike findCachedViewAs, this cast throws if the view with this id is not an ImageView.
     */
    val icon: ImageView? get() = findCachedView(R.id.icon) as ImageView?

    fun setData(data: MainFragmentTabItemData) {
        this.data = data
        refreshUi()
    }

    /**
     * Like setData, this redraws at once; the animating flag is left as it is, so an unselected
     * tab that is still animating keeps showing the Lottie view.
     */
    fun setSelect(selected: Boolean) {
        this.selected = selected
        refreshUi()
    }
}
