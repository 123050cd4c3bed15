/*
 * Builds and shows the top "more" menu popup when the more button is clicked, offering feedback
 * and delete actions for the current chat session. At click time it reads the session ids from the
 * fragment's bridge controller and captures them in two closures, one for feedback and one for
 * delete. It then dismisses any popup stored in TutorChatMorePopupWindow.currentPopup, inflates a
 * new one and pads it for the shadow. It records the new window as the current popup and shows it
 * near the right edge at the anchor's top.
 */
package com.pribelor.business.glivetutor.tutorchat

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
import ui.setOnClickBlock
import viewbinding.DialogTutorChatMorePopupBinding
import app.viewbinding.TutorChatBinding

// 顶部更多按钮的点击监听器，封装弹出菜单、删除和反馈动作。
class MoreMenuClickListener(
    private val binding: TutorChatBinding,
    private val fragment: TutorChatFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.context ?: return
        val parentView = binding.root
        val routePayload = fragment.payload
        val bridge = fragment.bridgeController
        // Null when history is disabled; confirmDeleteChat then receives no delete callback.
        val deleteAction: (() -> Unit)? = if (fragment.historyEnabled) ({ fragment.deleteCurrentSession() }) else null
        val sessionIdProvider: () -> String = { fragment.getOrCreateSessionId(fragment.payload?.sessionId) }
        // 会话就绪时取当前 tab 对应的会话 id。
        val currentSessionId = if (bridge != null && bridge.sessionReadyProvider()) {
            TutorChatBridgeController.sessionIdOf(bridge.currentTabProvider())
        } else {
            null
        }
        // 待删除的会话 id：会话创建中时取当前 tab 的 id，否则沿用当前会话 id。
        val deleteSessionId = (if (bridge != null && bridge.isSessionPending()) {
            TutorChatBridgeController.sessionIdOf(bridge.currentTabProvider())
        } else {
            null
        }) ?: currentSessionId
        // Resolved once per click, so the feedback action uses the id computed when the menu
        // opened, not when the item is tapped.
        val resolvedSessionId = sessionIdProvider()
        CommonEventTracker.logPopupShow(fragment, popupName = "more_action_popup")
        val hasSession = currentSessionId != null
        val onFeedbackClick: () -> Unit = {
            fragment.openChatFeedback(context, routePayload, resolvedSessionId, currentSessionId)
        }
        val onDeleteClick: () -> Unit = {
            fragment.confirmDeleteChat(parentView, bridge, currentSessionId, deleteSessionId, deleteAction)
        }

        // 同一时间只保留一个更多菜单弹窗。
        TutorChatMorePopupWindow.currentPopup?.dismiss()
        TutorChatMorePopupWindow.currentPopup = null
        // A PopupWindow needs the parent's window token, so an unattached parent shows nothing
        // after the old popup is cleared.
        if (parentView.windowToken == null) return
        val popupBinding = DialogTutorChatMorePopupBinding.inflate(LayoutInflater.from(parentView.context))
        popupBinding.tvDelete.setText(
            if (hasSession) R.string.tutor_chat_delete_chat_confirm else R.string.tutor_chat_delete_chat
        )
        val root = popupBinding.root
        val horizontalPadding = (parentView.resources.displayMetrics.density * 37f).toInt()
        val shadowInset = (parentView.resources.displayMetrics.density * 37f).toInt()
        // Example: anchorTop 300px at density 2 gives an inset of 74 and popupTop 226. With
        // anchorTop 50, popupTop clamps to 0.
        val popupTop = (TutorChatMorePopupWindow.anchorTop(parentView) - shadowInset).coerceAtLeast(0)
        // The top padding equals anchorTop minus popupTop: 74 in the first example, 50 when
        // clamped. This puts the visible menu at the anchor's top.
        root.setPadding(
            horizontalPadding,
            TutorChatMorePopupWindow.anchorTop(parentView) - popupTop,
            horizontalPadding,
            horizontalPadding
        )
        val window = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isTouchable = true
            isOutsideTouchable = true
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            isClippingEnabled = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        popupBinding.itemFeedback.setOnClickBlock {
            window.dismiss()
            // Posting runs the action on a later message-loop pass, after the dismiss has been
            // handled.
            parentView.post { onFeedbackClick() }
        }
        popupBinding.itemDelete.setOnClickBlock {
            window.dismiss()
            parentView.post { onDeleteClick() }
        }
        window.setOnDismissListener(MorePopupDismissListener(window))
        TutorChatMorePopupWindow.currentPopup = window
        // 弹窗靠右显示：屏幕宽度减去弹窗宽度 190dp、右边距 16dp 和阴影 37dp。
        val density = parentView.resources.displayMetrics.density
        // Example: width 1080px at density 3 gives 1080 − 570 − 48 − 111 = 351.
        val x = parentView.resources.displayMetrics.widthPixels -
            (190f * density).toInt() - (16f * density).toInt() - (density * 37f).toInt()
        // Uses the same value as popupTop, so the padded content lines up with anchorTop.
        val y = (TutorChatMorePopupWindow.anchorTop(parentView) -
            (parentView.resources.displayMetrics.density * 37f).toInt()).coerceAtLeast(0)
        // Any exception from showAtLocation is discarded and onClick returns normally.
        runCatching {
            window.showAtLocation(parentView, Gravity.TOP or Gravity.START, x, y)
        }
    }
}
