package app.solving.chat.legacy.page.main

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pribelor.business.solving.chat.legacy.ChatActivity
import com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity
import com.pribelor.business.solving.chat.legacy.net.ChatNetManager
import com.pribelor.business.solving.chat.legacy.util.share.ShareHelper
import com.pribelor.business.solving.chat.legacy.util.share.ShareParams
import com.pribelor.business.solving.chat.legacy.widget.OcrSelectPanelView
import com.renvenia.android.h.intelligence.R
import com.ss.android.share.ShareManger
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEvent
import com.welsato.h.share.proto.PB_Share
import picker.PickerDialogHolder
import picker.PickerSelectionCallback

/*
 * The legacy chat page's listeners and callbacks: each hands what its source reports to the page.
 */

/** The header's back arrow. */
class BackClickListener(private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.onBackPressed()
}

/** The rating sheet settled: dragged away, the page clears it; open, the page counts it as showing. */
class ChatBottomSheetCallback(private val activity: ChatActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                activity.setPanelShowing(false)
                activity.hideBottomSheet()
            }
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> activity.setPanelShowing(true)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

/** The open sheet changed size: the list's bottom padding follows, so the last message stays above it. */
class ChatLayoutListener(private val activity: ChatActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val sheet = activity.findViewById<FrameLayout>(R.id.fl_bottom_sheet_container)
        if (sheet.visibility != View.VISIBLE) return
        val sheetOffset = (activity.findViewById<ViewGroup>(R.id.chat_coordinator_container).height - sheet.top).coerceAtLeast(0)
        activity.findViewById<RecyclerView>(R.id.rv_chat).run {
            val bottom = ChatActivity.BOTTOM_SHEET_PADDING + sheetOffset
            if (paddingBottom != bottom) setPadding(paddingLeft, paddingTop, paddingRight, bottom)
        }
    }
}

/** A finger on the list stops the page's auto-scroll; the list still scrolls. */
class ChatTouchListener(private val activity: ChatActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && activity.isAutoScrollEnabled()) {
            activity.setAutoScrollEnabled(false)
        }
        return false
    }
}

/** The view model's refresh: the rows are drawn again. */
class ChatDataObserver(private val activity: ChatActivity) : Observer<Unit> {
    override fun onChanged(value: Unit) = activity.getAdapter().notifyDataSetChanged()
}

/** Closes the bottom panel once the question update went through. */
private class ClosePanelOnSuccess(private val activity: ChatActivity) : ChatNetManager.ChatNetResultCallBack {
    override fun success() = activity.updateBottomContainer()

    override fun error() {}
}

/** The grade picker's choice goes to the question (update type 2); the picker closes. */
class GradeSelectCallback(
    private val dialogHelper: PickerDialogHolder,
    private val activity: ChatActivity
) : PickerSelectionCallback {
    override fun onSelected(currentValue: String) {
        // An unparsable grade is sent as 99, the "other" grade.
        activity.getNetManager()?.updateQuestion(true, currentValue.toIntOrNull() ?: 99, 2, ClosePanelOnSuccess(activity))
        dialogHelper.dialog?.dismiss()
        dialogHelper.dialog = null
    }
}

/**
 * The recognised question's panel: "right" confirms the OCR (update type 1); the other button opens
 * the OCR editor where editing is on, else reports the OCR as wrong.
 */
class OcrSelectCallback(
    private val activity: ChatActivity,
    private val ocrEditEnabled: Boolean,
    private val context: Context
) : OcrSelectPanelView.OcrResultSelectListener {
    override fun rightOcrSelect() {
        activity.getNetManager()?.updateQuestion(true, 0, 1, ClosePanelOnSuccess(activity))
    }

    override fun editOcrSelect() {
        if (!ocrEditEnabled) {
            activity.getNetManager()?.updateQuestion(false, 0, 1, ClosePanelOnSuccess(activity))
            return
        }
        val data = activity.getFormattedData()
        OcrEditActivity.start(
            context, activity.getQuestionId(), activity.getChatId(), data?.keyQuestionText ?: "",
            data?.keyQuestionImage, data?.keyQuestionCharts, data?.keyQuestionEditorURL
        )
    }
}

/** The share button beside "use a ticket": invites friends for tickets. */
class SharePanelCallback(private val activity: ChatActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val params = LogParams().apply {
            put("share_scene", "Share")
            put("question_id", activity.getQuestionId())
        }
        val event = TrackEvent.create("share_click")
        event.params.putAllIfNotExit(params)
        EventLogger.log(activity, event)
        val shareParams = ShareParams(
            activity.getQuestionId().toLongOrNull() ?: 0L,
            PB_Share.ShareType.ShareType_InvitationCode,
            ShareManger.ShareTitleType.invite_ticket
        )
        ShareHelper.share(shareParams, params, object : ShareManger.ShareCallBack {
            override fun dismiss() {}
            override fun fail() {}
            override fun onShow() {}
            override fun onLinkLoad(link: String?) {}
            override fun success() {}
        })
    }
}
