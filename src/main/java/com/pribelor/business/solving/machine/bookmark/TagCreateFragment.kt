/*
 * Screen for creating a bookmark tag. It reads the typed name, trims it and passes it to the view
 * model shared with the parent fragment, then reacts to `createTagResult`. If creation succeeds,
 * it scrolls back to page 0 and logs an event. If the server returns error code 1002, it shows the
 * limit toast. Every other failure shows the connection-unstable toast. Lifecycle callbacks give
 * the field focus on resume, and clear it and hide the keyboard on pause.
 */
package com.pribelor.business.solving.machine.bookmark

import android.os.Bundle
import android.view.View
import ui.click.DebouncedClickListener
import ui.click.ViewBlockClickListener
import ui.click.setOnClickBlock
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.parentFragmentViewModel
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagViewModel
import app.toast.ToastManager
import com.welsato.common.track.EventConstants
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.eventgenerator.monitor.EventMonitor
import com.ss.bytedance.event.EventLogger
import com.ss.bytedance.event.IEHITrackHandler
import com.ss.commonbusiness.context.mvRx.BaseMvRxFragment
import kotlinx.android.synthetic.main.solving_create_tag_layout.*
import logging.Logger
import netutil.isSuccess
import org.json.JSONException

class TagCreateFragment : BaseMvRxFragment() {

    /**
     * Scoped to the parent fragment, so this page and its siblings read one state, and
     * `scrollPage` moves between them.
     */
    private val tagViewModel: BookMarkTagViewModel by parentFragmentViewModel()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription id includes the current time, so each `onCreate` registers under an id
        // no earlier call used.
        tagViewModel.onAsync(
            BookMarkTagState::createTagResult,
            UniqueOnly("createFragmentCreateResult" + System.currentTimeMillis()),
            onFail = {
                showConnectionUnstableToast()
            },
        ) {
            if (it.baseResp.isSuccess()) {
                tagViewModel.scrollPage(0)
                // The hosting activity must implement `IEHITrackHandler`, or this cast throws
                // before any logging happens.
                val trackHandler = activity as IEHITrackHandler
                try {
                    val params = HashMap<String, Any>()
                    EventLogger.log(EventConstants.DEFAULT, trackHandler, "mark_new_tag_add", params)
                } catch (e: JSONException) {
                    Logger.e(EventMonitor.TAG, "error in ${EventMonitor.TAG} logMarkNewTagAdd ${e.localizedMessage}")
                }
            } else {
                // Safe calls make a missing `error` compare as null, not 1002, so such a response
                // falls through to the connection toast.
                val isQuotaException = it.baseResp?.error?.code == 1002
                if (isQuotaException) {
                    // The limit toast uses `showCommon`, while other failures use `showNegative`.
                    ToastManager.builder(activity).showCommon(
                        getString(com.renvenia.android.h.intelligence.R.string.solvepage_questionbank_toast_limited)
                    )
                } else {
                    showConnectionUnstableToast()
                }
            }
        }
    }

    fun showConnectionUnstableToast() {
        ToastManager.builder(activity).showNegative(
            getString(com.renvenia.android.h.intelligence.R.string.gauth_tutor_connection_unstable)
        )
    }

    override fun fragmentLayoutId() = com.renvenia.android.h.intelligence.R.layout.solving_create_tag_layout

    override fun onDestroy() {
        // The keyboard is taken from the field while the view exists; once it is gone, null goes.
        KeyBoardUtils.hideKeyboard(context, view?.findViewById(com.renvenia.android.h.intelligence.R.id.tv_create_tag))
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        tv_create_tag.clearFocus()
        // Clearing the text on pause drops a half-typed name whenever the page leaves the
        // foreground.
        tv_create_tag.setText("")
        KeyBoardUtils.hideKeyboard(context, tv_create_tag)
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested again on every resume, after `onPause` cleared it.
        tv_create_tag.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tv_create_tag.apply {
            hint = getString(com.renvenia.android.h.intelligence.R.string.solvepage_questionbank_createtag_halfpage_tips)
            addTextChangedListener(
                TagTextWatcher(this@TagCreateFragment)
            )
            onFocusChangeListener = TagFocusChangeListener(this@TagCreateFragment)
        }
        edit_delegate.apply {
            setOnClickListener(TagDelegateClickListener(this@TagCreateFragment))
        }
        tv_tag_create_limit.apply {
            // The counter starts with 0 and 25 as its format arguments.
            text = getString(com.renvenia.android.h.intelligence.R.string.solvepage_questionbank_createtag_halfpage_limitnumber, 0, 25)
        }
        back_icon.apply {
            // Back does not create anything; it only vibrates and returns to page 0.
            setOnClickBlock {
                VibratorUtils.vibrate()
                tagViewModel.scrollPage(0)
            }
        }
        btn_create_tag.apply {
            setOnClickListener(DebouncedClickListener(1_000, ViewBlockClickListener {
                VibratorUtils.vibrate()
                // For "  work  " the text is not blank, so "work" is sent. For "   " or null text,
                // the check is not false, so the value is null and the click returns without
                // calling `createTag`.
                val tagContent = if (tv_create_tag.text?.toString()?.isBlank() == false) {
                    tv_create_tag.text?.toString()?.trim()
                } else {
                    null
                } ?: return@ViewBlockClickListener

                tagViewModel.createTag(tagContent)
            }))
        }
    }
}
