/*
 * Moves two layout guidelines whenever window insets are applied, so content clears the system
 * bars. The bottom guideline is set at the bottom bar's height from the end, and the top guideline
 * at the top bar's height from the start.
 */
package com.ss.android.business.intelligence.splash

import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.renvenia.android.h.intelligence.R

class SystemBarsInsetsListener(activity: TianGongTemplateActivity) : OnApplyWindowInsetsListener {
    val activity: TianGongTemplateActivity = activity

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val flTopTextContent = this.activity.findCachedViewById(R.id.glBottom) as Guideline
        flTopTextContent.setGuidelineEnd(systemBarsInsets.bottom)
        val flTop = this.activity.findCachedViewById(R.id.glTop) as Guideline
        flTop.setGuidelineBegin(systemBarsInsets.top)
        // The insets are returned unchanged, so they are not consumed here.
        return insets
    }
}
