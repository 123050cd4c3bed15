/*
 * Shows a full-screen error overlay with a back button and a retry button, starting hidden. It
 * inflates its layout as a single child, throws if any expected child view is missing, and wraps
 * the pieces in an ErrorBinding. Clicks are forwarded to the onBack and onRetry callbacks, and
 * each change to this view's own visibility is reported through onVisibilityChange together with
 * visibilityPayload.
 */
package com.pribelor.business.drabetia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils

import databinding.ErrorBinding
import app.ui.binding3.ButtonItemBinding

import ui.click.setOnClickBlock

class DrabeTiaErrorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: ErrorBinding

    init {
        // Inflating with attachToRoot false and then adding by hand keeps rootView as the layout's
        // own root, which the ConstraintLayout cast below relies on.
        val rootView = LayoutInflater.from(context).inflate(R.layout.language_study_error_view, this, false)
        addView(rootView)
        val btnBack = rootView.findViewById<ImageButton>(R.id.btn_back)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_back))
        val errorContent = rootView.findViewById<View>(R.id.errorContent)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.errorContent))
        val btnError = errorContent.findViewById<GButton>(R.id.btnError)
            ?: throw NullPointerException("Missing required view with ID: " + errorContent.resources.getResourceName(R.id.btnError))
        val errorContentRoot = errorContent as ConstraintLayout
        // These three lookups only check that the views exist, throwing a NullPointerException
        // with the resource name if one is absent; their results are not kept.
        errorContent.findViewById<ImageView>(R.id.ivError)
            ?: throw NullPointerException("Missing required view with ID: " + errorContent.resources.getResourceName(R.id.ivError))
        errorContent.findViewById<GTextView>(R.id.tvError)
            ?: throw NullPointerException("Missing required view with ID: " + errorContent.resources.getResourceName(R.id.tvError))
        errorContent.findViewById<GTextView>(R.id.tvErrorDes)
            ?: throw NullPointerException("Missing required view with ID: " + errorContent.resources.getResourceName(R.id.tvErrorDes))
        binding = ErrorBinding(
            rootView as ConstraintLayout,
            btnBack,
            ButtonItemBinding(errorContentRoot, btnError)
        )
        visibility = GONE
        // Being clickable, the overlay consumes touches so they do not reach views underneath it.
        isClickable = true
        
        // 返回按钮下移到状态栏下方
        val backButton = binding.btnBack
        val layoutParams = backButton.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 72 px status bar plus 10 dp at density 3 (30 px) gives a 102 px top
        // margin; reassigning layoutParams below applies it.
        val topMargin = ScreenUtils.getStatusBarHeight(context) + UIUtils.dip2Px(BaseApplication.getInst(), 10f).toInt()
        layoutParams.topMargin = topMargin
        backButton.layoutParams = layoutParams

        // The callbacks are read when the click happens, so they can be set after construction;
        // while null, a click does nothing.
        backButton.setOnClickBlock {
            onBack?.invoke()
        }
        binding.errorContent.btnError.setOnClickBlock {
            onRetry?.invoke()
        }
    }
    
    var onBack: (() -> Unit)? = null
    var onRetry: (() -> Unit)? = null
    var onVisibilityChange: ((visible: Boolean, payload: Any?) -> Unit)? = null
    var visibilityPayload: Any? = null

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The check ignores calls caused by an ancestor's visibility change; only VISIBLE reports
        // true, so INVISIBLE and GONE both report false.
        if (changedView == this) {
            onVisibilityChange?.invoke(visibility == VISIBLE, visibilityPayload)
        }
    }
}
