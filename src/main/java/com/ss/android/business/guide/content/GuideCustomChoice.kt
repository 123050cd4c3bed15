package com.ss.android.business.guide.content

import android.view.View

/**
 * A guide page whose two choice cards decide how it proceeds: the card sets [selectedType] (1 the
 * subject study, 2 the language study) and hands its view to [onProceedClicked].
 */
interface GuideCustomChoice {
    var selectedType: Int

    fun onProceedClicked(view: View)
}
