/*
 * Describes the footer row of the exercise feed, flagged as SAT or not, and provides its view
 * holder and layout through a static presenter creator.
 */
package com.pribelor.business.exercise.uilayer.view

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.list.FeedItem
import feed.list.PresenterCreator
import feed.holder.BaseViewHolder
import java.io.Serializable

class ExerciseBottomItem(var isSat: Boolean = true) : FeedItem(), Serializable {
    companion object {
        private const val serialVersionUID = 1L
        @JvmField
        @Keep
        val PRESENTER_CREATOR: PresenterCreator<ExerciseBottomItem> = object : PresenterCreator<ExerciseBottomItem> {
            // The cast cannot be checked at runtime because of generic erasure, and the
            // suppression silences that warning.
            @Suppress("UNCHECKED_CAST")
            override fun createViewHolder(view: View): BaseViewHolder<ExerciseBottomItem> =
                ExerciseBottomViewHolder(view) as BaseViewHolder<ExerciseBottomItem>

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun getLayoutId(): Int =
                R.layout.exercise_bottom_layout
        }
    }
    /**
     * Two footers match in content only when both are ExerciseBottomItem with the same isSat
     * value; any other type returns false.
     */
    override fun contentSameWith(otherItem: Any?): Boolean {
        val otherExerciseBottomItem = otherItem as? ExerciseBottomItem ?: return false
        return isSat == otherExerciseBottomItem.isSat
    }

}
