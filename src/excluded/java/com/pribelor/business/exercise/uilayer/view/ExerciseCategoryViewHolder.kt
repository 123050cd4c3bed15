/*
 * Binds a category header row in the exercise list. The row is hidden when the item or its name is
 * null or blank; otherwise it gets a top margin and shows the category name.
 */
package com.pribelor.business.exercise.uilayer.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import feed.holder.BaseViewHolder
import feed.list.FeedItem

class ExerciseCategoryViewHolder(private val rootView: View) : BaseViewHolder<FeedItem>(rootView) {

    private val categoryText: TextView? = rootView.findViewById(R.id.category)

    override fun bind(data: FeedItem?, payloads: MutableList<Any>) {
        // This cast throws if another FeedItem type is bound here, but a null item passes through.
        val categoryItem = data as ExerciseCategoryItem?
        if (categoryItem?.categoryName.isNullOrBlank()) {
            rootView.visibility = View.GONE
        } else {
            rootView.visibility = View.VISIBLE
            val categoryLp =
                itemView.layoutParams as? RecyclerView.LayoutParams
            // Every visible header starts with a 24 dp top margin.
            if (categoryLp != null) {
                categoryLp.topMargin =
                    UIUtils.dip2Px(BaseApplication.appContext, 24f).toInt()
            }
            // The `!!` cannot fail here, because the blank check above is true for a null item.
            // For example, the first category ends up with a 20 dp top margin and every later one
            // keeps 24 dp.
            if (categoryItem!!.isFirst && categoryLp != null) {
                categoryLp.topMargin =
                    UIUtils.dip2Px(BaseApplication.appContext, 20f).toInt()
            }
            itemView.layoutParams = categoryLp
            categoryText?.text = categoryItem.categoryName
        }
    }
}
