/*
 * Describes one category header row in a feed list, holding the category id and name. A static
 * presenter creator supplies the row's view holder and layout, and contentSameWith tells the list
 * whether two headers show the same content.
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

class ExerciseCategoryItem(
    private val categoryId: String?,
    val categoryName: String?,
    var isFirst: Boolean = false
) :
    FeedItem(), Serializable {
    companion object {
        private const val serialVersionUID = 1L
        @JvmField
        @Keep
        val PRESENTER_CREATOR: PresenterCreator<ExerciseCategoryItem> =
            object : PresenterCreator<ExerciseCategoryItem> {
                override fun createViewHolder(view: View): BaseViewHolder<ExerciseCategoryItem> =
                    ExerciseCategoryViewHolder(view)

                override fun onBindParent(parentViewGroup: RecyclerView) {
                }

                override val layoutResId: Int
                    get() = R.layout.exercise_category_layout
            }
    }

    /**
     * Content counts as unchanged when both the category id and the name equal the other item's.
     */
    override fun contentSameWith(otherItem: Any?): Boolean {
        return categoryId == (otherItem as? ExerciseCategoryItem)?.categoryId && categoryName == (otherItem as? ExerciseCategoryItem)?.categoryName
    }
}
