/*
 * Shows the tags from a view model shared with the parent fragment as a single-choice list, and
 * lets the user mark a question with the chosen tag. onCreate subscribes to state: failed
 * create-tag or mark-question results show an error toast, the user-defined tag count switches the
 * new-tag button between an active and a limited style, and a successful create scrolls the list.
 * onViewCreated wires both buttons and then requests all tags. The Epoxy controller rebuilds rows
 * from state.tagList, and a row click selects that tag by its index. The question id comes from a
 * Param stored in the arguments under its class name.
 */
package com.pribelor.business.solving.machine.bookmark

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagViewModel
import com.pribelor.business.solving.widgets.TicketsTeamButton
import app.toast.ToastManager
import com.welsato.common.track.EventConstants
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.eventgenerator.monitor.EventMonitor
import com.ss.bytedance.event.EventLogger
import com.ss.bytedance.event.IEHITrackHandler
import com.ss.commonbusiness.context.mvRx.BaseMvRxFragment
import com.ss.commonbusiness.context.mvRx.MvRxEpoxyController
import com.ss.commonbusiness.context.mvRx.simpleController
import kotlinx.android.synthetic.main.solving_choose_tag_layout.*
import kotlinx.parcelize.Parcelize
import logging.AppLogger
import org.json.JSONException
import api.response.ResponseChecker
import tagitem.chooseTagItem
import ui.click.setOnClickBlock

class TagChooseFragment : BaseMvRxFragment() {

    val tagViewModel: BookMarkTagViewModel by parentFragmentViewModel()

    /**
     * Active style for the new-tag button. It is applied when the view is created and again
     * whenever the tag count is below 20, replacing the toast-only click handler set in the
     * limited branch.
     */
    fun setNewTagBtnRed() {
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.solving_new_tag_add_red, null)
        btn_right.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        btn_right.setTextColor(resources.getColor(R.color.ui_standard_color_primary_main))
        btn_right.setOnClickBlock {
            VibratorUtils.vibrate()
            tagViewModel.scrollPage(1)
            EventMonitor.logNewTagClick(activity as IEHITrackHandler)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The current time in the UniqueOnly id gives each onCreate call its own subscription id.
        // The success branch still checks baseResp because a completed request can carry a failed
        // response.
        tagViewModel.onAsync(
            BookMarkTagState::createTagResult,
            UniqueOnly("chooseFragmentCreateResult${System.currentTimeMillis()}"),
            onFail = {
                showConnectionUnstableToast()
            }
        ) {
            if (ResponseChecker.isSuccess(it.baseResp)) {
                withState(tagViewModel) { state ->
                    epoxyRecyclerView.smoothScrollToPosition(state.newTagIndex - 1)
                }
            } else {
                showConnectionUnstableToast()
            }
        }

        tagViewModel.onAsync(
            BookMarkTagState::markQuestionResult,
            UniqueOnly("markQuestionResult${System.currentTimeMillis()}"),
            onFail = {
                showConnectionUnstableToast()
            }
        ) {
            if (!ResponseChecker.isSuccess(it.baseResp)) {
                showConnectionUnstableToast()
            }
        }

        tagViewModel.onEach(BookMarkTagState::userDefineTagSize) {
            // Once the user-defined tag limit is reached the "new tag" button turns gray and only shows a hint
            if (it >= 20) {
                // With 19 tags the else branch keeps the red button; with 20 or more the button
                // turns gray and a click only shows the limit toast and logs the event.
                btn_right.setTextColor(resources.getColor(R.color.ui_standard_color_grey_text6))
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.solving_new_tag_add, null)
                btn_right.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

                btn_right.setOnClickBlock {
                    ToastManager.builder(activity).showCommon(getString(R.string.solvepage_questionbank_toast_limited))
                    EventMonitor.logNewTagClick(activity as IEHITrackHandler)
                }
            } else {
                setNewTagBtnRed()
            }
        }

        // Only logs selection changes; it has no effect on the UI.
        tagViewModel.onEach(BookMarkTagState::currentTag) {
            AppLogger.d("tag_choose_fragment", "currentTag, $it")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager must be set before getAllTag fills state, so the controller's rows
        // have somewhere to render.
        epoxyRecyclerView.layoutManager = LinearLayoutManager(context)
        epoxyRecyclerView.addOnScrollListener(ImageLoaderListener(this))
        btn_right.text = getString(R.string.solvepage_questionbank_addtag_halfpage_button_newtag)
        btn_right.compoundDrawablePadding = 4
        setNewTagBtnRed()

        with(TicketsTeamButton) {
            btn_confirm.setButtonText(getString(R.string.solvepage_questionbank_addtag_halfpage_button))
        }
        btn_confirm.setOnClickBlock {
            VibratorUtils.vibrate()
            // Falls back to a default-constructed Param when no arguments were passed
            tagViewModel.markQuestionWithTag(
                ((arguments?.getParcelable<FragmentParam<*>>(Param::class.java.name)
                    ?: Param::class.constructors.first().callBy(emptyMap())) as Param).questionId
            )
            // Reads the same argument again with the same fallback, so a missing Param logs
            // question id 0.
            withState(tagViewModel) { state ->
                val handler = activity as? IEHITrackHandler
                val questionId = ((arguments?.getParcelable<FragmentParam<*>>(Param::class.java.name)
                    ?: Param::class.constructors.first().callBy(emptyMap())) as Param).questionId.toString()
                // If no tag is selected, currentTag is null and the logged tag_id is the text
                // "null".
                val tagId = state.currentTag?.id.toString()
                // Only the event logging is guarded. A JSONException is logged under
                // EventMonitor.TAG and the click still completes.
                try {
                    val params = HashMap<String, String>()
                    params["question_id"] = questionId
                    params["tag_id"] = tagId
                    EventLogger.log(EventConstants.DEFAULT, handler, "mark_question", params)
                } catch (e: JSONException) {
                    val tag = EventMonitor.TAG
                    AppLogger.e(tag, "error in $tag logMarkQuestion ${e.localizedMessage}")
                }
            }
        }
        // Requested last, after both buttons are wired.
        tagViewModel.getAllTag()
    }

    override fun createEpoxyController(): MvRxEpoxyController = simpleController(tagViewModel) { state ->
        state.tagList.forEachIndexed { position, tag ->
            chooseTagItem {
                // Rows are keyed by list position, so the id reflects index and not tag identity.
                id("chooseTagItem$position")
                text(tag.name)
                textColor(R.color.ui_standard_color_grey_text1)
                // The radio icon follows each tag's isSelected flag, so the selection shown comes
                // entirely from state.
                val radioId = if (tag.isSelected) R.drawable.solving_tag_select_radio else R.drawable.solving_tag_unselected_radio
                icon(radioId)
                onItemClick {
                    VibratorUtils.vibrate()
                    // Passes the row index from the list this controller was built from, so it
                    // matches the state that drew the row.
                    tagViewModel.selectSingleTag(position)
                }
            }
        }
    }

    /**
     * Shared by both subscriptions for request failures and for responses that ResponseChecker
     * rejects.
     */
    fun showConnectionUnstableToast() {
        ToastManager.builder(activity).showNegative(getString(R.string.gauth_tutor_connection_unstable))
    }

    /**
     * Stored in the arguments under its class name. The default questionId of 0 lets the
     * no-argument constructor used by the fallback succeed.
     */
    @Parcelize
    class Param(
        val questionId: Long = 0L
    ) : FragmentParam<TagChooseFragment>

    /**
     * Supplies the layout whose views (btn_right, btn_confirm, epoxyRecyclerView) are accessed
     * through synthetic imports.
     */
    override fun fragmentLayoutId(): Int {
        return R.layout.solving_choose_tag_layout
    }

    companion object
}
