/*
 * Base for solving-result screens that sends page tracking and back presses to an
 * OcrPreviewFragment while it is visible, and otherwise uses the activity's own pageName.
 * fromPageInfo is filled from the "from_page" intent extra when it is unset or has a blank page
 * name, then kept in its backing field. In onCreate, a subclass can supply a scroll view and view
 * pair that gets a ResultScrollChangeListener.
 */
package com.pribelor.business.solving.base

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import app.solving.page.result.scroll.ResultScrollChangeListener
import com.pribelor.business.solving.machine.OcrPreviewFragment
import com.welsato.common.track.PageInfo
import com.ss.commonbusiness.context.BaseActivity
import kotlin.Pair

abstract class BaseSolvingResultActivity : BaseActivity(){

    abstract val scrollViewPair: Pair<NestedScrollView, View>?

    abstract val pageName: String

    /**
     * While the preview is visible, the getter reports this activity's own pageName as the source
     * and leaves the stored field untouched.
     */
    override var fromPageInfo: PageInfo? = defaultPageInfo
        get() {
            val previewFragment = OcrPreviewFragment.findFragment(this)
            if(previewFragment?.isVisible == true) {
                return PageInfo.create(pageName)
            }
            // Once a non-blank pageName is stored, the intent is not read again. A missing or
            // empty extra falls back to defaultPageInfo.
            if (field == null || field!!.pageName.isNullOrEmpty()) {
                var act: BaseActivity = this
                field = act.run {
                    val fromPage = intent.getStringExtra("from_page")
                    if (!fromPage.isNullOrEmpty()) {
                        PageInfo.create(fromPage)
                    } else {
                        defaultPageInfo
                    }
                }
            }
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Recomputed on every read. The setter discards whatever is assigned.
     */
    override var currentPageInfo: PageInfo?
        get() {
            val previewFragment = OcrPreviewFragment.findFragment(this)
            return if(previewFragment?.isVisible == true) {
                previewFragment.currentPageInfo
            } else {
                PageInfo.create(pageName)
            }
        }
        set(value) {}

    open fun onPreBack() {}

    /**
     * A visible preview consumes the back press entirely, so onPreBack and super are skipped and
     * the activity stays open.
     */
    override fun onBackPressed() {
        val previewFragment = OcrPreviewFragment.findFragment(this)
        if(previewFragment?.isVisible == true) {
            previewFragment.handleBackPressed()
        } else {
            onPreBack()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null pair installs no scroll listener.
        scrollViewPair?.let { pair ->
            pair.first?.setOnScrollChangeListener(ResultScrollChangeListener(pair))
        }
    }
}
