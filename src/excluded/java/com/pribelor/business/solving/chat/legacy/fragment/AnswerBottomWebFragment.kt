/*
 * Shows a bottom popup that places a SingleContentFragment in its container and passes on the url
 * and question id it was created with. Both fragments share one WebPopupViewModel, and the popup
 * observes its title and shareVisible values to set its own header title and to show or hide the
 * share button. The close button dismisses the popup. The share button logs a share_click event
 * through a track handler taken from the child or the host activity, then starts a question share.
 * Create instances with newInstance so the argument keys match what initContent reads.
 */
package com.pribelor.business.solving.chat.legacy.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import logging.AppLogger
import base.web.WebPopupViewModel
import com.welsato.common.track.EventLogger
import com.welsato.common.track.IPage
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.share.proto.PB_Share
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.bottomsheet.BaseBottomNoTitlePopupFragment
import solving.chat.fragment.SingleContentFragment
import solving.chat.share.ShareHelper
import solving.resources.R
import track.event.TrackEvent

class AnswerBottomWebFragment : BaseBottomNoTitlePopupFragment() {

    private var questionId: Long = 0L

    private var url: String? = null

    /**
     * Kept as text; "-1" stands in when no ticket count was supplied.
     */
    private var ticketLeft: String = "-1"

    /**
     * Scoped to this popup and handed to the child fragment, so both work on the same instance.
     */
    private val viewModel: WebPopupViewModel by viewModels()

    override fun initContent(container: FrameLayout) {
        // Bundle.getLong returns 0 for an absent key, so a missing id and an explicit 0 both lead
        // to dismiss.
        questionId = arguments?.getLong("question_id") ?: 0L
        ticketLeft = arguments?.getString("ticket_left") ?: "-1"
        url = arguments?.getString("url")
        if (questionId == 0L) {
            dismiss()
        }
        setLeftButton(R.drawable.ui_standard_close, View.OnClickListener {
            dismiss()
        })
        setRightButton(R.drawable.ui_standard_share, View.OnClickListener {
            // The handler may be null, in which case the event is still passed to EventLogger and
            // handleTrackEvent is skipped.
            val trackHandler = getTrackHandler()
            val questionIdText = questionId.toString()
            val ticketsLeft: String? = ticketLeft
            val logParams = LogParams()
            logParams.put("share_scene", "history")
            logParams.put("question_id", questionIdText)
            if (ticketsLeft != null) {
                logParams.put("tickets_left", ticketsLeft)
            }
            val event = TrackEvent("share_click")
            event.params.putAllIfNotExit(logParams)
            EventLogger.log(trackHandler, event)
            val shareParams = LogParams()
            // The handler sees shareParams while it is still empty, and the ticket, question and
            // scene keys are put only after it returns.
            trackHandler?.handleTrackEvent(shareParams)
            shareParams.put("tickets_left", ticketLeft)
            shareParams.put("question_id", questionId.toString())
            shareParams.put("share_scene", "history")
            ShareHelper.share(
                ShareManger.ShareTitleType.nomal,
                questionId,
                shareParams,
                PB_Share.ShareType.ShareType_Question,
                null
            )
        })
        // Stays hidden until the shareVisible observer set up in onCreate receives true.
        showRightButton(false)
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putLong("question_id", questionId)
        // The source page name is forwarded only when the host implements IPage; otherwise the
        // child gets no from_page and a warning is logged once it is set up.
        val hostActivity = lifecycleActivity
        val isPageActivity = hostActivity is IPage
        if (hostActivity is IPage) {
            val pageInfo = hostActivity.pageInfo
            bundle.putString("from_page", pageInfo?.pageName)
        }
        val singleContentFragment = SingleContentFragment()
        singleContentFragment.arguments = bundle
        singleContentFragment.setBaseViewModel(viewModel)
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.a(R.id.fl_container, singleContentFragment, "single_content")
        beginTransaction.b()
        if (!isPageActivity) {
            AppLogger.w("NATIVE_CHAT", "activity is not page?")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = lifecycleActivity
        viewModel.title.b("")
        viewModel.shareVisible.b(false)
        // The observers and close action are registered only when a host activity exists, and they
        // use this fragment as lifecycle owner.
        activity?.let {
            viewModel.title.observe(this, Observer<String> { title ->
                setTitle(title)
            })
            viewModel.shareVisible.observe(this, Observer<Boolean> { show ->
                showRightButton(show)
            })
            // Removes this popup from the host activity once it is closed
            setCloseAction {
                val beginTransaction = it.supportFragmentManager.beginTransaction()
                beginTransaction.d(this)
                beginTransaction.b()
            }
        }
    }

    private fun getTrackHandler(): ITrackHandler? {
        // Prefers the child fragment added under the same tag in initContent and falls back to the
        // host activity, returning null if neither is an ITrackHandler.
        val findFragmentByTag = childFragmentManager.findFragmentByTag("single_content")
        var iTrackHandler = findFragmentByTag as? ITrackHandler
        if (iTrackHandler == null) {
            iTrackHandler = lifecycleActivity as? ITrackHandler
        }
        return iTrackHandler
    }

    companion object {
        /**
         * For example, newInstance(42, null, url) stores a null ticket_left, and initContent turns
         * that into "-1".
         */
        fun newInstance(qId: Long, ticketLeft: String?, url: String?): AnswerBottomWebFragment {
            val answerBottomWebFragment = AnswerBottomWebFragment()
            val bundle = Bundle()
            bundle.putString("ticket_left", ticketLeft)
            bundle.putLong("question_id", qId)
            bundle.putString("url", url)
            answerBottomWebFragment.arguments = bundle
            return answerBottomWebFragment
        }
    }
}
