/*
 * Item view that shows the tutor-answer-reviewed layout as its content and caches child views by
 * id once they are found.
 */
package com.pribelor.business.solving.asktutor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.renvenia.android.h.intelligence.R

class TutorAnswerReviewedItemView(context: Context, attrs: AttributeSet?) :
        BaseItemView(context, attrs, 0) {

    val viewCache = mutableMapOf<Int, View>()

    /**
     * The getter runs on every read, so each read inflates and returns a new view with no parent
     * attached.
     */
    override val contentView: View
        get() = LayoutInflater.from(context).inflate(
                R.layout.solving_item_tutor_answer_reviewed, null, false
        )

    override fun findCachedView(id: Int): View? = viewCache.getOrPut(id) {
        findViewById(id) ?: return null
    }
}
