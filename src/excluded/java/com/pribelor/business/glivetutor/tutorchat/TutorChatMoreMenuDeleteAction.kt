/*
 * Runs the Delete Chat menu action: it tracks the click and the popup show, then builds and shows
 * a confirmation popup near the anchor view. Only one confirmation popup is kept at a time,
 * through the shared TutorChatDeleteConfirmPopupWindow.currentPopupWindow. That popup is dismissed
 * before a new one is built, and the new one is stored only after showAtLocation succeeds. A
 * confirm tap goes through TutorChatMoreMenuDeleteConfirmAction, which gets the same tracker,
 * delete callback, bridge and event tab snapshot.
 */
package com.pribelor.business.glivetutor.tutorchat

import app.viewbinding.DialogTutorChatDeleteConfirmBinding
import logging.Logger
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import track.EventSink
import ui.click.setOnClickBlock

/** 「Delete Chat」：打点后弹出删除确认弹窗。 */
internal class TutorChatMoreMenuDeleteAction(
    private val trackHandler: EventSink,
    private val parentView: View,
    private val bridgeController: TutorChatBridgeController?,
    private val deleteDialogTabSnapshot: String?,
    private val deleteEventRuntimeTabSnapshot: String?,
    private val onDeleteConfirmed: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        CommonEventTracker.trackClick(trackHandler, buttonType = "delete_chat", page = "more_action_popup")
        val anchorView = parentView
        val bridge = bridgeController
        val deleteTrackHandler = trackHandler
        val deleteSceneSnapshot = deleteDialogTabSnapshot
        val handleDeleteEventTabSnapshot = deleteEventRuntimeTabSnapshot
        val provider = onDeleteConfirmed
        CommonEventTracker.trackShow(
            deleteTrackHandler,
            popupName = "delete_chat_confirm_popup",
        )
        // Dismiss a popup left open by an earlier tap before the shared reference is replaced.
        TutorChatDeleteConfirmPopupWindow.currentPopupWindow?.dismiss()
        TutorChatDeleteConfirmPopupWindow.currentPopupWindow = null
        // With no window token the anchor is not attached to a window, so the elvis return ends
        // the call and nothing is shown, although the show event was already tracked.
        val currentBinding = if (anchorView.windowToken != null) {
            DialogTutorChatDeleteConfirmBinding.inflate(LayoutInflater.from(anchorView.context))
        } else null ?: return

        val binding = currentBinding
        val deleteClickHandler = TutorChatMoreMenuDeleteConfirmAction(
            trackHandler = deleteTrackHandler,
            onDeleteConfirmed = provider,
            bridgeController = bridge,
            deleteEventRuntimeTabSnapshot = handleDeleteEventTabSnapshot,
        )

        // 无父层删除回调且当前为 Study 时，使用学习删除的标题/文案
        val deleteStudyOverride = provider == null && deleteSceneSnapshot == TutorChatPageMode.STUDY.value
        binding.tvTitle.setText(
            if (deleteStudyOverride) R.string.tutor_chat_delete_study
            else R.string.tutor_chat_delete_chat,
        )
        binding.tvMessage.setText(
            if (deleteStudyOverride) R.string.tutor_chat_delete_study_message
            else R.string.tutor_chat_delete_chat_message,
        )

        // 四周 37dp 留白
        val deleteConfirmPaddingPx = (anchorView.resources.displayMetrics.density * 37.0f).toInt()
        val safePaddingPx = (anchorView.resources.displayMetrics.density * 37.0f).toInt()
        val topOffsetPx = TutorChatDeleteConfirmPopupWindow
            .computeStatusBarOffset(anchorView) - safePaddingPx
        val deleteConfirmTopPaddingPx = kotlin.run { if (topOffsetPx < 0) 0 else topOffsetPx }
        // Top padding comes out as the smaller of the status bar offset and 37dp. For example, at
        // density 2, 37dp is 74px: an offset of 100px gives topOffsetPx 26 and padding 100 - 26 =
        // 74. An offset of 50px clamps topOffsetPx to 0 and gives padding 50.
        binding.root.setPadding(
            deleteConfirmPaddingPx,
            TutorChatDeleteConfirmPopupWindow.computeStatusBarOffset(anchorView) -
                deleteConfirmTopPaddingPx,
            deleteConfirmPaddingPx,
            deleteConfirmPaddingPx,
        )

        // The true flag makes the popup focusable. With outside touch enabled and a background
        // set, a tap outside dismisses it. Clipping is off so the window may extend past the
        // screen bounds.
        val deleteChatUi = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
        ).apply {
            isTouchable = true
            isOutsideTouchable = true
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            isClippingEnabled = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.btnDelete.setOnClickBlock(
            TutorChatDeleteConfirmPopupWindowShowClick(
                deleteChatUi = deleteChatUi,
                anchorView = anchorView,
                onConfirmClick = deleteClickHandler,
            ),
        )
        deleteChatUi.setOnDismissListener(
            TutorChatSecondaryPopupDismissListener(deleteChatUi),
        )

        // Screen width minus 220dp, 16dp and 37dp, each rounded down on its own. At width 1080 and
        // density 3 this is 1080 - 660 - 48 - 111 = 261px from the start edge.
        val deleteConfirmHorizontalOffsetPx = anchorView.resources.displayMetrics.let { DM ->
            DM.widthPixels -
                (220.0f * DM.density).toInt() -
                (16.0f * DM.density).toInt() -
                (DM.density * 37.0f).toInt()
        }
        val deleteConfirmPopupSafePaddingPx = (anchorView.resources.displayMetrics.density * 37.0f).toInt()
        val deleteConfirmContainerMarginTopPx = TutorChatDeleteConfirmPopupWindow
            .computeStatusBarOffset(anchorView) - deleteConfirmPopupSafePaddingPx
        // The y offset is the status bar offset minus 37dp, clamped at 0. Together with the top
        // padding, the content therefore starts at the status bar offset in both cases.
        val deleteConfirmPopupTopMarginPx = kotlin.run { if (deleteConfirmContainerMarginTopPx < 0) 0 else deleteConfirmContainerMarginTopPx }

        // showAtLocation can throw, for example when the anchor's window token is no longer valid.
        // The failure path dismisses the popup and clears the shared reference, so no stale popup
        // is kept.
        runCatching {
            deleteChatUi.showAtLocation(
                anchorView,
                Gravity.TOP or Gravity.START,
                deleteConfirmHorizontalOffsetPx,
                deleteConfirmPopupTopMarginPx,
            )
        }.onSuccess {
            TutorChatDeleteConfirmPopupWindow.currentPopupWindow = deleteChatUi
        }.onFailure { throwable ->
            deleteChatUi.dismiss()
            TutorChatDeleteConfirmPopupWindow.currentPopupWindow = null
            Logger.e(
                "TutorChatDeleteConfirmPopupWindow",
                "showAtLocation failed",
                throwable,
            )
        }
    }
}
