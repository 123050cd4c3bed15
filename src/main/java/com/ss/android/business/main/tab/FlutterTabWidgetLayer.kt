/*
 * Wraps an inflated tab layout in a CommonTabView, binding its guideline and a tag image by hand
 * and using the tag as a red dot. The binding is built at construction and fails fast if either
 * view is missing. The tag starts hidden, and updateRedDot then toggles it from a count, while
 * getCachedView memoizes view lookups by id.
 */
package com.ss.android.business.main.tab

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.renvenia.android.h.intelligence.R
import com.renvenia.android.h.intelligence.R.id as ViewIds
import databinding.FlutterTabLayerBinding
import viewbinding.ViewFinder

/**
 * flutter 微件 tab
 */
@SuppressLint("ViewConstructor")
class FlutterTabWidgetLayer(context: Context) : CommonTabView(context, null, 0) {

    private val binding: FlutterTabLayerBinding? =
        LayoutInflater.from(context).inflate(R.layout.flutter_tab_widget_layer_layout, this, false)
            .also { addView(it) }
            .let { view ->
                // 绑定布局，缺少必需的子 View 时抛出异常
                var missingId = ViewIds.centerGuide
                // missingId is advanced before each lookup so the exception names the first view
                // that was not found: centerGuide if the guideline is absent, otherwise newTag.
                if ((ViewFinder.findView(ViewIds.centerGuide, view) as Guideline?) != null) {
                    missingId = ViewIds.newTag
                    val newTag = ViewFinder.findView(ViewIds.newTag, view) as AppCompatImageView?
                    if (newTag != null) {
                        return@let FlutterTabLayerBinding(view as ConstraintLayout, newTag)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

    init {
        clipToPadding = false
        clipChildren = false

        binding?.newTag?.visibility = View.GONE
    }

    override fun getCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    override fun updateRedDot(totalNum: Int) {
        // Any positive count shows the dot, e.g. 3 gives VISIBLE; zero or a negative count hides
        // it.
        binding?.newTag?.visibility = if (totalNum > 0) View.VISIBLE else View.GONE
    }

    private val viewCache = mutableMapOf<Int, View>()
}
