/*
 * Shows recommended questions for a chat, backed by a repo that supplies both the question
 * LiveData and the chat presenter. The repo must be set before onCreate, since only there is the
 * view model built from it; without a repo no view model exists and nothing is observed. While the
 * list is missing or empty the shimmer placeholder stays visible. A non-empty list replaces it,
 * logs the time since view creation, notifies the presenter and binds one item per question whose
 * tap sends a recommend-bottom chat event. Destruction logs whether any questions had arrived.
 */
package com.pribelor.business.ppl.copilot.guessask

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.base.BaseFragment
import com.common.ext.gone
import com.common.ext.intToString
import com.common.ext.visible
import com.common.logger.EventLogger
import com.common.recycler.MultiPicUploadingAdapter
import com.common.ui.decoration.TabDividerDecoration
import com.common.ui.resource.colorOf
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.chat.ChatEventData
import com.pribelor.business.ppl.copilot.wiki.data.WikiCardUIData
import com.pribelor.business.ppl.oblelia.ObleLiaDialog
import com.welsato.common.track.LogParams
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout

class GuessAskFragment<REPO : WikiCardUIData> : BaseFragment() {
    /**
     * Held by the fragment rather than the view, so the same adapter is reattached if the view is
     * recreated.
     */
    private val adapter = MultiPicUploadingAdapter()

    var repo: REPO? = null
    var viewModel: GuessAskViewModel<REPO>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repo?.let {
            // The cast is unchecked because the provider returns the raw class type, and a view
            // model already stored for this fragment is returned instead of a new one from the
            // factory.
            viewModel = androidx.lifecycle.ViewModelProvider(this, GuessAskViewModelFactory(it))[GuessAskViewModel::class.java] as GuessAskViewModel<REPO>
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val params = LogParams()
        params.put("scene", "recommend_dialogue")
        params.put("type", "exit")
        // status is null when there is no view model or no value yet, otherwise whether the list
        // held any questions.
        params.put(
            "status",
            viewModel?.repo?.recommendQuestions()?.value?.let {
                it.isNotEmpty().intToString()
            }
        )
        EventLogger.log("dev_feature_stability", params)
    }

    override fun fragmentLayoutId(): Int = R.layout.fragment_guess_ask

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start of the show_content duration, measured from view creation rather than from
        // fragment creation.
        val viewStartTime = System.currentTimeMillis()
        requireView().findViewById<RecyclerView>(R.id.rvGuessAsk).apply {
            adapter = this@GuessAskFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(TabDividerDecoration(requireContext(), 1, 0f, 1f, 1f, 0f, colorOf(R.color.ui_standard_color_F3F4F7), 16f, 16f))
        }

        viewModel?.repo?.recommendQuestions()
            ?.observe(viewLifecycleOwner) {
                // A null list is treated like an empty one, so both keep the loading state.
                if (it.isNullOrEmpty()) {
                    requireView().findViewById<ShimmerLayout>(R.id.loadingView).visible()
                    requireView().findViewById<RecyclerView>(R.id.rvGuessAsk).gone()
                } else {
                    // With the view created at 1000 ms and data arriving at 1450 ms, duration is
                    // 450; each later non-empty update logs again with a larger duration.
                    val duration = System.currentTimeMillis() - viewStartTime
                    val params = LogParams()
                    params.put("scene", "recommend_dialogue")
                    params.put("type", "show_content")
                    params.put("duration", duration)
                    EventLogger.log("dev_feature_stability", params)
                    requireView().findViewById<ShimmerLayout>(R.id.loadingView).gone()
                    requireView().findViewById<RecyclerView>(R.id.rvGuessAsk).visible()
                    // Called on every non-empty update, not only the first.
                    viewModel?.repo?.chatPresenter()?.onRecommendQuestionsShown()
                    // Each item's listener captures its own question, and the repo is looked up
                    // again through viewModel at tap time.
                    adapter.updateItems(
                        it.map { question ->
                            GuessAskViewItem(question) {
                                viewModel?.repo?.chatPresenter()
                                    ?.sendEvent(
                                        ChatEventData(
                                            ObleLiaDialog.ObleLiaEvent.CHAT_EVENT_RECOMMEND_BOTTOM,
                                            question
                                        )
                                    )
                            }
                        },
                        mode = UpdateDataMode.PartUpdate
                    )
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultIndex = 0
    }
}
