/*
 * Shows a list of bookmark tags for a question, keyed by a view model shared with the parent
 * fragment, and switches between picking one tag and a manage mode for multi-selecting and
 * deleting tags. Subscriptions set up in onCreate follow the state's fields and update button
 * visibility, enabled flags and click handlers, while onViewCreated wires the views and asks the
 * view model for all tags. The epoxy controller redraws rows from tagList and manageState. Results
 * of create, mark and delete requests show a toast on failure; on success they scroll to the new
 * tag, go back, or reload the list.
 */
package com.pribelor.business.solving.machine.bookmark

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.click.setOnClickBlock
import app.toast.ToastManager
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTag
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagViewModel
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.commonbusiness.context.mvRx.BaseMvRxFragment
import com.ss.commonbusiness.context.mvRx.MvRxEpoxyController
import com.ss.commonbusiness.context.mvRx.simpleController
import epoxymodel.TagItemModel
import kotlinx.parcelize.Parcelize
import kotlinx.android.synthetic.main.solving_edit_tag_layout.*

class TagManageFragment : BaseMvRxFragment() {
    // Scoped to the parent fragment, so tag list, selection and manage state are shared with the
    // parent rather than owned by this fragment.
    internal val tagViewModel: BookMarkTagViewModel by parentFragmentViewModel()
    var isReady = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscriptions are registered once per fragment instance here; their callbacks write
        // to views from the synthetic layout.
        initObserve()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        epoxyRecyclerView.layoutManager = LinearLayoutManager(context)
        epoxyRecyclerView.addOnScrollListener(ImageLoaderListener(this))
        btn_mark_question.setOnClickBlock(MarkQuestionWithTagClick(this))

        select_all_panel.setOnClickBlock(ToggleSelectAllClick(this))
        // The list refresh after deleting comes from the deleteTagResult subscription, which calls
        // getAllTag on success.
        btn_delete_tag.setOnClickBlock { tagViewModel.deleteUserTag() }
        btn_manage_icon.setOnClickBlock(EnterManageModeClick(this))
        // This is only the starting handler; the userDefineTagSize subscription swaps it for the
        // enabled or disabled handler as the count changes.
        btn_new_tag_icon.setOnClickBlock(SetNewTagEnabledClick(this))

        btn_done.setOnClickBlock(ExitManageModeClick(this))
        // The loaded tags reach the UI through the tagList subscription and the epoxy controller,
        // not through a return value.
        tagViewModel.getAllTag()
    }

    override fun fragmentLayoutId() = R.layout.solving_edit_tag_layout

    // Arguments carrying the question id and its current tag id, passed as a Parcelable.
    @Parcelize
    class Param(
        val questionId: Long,
        val questionTagId: Long
    ) : FragmentParam<TagManageFragment>

    override fun createEpoxyController(): MvRxEpoxyController =
        simpleController(tagViewModel) { state ->
            state.tagList.forEachIndexed { index, item ->
                add(TagItemModel().apply {
                    // Ids come from the position, so a row is matched by index, not by tag
                    // identity.
                    id("manageTagItem$index")
                    textColor(getTextColor(item, state.manageState))
                    text(item.name)
                    // In manage mode a locked tag gets the disabled checkbox whatever its
                    // isChecked value; other tags show checked or unchecked. Outside manage mode
                    // the radio icon follows isSelected instead.
                    icon(
                        if (state.manageState) {
                            if (item.isLocked()) {
                                R.drawable.ui_standard_item_checkbox_uncheck_disable
                            } else if (item.isChecked) {
                                R.drawable.ui_standard_item_checkbox_checked
                            } else {
                                R.drawable.ui_standard_item_checkbox_uncheck
                            }
                        } else {
                            if (item.isSelected) R.drawable.solving_tag_select_radio
                            else R.drawable.solving_tag_unselected_radio
                        }
                    )
                    onItemClick(getItemClick(state, item, index))
                })
            }
        }

    private fun initObserve() {
        tagViewModel.onEach(BookMarkTagState::tagList) { tagList ->
            btn_manage_icon.visibility = if (tagList.isEmpty()) View.GONE else View.VISIBLE
            onTagList(tagList)
        }
        tagViewModel.onEach(BookMarkTagState::manageState) { isEditing ->
            val editVisibility = if (isEditing) View.VISIBLE else View.GONE
            select_all_panel.visibility = editVisibility
            btn_delete_tag.visibility = editVisibility
            btn_done.visibility = editVisibility
            btn_mark_question.visibility = if (isEditing) View.GONE else View.VISIBLE
        }
        tagViewModel.onEach(BookMarkTagState::anyTagSelected) { anyTagSelected ->
            btn_delete_tag.isEnabled = anyTagSelected
        }
        tagViewModel.onEach(BookMarkTagState::selectAll) { isAllSelected ->
            select_all_panel.isSelected = isAllSelected
        }
        tagViewModel.onEach(BookMarkTagState::userDefineTagSize) { tagCount ->
            // Creating new tags is blocked once the list holds 20 tags
            if (tagCount >= 20) {
                setNewTagBtnDisable()
            } else {
                setNewTagBtnEnable()
            }
        }
        // The timestamp makes the UniqueOnly key differ per fragment instance, so each instance
        // keeps its own record of which results it has already handled.
        tagViewModel.onAsync(
            BookMarkTagState::createTagResult,
            UniqueOnly("manageFragmentCreateResult" + System.currentTimeMillis()),
            onFail = { showConnectionUnstableToast() },
            onSuccess = {
                withState(tagViewModel) { state -> scrollToLastTag(state) }
            }
        )
        // A successful mark closes this screen by going back.
        tagViewModel.onAsync(
            BookMarkTagState::markQuestionResult,
            UniqueOnly("markQuestionResult" + System.currentTimeMillis()),
            onFail = { showConnectionUnstableToast() },
            onSuccess = { activity?.onBackPressed() }
        )
        tagViewModel.onAsync(
            BookMarkTagState::deleteTagResult,
            onFail = { showConnectionUnstableToast() },
            onSuccess = { tagViewModel.getAllTag() }
        )
    }

    // Disabled tags are greyed out while editing
    private fun getTextColor(item: BookMarkTag, isEditing: Boolean): Int =
        if (item.isLocked() && isEditing) R.color.ui_standard_color_grey_text4
        else R.color.ui_standard_color_grey_text1

    // In manage mode a locked tag returns null, leaving its row without a click handler; every
    // other click vibrates, then toggles the tag at this index in multi-select or picks it as the
    // single selection.
    private fun getItemClick(state: BookMarkTagState, item: BookMarkTag, index: Int): (() -> Unit)? =
        if (state.manageState) {
            if (item.isLocked()) null else {
                {
                    VibratorUtils.vibrate()
                    tagViewModel.selectMultiTag(index)
                }
            }
        } else {
            {
                VibratorUtils.vibrate()
                tagViewModel.selectSingleTag(index)
            }
        }

    // The button stays visible and clickable in both states; only the click handler it runs is
    // swapped.
    private fun setNewTagBtnEnable() {
        btn_new_tag_icon.setOnClickBlock(SetNewTagEnabledClick(this))
    }

    private fun setNewTagBtnDisable() {
        btn_new_tag_icon.setOnClickBlock(SetNewTagDisabledClick(this))
    }

    internal fun showConnectionUnstableToast() {
        // showUnlessShowing keeps several failing requests from stacking duplicate toasts.
        ToastManager.builder(activity).showUnlessShowing(getString(R.string.gauth_tutor_connection_unstable))
    }

    private fun scrollToLastTag(state: BookMarkTagState) {
        // A created tag goes last, at newTagIndex - 1.
        epoxyRecyclerView.smoothScrollToPosition(state.newTagIndex - 1)
    }

    companion object

}
