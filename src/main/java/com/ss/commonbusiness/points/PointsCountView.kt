/*
 * A horizontal view that shows a points icon next to a number formatted by NumberFormatter. At
 * construction it inflates its two children, then applies an optional icon size, text color and
 * text size from XML attributes. When the pointAutoBind attribute is true and the view sits in a
 * BaseActivity, it observes PointsProvider's account LiveData, so each posted account value
 * rewrites the count. Callers can also set the count directly with setCoinsCount.
 */
package com.ss.commonbusiness.points

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ss.commonbusiness.context.BaseActivity
import app.common.points.model.PointsAccountInfo
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ViewExtensions
import app.core.business.common.text.format.NumberFormatter

/**
 * @Description 积分数量的展示控件
 */
class PointsCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Non-null only while auto-binding is on; the null check in setAutoBind uses it to avoid
     * registering a second observer.
     */
    private var autoBindObserver: Observer<PointsAccountInfo>? = null

    /**
     * The lookups are lazy so findViewById runs on first use, after inflate in init has added the
     * children.
     */
    private val iconViewLazy = lazy { findViewById<ImageView>(R.id.point_coin) }
    private val countViewLazy = lazy { findViewById<TextView>(R.id.point_count) }

    private val iconView: ImageView
        get() = iconViewLazy.value

    private val countView: TextView
        get() = countViewLazy.value

    init {
        inflate(context, R.layout.points_count_view_layout, this)
        orientation = HORIZONTAL

        // With null attrs the whole block is skipped, so the layout's icon size, text size, color
        // and no auto-binding stay as they are.
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.PointsCountView)
        attrs?.also {
            val pointIconSize =
                array.getDimensionPixelSize(R.styleable.PointsCountView_pointIconSize, -1)
            // The -1 default marks a missing attribute; any value of zero or less keeps the icon
            // size from the layout.
            if (pointIconSize > 0) {
                val layoutParams = iconView.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = pointIconSize
                    layoutParams.height = pointIconSize
                    // Assigning the params back makes the view lay out again with the new size.
                    iconView.layoutParams = layoutParams
                }
            }

            val pointTextColor =
                array.getColor(
                    R.styleable.PointsCountView_pointTextColor,
                    ViewExtensions.getColor(R.color.gray_02_8E8E93)
                )

            val pointTextSize =
                array.getDimensionPixelSize(R.styleable.PointsCountView_pointTextSize, -1)
            // The size is read in pixels, so COMPLEX_UNIT_PX applies it without scaling it a
            // second time.
            if (pointTextSize > 0) {
                countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pointTextSize.toFloat())
            }
            // The color is always set, falling back to the gray resource when the attribute is
            // absent.
            countView.setTextColor(pointTextColor)

            setAutoBind(
                array.getBoolean(R.styleable.PointsCountView_pointAutoBind, false)
            )

            array.recycle()
        }
    }

    private fun setAutoBind(autoBind: Boolean) {
        if (autoBind) {
            val context = context

            // Only a BaseActivity is used as the lifecycle owner here; any other context leaves
            // the view unbound.
            if (context is BaseActivity && autoBindObserver == null) {
                val observer = Observer<PointsAccountInfo> {
                    setCoinsCount(it.coins)
                }
                PointsProvider.getAccountLiveData().observe(context, observer)
                autoBindObserver = observer
            }
        } else {
            // Turning auto-binding off detaches the stored observer and clears it, so a later
            // enable can register again.
            if (autoBindObserver != null) {
                PointsProvider.getAccountLiveData().removeObserver(autoBindObserver!!)
                autoBindObserver = null
            }
        }
    }

    fun setCoinsCount(count: Int) {
        countView.text = NumberFormatter.format(count)
    }
}
