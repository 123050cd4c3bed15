/*
 * Adapts a GNavigation view to the title-bar overrides of d. i creates the view and stores it, and
 * the setters forward title, background colour, title colour and back-click to it. release drops
 * it, while three overrides ignore their input.
 */
package com.ss.android.common_business.cross_platform.adapter.activity

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.hybrid.spark.params.PageNavBtnTypeParameter
import com.renvenia.android.h.intelligence.R
import j.a0.a.h.h.g.ResourceUtils
import j.c.r.c.k.d

class EhiTitleBarProvider : d() {
    /**
     * Null until i runs and again after release, so the safe calls skip every update made outside
     * that window.
     */
    var navigation: GNavigation? = null

    override fun d0(title: String) {
        navigation?.setCenterContent(title)
    }

    override fun t0(color: Int) {
        navigation?.setBackgroundColor(color)
    }

    override fun x0(hidden: Boolean) {
        // do nothing
    }

    /**
     * The colour applies only when the centre content is a TextView; otherwise nothing changes.
     */
    override fun B(color: Int) {
        (navigation?.centerContent as? TextView)?.setTextColor(color)
    }

    override fun r0(clickListener: View.OnClickListener) {
        // The listener receives the left content view read at click time, so a click after release
        // passes null.
        navigation?.c(ResourceUtils.i(R.drawable.ui_standard_back, null, 1)) {
            clickListener.onClick(navigation?.leftContent)
        }
    }

    override fun j0(clickListener: View.OnClickListener) {
        // do nothing
    }

    override fun x(navBtnType: PageNavBtnTypeParameter.Companion.NAV_BTN_TYPE) {
        // do nothing
    }

    /**
     * Each call builds a new GNavigation, replacing any view held earlier.
     */
    override fun i(context: Context): View {
        navigation = GNavigation(context)
        return navigation!!
    }

    override fun release() {
        navigation = null
    }
}
