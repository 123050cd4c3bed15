/*
 * Shows the preset questions in a two-column vertical staggered grid and passes each
 * SuggestQuestions item's list to its adapter. The card width is computed once, when the holder is
 * built.
 */
package com.quanotec.business.query.mainpage.uilayer.view.vh

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils
import app.dispatch.ViewAction
import feed.list.ListFeedAdapter
import ui.question.UiItem

class QuestionGridVH(
    recyclerView: RecyclerView,
    reduce: (ViewAction) -> Unit
) : ListFeedAdapter.DiffViewHolder(recyclerView) {

    /**
     * Width = (screen width − 2 × 20 dp side padding − 8 dp gap) / 2. For example, a 1080 px
     * screen at 3 px per dp gives (1080 − 120 − 24) / 2 = 468 px.
     */
    val adapter = PresetQuestionAdapter(
        reduce,
        (ScreenUtils.getScreenWidth(recyclerView.context) - UIUtils.dpToPx(BaseApplication.getAppContext(), 20F).toInt() * 2 - UIUtils.dpToPx(
            BaseApplication.getAppContext(), 8F
        ).toInt()) / 2
    )

    init {
        recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@QuestionGridVH.adapter
            // With no item animator, list updates apply without change animations. Setting
            // clipToPadding to false lets items draw into the side padding.
            itemAnimator = null
            clipToPadding = false

            addItemDecoration(SpaceItemDecoration(UIUtils.dpToPx(BaseApplication.getAppContext(), 8F).toInt()))

            setPadding(
                UIUtils.dpToPx(BaseApplication.getAppContext(), 20F).toInt(),
                0,
                UIUtils.dpToPx(BaseApplication.getAppContext(), 20F).toInt(),
                0
            )
        }
    }

    override fun bind(data: ListFeedAdapter.DiffItem) {
        if (data is UiItem.SuggestQuestions) {
            adapter.submitList(data.questionList)
        }
    }

}
